/*
 * Checks what ModeFragment shows against BackendStub: the list loaded, an empty list shown as the
 * no-data panel, and an unreachable server shown as the network error, which the retry button then
 * clears.
 */
package com.brivotra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.brivotra.myviews.ErroView;
import com.iapps.convinient.util.DialogUtil;
import com.mocuz.enping.R;

import backend.BackendStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeFragmentTest {

	private BackendStub stub;

	@After
	public void stop() {
		stub.stop();
	}

	@Test
	public void loadsTheListOrShowsNoData() throws Exception {
		stub = BackendStub.start(0);
		ModeFragment fragment = Launch.open();
		assertFalse(DialogUtil.getInstance().getDialog(fragment.myActivity).isShowing());
		assertEquals(View.GONE, fragment.myErroView.getVisibility());

		// With key 17 removed, BackendStub answers bbs_type with an empty array, and the test
		// expects the no-data text for that.
		stub.forums.remove("17");
		ErroView erro = Launch.open().myErroView;
		assertEquals(View.VISIBLE, erro.getVisibility());
		assertEquals("暂无数据", erro.getText1().getText().toString());
	}

	@Test
	public void showsTheNetworkErrorThenRetries() throws Exception {
		stub = BackendStub.start(0);
		// Stopping at once leaves https.proxyPort pointing at a closed port, so the request gets
		// no reply and the panel shows error_msg_1.
		stub.stop();
		ModeFragment fragment = Launch.open();
		ErroView erro = fragment.myErroView;
		assertEquals(View.VISIBLE, erro.getVisibility());
		assertEquals(fragment.getString(R.string.error_msg_1), erro.getText1().getText().toString());

		// The new stub reuses the old proxy port, so the retry reaches it through the proxy
		// setting already in place.
		stub = BackendStub.start(Integer.getInteger("https.proxyPort"));
		erro.getMyBtn().performClick();
		Launch.await(fragment);
		assertEquals(View.GONE, erro.getVisibility());
		assertFalse(DialogUtil.getInstance().getDialog(fragment.myActivity).isShowing());
	}

}
