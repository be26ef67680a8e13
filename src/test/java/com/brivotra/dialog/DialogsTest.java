/*
 * Drives the exchange, delete and recording dialogs inside a launched activity. Every callback is
 * recorded in a list, and the asserts compare the printed list to check which button fired which
 * callback with which values.
 */
package com.brivotra.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotra.app.Launch;
import com.brivotra.dialog.info.CallBackDialog;
import com.brivotra.infoustils.CallBackForDialog;
import com.mocuz.enping.R;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private BackendStub stub;
	private Activity activity;
	/**
	 * Callback hits in order; toString gives the bracketed form the asserts compare against.
	 */
	private final List<String> calls = new ArrayList<String>();
	private final CallBackForDialog callBack = new CallBackForDialog() {
		// Joins the two strings with a space, so a submit shows up as phone and address in one
		// entry.
		public void yes_click(String tel, String adress) {
			calls.add(tel + " " + adress);
		}

		public void yes_click() {
			calls.add("yes");
		}

		public void no_click() {
			calls.add("no");
		}
	};

	@Before
	public void open() throws Exception {
		// Launch.open starts the whole app, so BackendStub must be running before it.
		stub = BackendStub.start(0);
		activity = Launch.open().getActivity();
	}

	@After
	public void stop() {
		stub.stop();
	}

	@Test
	public void exchangeDialogSavesAndHandsOnTheContact() {
		// Writes both values into the enpinbbs prefs first, so the asserts below can check that
		// the dialog fills its fields from them.
		SharedPreferences shared = activity.getSharedPreferences("enpinbbs", 0);
		shared.edit().putString("enpinbbs_spdhtelnum", "13800000000").putString("enpinbbs_spdhadress", "东街1号").commit();
		DuiHuanDialog dialog = new DuiHuanDialog(activity, 0);
		dialog.setCallBackForDialog(callBack);
		EditText tel = (EditText) dialog.findViewById(R.id.dh_telnum);
		assertEquals("13800000000", tel.getText().toString());
		assertEquals("东街1号", ((EditText) dialog.findViewById(R.id.dh_adress)).getText().toString());

		// Only the phone is changed. The asserts then expect the new phone and the prefilled
		// address in yes_click, the dialog dismissed, and the new phone saved back to the prefs.
		tel.setText("13912345678");
		dialog.findViewById(R.id.dh_submit).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("[13912345678 东街1号]", calls.toString());
		assertEquals("13912345678", shared.getString("enpinbbs_spdhtelnum", ""));

		// This dialog has no callback set, and the close button must still dismiss it.
		dialog = new DuiHuanDialog(activity, 0);
		dialog.findViewById(R.id.dh_close).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exchangeDialogRefusesAnEmptyOrWrongPhone() {
		DuiHuanDialog dialog = new DuiHuanDialog(activity, 0);
		dialog.setCallBackForDialog(callBack);
		// First an empty phone, then ten digits starting with 2, which fails the 1-plus-ten-digits
		// rule. Each gets its own toast, the dialog stays open and no callback runs.
		dialog.findViewById(R.id.dh_submit).performClick();
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

		((EditText) dialog.findViewById(R.id.dh_telnum)).setText("2391234567");
		dialog.findViewById(R.id.dh_submit).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertTrue(calls.isEmpty());
	}

	@Test
	public void deleteDialogTogglesTheMarkAndAnswers() {
		final List<String> answers = new ArrayList<String>();
		CallBackDialog answer = new CallBackDialog() {
			public void yes_btn(String str) {
				answers.add("yes " + str);
			}

			public void no_btn(String str) {
				answers.add("no " + str);
			}
		};
		Game_DelApk_Dialog dialog = new Game_DelApk_Dialog(activity, 0);
		dialog.setCallBackDialog(answer);
		dialog.setMyTitle("删除");
		dialog.setMyContent("确定删除吗？");
		dialog.setTwo_btn("删除", "保留");
		assertEquals("确定删除吗？", ((TextView) dialog.findViewById(R.id.msg_neirong)).getText().toString());
		assertEquals("保留", ((TextView) dialog.findViewById(R.id.no_btn)).getText().toString());
		TextView mark = (TextView) dialog.findViewById(R.id.msg_img);
		// getCreatedFromResId tells which drawable the mark was built from: game_select_no at
		// first, game_select after one click on getMsg_select.
		assertEquals(R.drawable.game_select_no, shadowOf(mark.getBackground()).getCreatedFromResId());
		dialog.getMsg_select().performClick();
		assertEquals(R.drawable.game_select, shadowOf(mark.getBackground()).getCreatedFromResId());
		dialog.findViewById(R.id.ye_btn).performClick();
		assertFalse(dialog.isShowing());

		// A new, untouched dialog, so the cancel path is checked on its own.
		dialog = new Game_DelApk_Dialog(activity, 0);
		dialog.setCallBackDialog(answer);
		dialog.findViewById(R.id.no_btn).performClick();
		assertFalse(dialog.isShowing());
		// yes_btn received "1" from the first dialog, and no_btn an empty string from the second.
		assertEquals("[yes 1, no ]", answers.toString());
	}

	@Test
	public void recordingDialogSpinsAndAnswers() {
		LuyinDialog dialog = new LuyinDialog(activity, 0);
		dialog.setCallBackForDialog(callBack);
		ImageView runView = (ImageView) dialog.findViewById(R.id.runView);
		// The spinner needs an image and an animation set to repeat forever.
		assertNotNull(runView.getDrawable());
		assertEquals(Animation.INFINITE, runView.getAnimation().getRepeatCount());
		dialog.findViewById(R.id.sayEnd).performClick();
		assertFalse(dialog.isShowing());

		dialog = new LuyinDialog(activity, 0);
		dialog.setCallBackForDialog(callBack);
		dialog.findViewById(R.id.sayCancle).performClick();
		assertFalse(dialog.isShowing());
		// sayEnd calls the plain yes_click and sayCancle calls no_click, in that order.
		assertEquals("[yes, no]", calls.toString());
	}

}
