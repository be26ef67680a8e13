/*
 * Process-wide holder of a single loading ProgressDialog.
 */
package com.iapps.convinient.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.mocuz.enping.R;

public class DialogUtil {

	private static DialogUtil instance = new DialogUtil();
	private ProgressDialog dialog;
	private Context owner;

	public static DialogUtil getInstance() {
		return instance;
	}

	public ProgressDialog getDialog(Context context) {
		// The owner is compared by identity, so a different Context gets a new dialog; the old one
		// is dismissed first so it isn't left showing.
		if (dialog == null || owner != context) {
			dismiss();
			owner = context;
			dialog = new ProgressDialog(context);
			dialog.setMessage(context.getString(R.string.loading));
		}
		return dialog;
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

}
