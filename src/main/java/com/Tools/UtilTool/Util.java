/*
 * Static helpers: a whole-string phone check (a 1 followed by exactly ten digits) and the step
 * that adds platform, device model and OS release to request parameters.
 */
package com.Tools.UtilTool;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {

	public static boolean checkPhoneNumStrict(String num) {
		return num != null && num.matches("1\\d{10}");
	}

	// the client's statistics, sent with every request
	public static JSONObject getStatisticalData(JSONObject map) {
		// Adds to the caller's object and returns it; a JSONException is only printed.
		try {
			map.put("platform", "android");
			map.put("device", Build.MODEL);
			map.put("osversion", Build.VERSION.RELEASE);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}

}
