/*
 * Asks a yes/no question with a toggleable checkbox row and reports the choice to a
 * CallBackDialog. The yes button passes "1" or "0" for the checkbox, and the no button passes "".
 * The constructor calls show(), which runs onCreate and finds the views. So setTwo_btn, setMyTitle
 * and setMyContent work only after construction, when those fields are no longer null.
 */
package com.brivotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivotra.dialog.info.CallBackDialog;
import com.brivotra.utils.StringUtils;
import com.mocuz.enping.R;

public class Game_DelApk_Dialog extends Dialog {

	public Context context;
	private TextView ye_btn;
	private TextView no_btn;
	private TextView msg_img;
	private TextView msg_title;
	private TextView msg_neirong;
	private LinearLayout msg_select;
	private CallBackDialog callBackDialog;

	private boolean selectFlag = true;

	public Game_DelApk_Dialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// This overrides the field initialiser, so the flag starts false. Yes then reports "0"
		// unless the row has been tapped an odd number of times.
		selectFlag = false;
		show();
	}

	public void setCallBackDialog(CallBackDialog callBackDialog) {

		this.callBackDialog = callBackDialog;
	}

	public void setTwo_btn(String y, String n) {
		ye_btn.setText(y);
		no_btn.setText(n);

	}

	public void setMyTitle(String myTitle) {
		msg_title.setText(myTitle);
	}

	public void setMyContent(String myContent) {
		// null and empty content both become blank text.
		if (StringUtils.isEmpty(myContent)) {
			msg_neirong.setText("");
		} else {
			msg_neirong.setText(myContent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.delapk_dialog, null);

		setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		ye_btn = view.findViewById(R.id.ye_btn);
		no_btn = view.findViewById(R.id.no_btn);
		msg_img = view.findViewById(R.id.msg_img);
		msg_title = view.findViewById(R.id.msg_title);
		msg_select = view.findViewById(R.id.msg_select);
		msg_neirong = view.findViewById(R.id.msg_neirong);

		msg_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap flips the flag and swaps the drawable: game_select when true,
				// game_select_no when false.
				if (selectFlag) {
					selectFlag = false;
					msg_img.setBackgroundResource(R.drawable.game_select_no);
				} else {
					selectFlag = true;
					msg_img.setBackgroundResource(R.drawable.game_select);
				}

			}
		});

		ye_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the callback, so the callback may open another
				// dialog without overlap.
				Game_DelApk_Dialog.this.dismiss();
				if (callBackDialog != null) {
					callBackDialog.yes_btn(selectFlag ? "1" : "0");
				}
			}
		});
		no_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Game_DelApk_Dialog.this.dismiss();
				if (callBackDialog != null) {
					callBackDialog.no_btn("");
				}
			}
		});

	}

	/**
	 * Exposes the checkbox row so callers can change it after construction.
	 */
	public LinearLayout getMsg_select() {
		return msg_select;
	}

}
