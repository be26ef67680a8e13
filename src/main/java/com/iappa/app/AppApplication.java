/*
 * Holds one UserItem for the whole process, so a sauth set by one caller is seen by every later
 * request.
 */
package com.iappa.app;

import android.app.Application;

public class AppApplication extends Application {

	private static UserItem sUserItem = new UserItem();

	public static UserItem getsUserItem() {
		return sUserItem;
	}

}
