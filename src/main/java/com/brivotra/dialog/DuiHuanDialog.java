/*
 * Collects a phone number and an address in a full-width dialog, prefilled from the "enpinbbs"
 * SharedPreferences. On submit it validates the number, saves both values back and hands them to
 * the registered CallBackForDialog. The constructor calls show(), which runs onCreate, so the
 * dialog is built and visible before the caller can register a callback. That is enough because
 * the callback is read only when submit is clicked.
 */
package com.brivotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Tools.UtilTool.Util;
import com.brivotra.infoustils.CallBackForDialog;
import com.brivotra.utils.StringUtils;
import com.brivotra.utils.Toast_Dialog_My;
import com.mocuz.enping.R;

public class DuiHuanDialog extends Dialog {

	public Context context;
	public int windowWidth = 0;
	private LinearLayout dh_close;
	private TextView dh_submit;
	private EditText dh_telnum;
	private EditText dh_adress;
	private String telNum;
	private String adress;
	public SharedPreferences shared;
	private Toast_Dialog_My toMy;
	private CallBackForDialog myCallBack;

	public DuiHuanDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		toMy = new Toast_Dialog_My(context);
		// The preferences are loaded before show() because onCreate reads the saved values during
		// show().
		shared = context.getSharedPreferences("enpinbbs", Context.MODE_PRIVATE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// windowWidth must be set before show(), since onCreate uses it as the content view's
		// width.
		windowWidth = dm.widthPixels;// 宽度

		show();
	}
	
	
	public void setCallBackForDialog(CallBackForDialog myCallBack) {
		this.myCallBack = myCallBack;
	}
	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLayoutInflater().inflate(R.layout.duihuan_dialog, null);

		setContentView(view,
				new ViewGroup.LayoutParams(windowWidth,
						ViewGroup.LayoutParams.WRAP_CONTENT));

		dh_submit = view.findViewById(R.id.dh_submit);
		dh_close = view.findViewById(R.id.dh_close);
		dh_telnum = view.findViewById(R.id.dh_telnum);
		dh_adress = view.findViewById(R.id.dh_adress);
		
		telNum = shared.getString("enpinbbs_spdhtelnum", "");
		if (!StringUtils.isEmpty(telNum)) {
			dh_telnum.setText(telNum);
			try {
				// The cursor is placed after the prefilled number so typing continues at its end.
				dh_telnum.setSelection(telNum.length());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adress = shared.getString("enpinbbs_spdhadress", "");
		if (!StringUtils.isEmpty(adress)) {
			dh_adress.setText(adress);
		}
		
		dh_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				telNum = dh_telnum.getText().toString();
				// An empty number and then a number failing Util.checkPhoneNumStrict each show a
				// toast and return, leaving the dialog open for correction.
				if (StringUtils.isEmpty(telNum)) {

					toMy.toshow("手机号不能为空");

					return;
				}
				if (!Util.checkPhoneNumStrict(telNum)) {

					toMy.toshow("请输入正确的手机号");

					return;
				}
				
				// The address is not validated, so an empty address is saved and passed on as "".
				adress = dh_adress.getText().toString();
				DuiHuanDialog.this.dismiss();
				SharedPreferences.Editor editor = shared.edit();
				editor.putString("enpinbbs_spdhtelnum", telNum);
				editor.putString("enpinbbs_spdhadress", adress);
				// commit writes synchronously, so the values are stored before the callback runs.
				editor.commit();
				
				try {
					// With no callback registered, the values are still saved and the dialog still
					// closes.
					if (myCallBack != null) {
						myCallBack.yes_click(telNum, adress);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}
		});

		dh_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				DuiHuanDialog.this.dismiss();

			}
		});
		

		
	}
	

}
