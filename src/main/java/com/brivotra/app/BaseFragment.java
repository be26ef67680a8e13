/*
 * Base for the app's fragments: it keeps the attached activity, an error panel, a main-looper
 * Handler and a synchronized Vector of requests. initAll runs the subclass's setup steps in a
 * fixed order.
 */
package com.brivotra.app;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.Looper;

import com.brivotra.myhttp.MyHttpAbst;
import com.brivotra.myviews.ErroView;

import java.util.List;
import java.util.Vector;

public abstract class BaseFragment extends Fragment {

	protected Activity myActivity;
	protected ErroView myErroView;
	protected final Object lock = new Object();
	/**
	 * The tests' Launch.await polls this flag and keeps waiting while it is true.
	 */
	protected boolean bRunning;
	protected Handler mHandler = new Handler(Looper.getMainLooper());
	protected List<MyHttpAbst> myAbstList = new Vector<MyHttpAbst>();

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		myActivity = activity;
	}

	public abstract void initData();

	public abstract void initEvent();

	public abstract void queryData();

	/**
	 * Data first, then event wiring, then the query, so queryData can rely on both having run.
	 */
	public void initAll() {
		initData();
		initEvent();
		queryData();
	}

}
