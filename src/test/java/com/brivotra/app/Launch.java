/*
 * Launches ModeActivity under Robolectric and waits until the fragment's first query has finished;
 * the other tests reuse open and await.
 */
package com.brivotra.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brivotra.myviews.ErroView;
import com.iapps.convinient.util.DialogUtil;

import backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start in its host: the launcher activity against the backend stand-in (README). */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() throws Exception {
		// The stub.port property picks the proxy port, and 0 means any free port; start also
		// points https.proxyHost and https.proxyPort at that proxy.
		BackendStub stub = BackendStub.start(Integer.getInteger("stub.port", 0));
		try {
			ModeFragment fragment = open();
			ErroView erro = fragment.myErroView;
			// When the last caller used the same activity, getDialog returns the existing dialog
			// instead of building one, so isShowing reports the dialog already in use.
			System.out.println("ModeActivity: loading dialog "
					+ (DialogUtil.getInstance().getDialog(fragment.myActivity).isShowing() ? "showing" : "dismissed")
					+ ", error view " + (erro.getVisibility() == View.VISIBLE ? "shows: " + erro.getText1().getText() : "hidden"));
		} finally {
			stub.stop();
		}
	}

	public static ModeFragment open() throws InterruptedException {
		// setup() takes the activity through create, start and resume, so the fragment is attached
		// before it is looked up.
		ModeActivity activity = Robolectric.buildActivity(ModeActivity.class).setup().get();
		ModeFragment fragment = (ModeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
		await(fragment);
		return fragment;
	}

	public static void await(BaseFragment fragment) throws InterruptedException {
		// Up to 500 rounds of 10 ms (about 5 s), idling the main looper each round so posted work
		// runs. It stops as soon as bRunning is false, and returns at once if bRunning is already
		// false.
		for (int i = 0; i < 500 && fragment.bRunning; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

}
