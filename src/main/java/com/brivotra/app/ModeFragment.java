/*
 * Shows a loading dialog as soon as the view is inflated and lets the error view's button rerun a
 * single network query. queryData uses the shared lock and bRunning flag so only one query is in
 * flight at a time. The request is built and sent on a new thread, then handled back on mHandler's
 * thread. That handler clears the flag, dismisses the dialog and drops the request from
 * myAbstList. It reveals the error view when JsonErroMsg accepts the response but the result list
 * is empty.
 */
package com.brivotra.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iapps.convinient.util.DialogUtil;
import com.brivotra.info.Bbs_Type_Abst;
import com.brivotra.myhttp.HttpConnect;
import com.brivotra.utils.JsonErroMsg;
import com.brivotra.utils.StringUtils;
import com.mocuz.enping.R;

public class ModeFragment extends BaseFragment{

	private View myView;

	private Bbs_Type_Abst myAbst;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		myView = inflater.inflate(R.layout.activity_photo, container, false);
		DialogUtil.getInstance().getDialog(myActivity).show();
		initAll();
		return myView;
	}

	@Override
	public void initData() {
		myErroView = myView.findViewById(R.id.myErroView);

	}

	@Override
	public void initEvent() {
		// The error view's button is the retry path, re-entering queryData with the same in-flight
		// guard.
		myErroView.getMyBtn().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				queryData();
			}
		});
	}

	public void queryData() {
		// The check and the set happen under one lock, so a second tap while a request is pending
		// returns at once. The flag is cleared only in the posted callback or in the catch below.
		synchronized (lock) {
			if (bRunning) {
				return;
			}
			bRunning = true;
		}
		try {
			myErroView.setVisibility(View.GONE);
			myErroView.pauGif();
			DialogUtil.getInstance().getDialog(myActivity).show();
			new Thread(new Runnable() {
				@Override
				public void run() {
					myAbst = new Bbs_Type_Abst(17);
					// The request is registered in myAbstList before it is sent, and the callback
					// removes it again.
					myAbstList.add(myAbst);
					HttpConnect.postStringRequest(myAbst);
					// Result handling is posted through mHandler so the dialog and error view are
					// touched from the handler's thread, not the worker.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							try {
								synchronized (lock) {
									bRunning = false;
								}
								DialogUtil.getInstance().dismiss();
								if (!StringUtils.isEmpty(myAbstList)) {
									myAbstList.remove(myAbst);
								}
								JsonErroMsg myJsonErro = new JsonErroMsg(
										myActivity, myErroView);
								// The error view is shown only when the check passes and dataList
								// is empty. Its text falls back to R.string.error_msg_5 when the
								// response carries no errMsg.
								if (myJsonErro.checkJson_new(myAbst)
										&& StringUtils.isEmpty(myAbst.dataList)) {
									myErroView.setVisibility(View.VISIBLE);
									myErroView.showGif(4);
									myErroView
											.getText1()
											.setText(
													StringUtils
															.isEmpty(myAbst.errMsg) ? myActivity
															.getResources()
															.getString(
																	R.string.error_msg_5)
															: myAbst.errMsg);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
			// This runs if hiding the error view, showing the dialog or starting the thread
			// throws. Resetting the flag here keeps later queries from being locked out.
			synchronized (lock) {
				bRunning = false;
			}
		}
	}
}
