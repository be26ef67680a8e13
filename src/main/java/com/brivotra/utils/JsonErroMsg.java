/*
 * Checks a finished request. On failure it shows the error panel with a message and returns false,
 * so callers carry on only on true.
 */
package com.brivotra.utils;

import android.app.Activity;
import android.view.View;

import com.brivotra.myhttp.MyHttpAbst;
import com.brivotra.myviews.ErroView;
import com.mocuz.enping.R;

public class JsonErroMsg {

	private Activity activity;
	private ErroView erroView;

	public JsonErroMsg(Activity activity, ErroView erroView) {
		this.activity = activity;
		this.erroView = erroView;
	}

	public boolean checkJson_new(MyHttpAbst abst) {
		// Success needs both a parsed reply and code 0.
		if (abst.result != null && abst.erroCode == 0) {
			return true;
		}
		String msg;
		// No reply gets error_msg_1. A reply with a nonzero code shows the server's msg, or
		// error_msg_2 when that msg is blank.
		if (abst.result == null) {
			msg = activity.getString(R.string.error_msg_1);
		} else {
			msg = StringUtils.isEmpty(abst.errMsg) ? activity.getString(R.string.error_msg_2) : abst.errMsg;
		}
		erroView.setVisibility(View.VISIBLE);
		// Kinds 1 and 2 both draw the network image, since ErroView shows no-data only for 4.
		erroView.showGif(abst.result == null ? 1 : 2);
		erroView.getText1().setText(msg);
		return false;
	}

}
