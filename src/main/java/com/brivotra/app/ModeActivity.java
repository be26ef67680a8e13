/*
 * Launcher activity whose whole content is a ModeFragment.
 */
package com.brivotra.app;

import android.app.Activity;
import android.os.Bundle;

public class ModeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped on recreation, where the FragmentManager restores the fragment, so it isn't
		// added twice.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, new ModeFragment()).commit();
		}
	}

}
