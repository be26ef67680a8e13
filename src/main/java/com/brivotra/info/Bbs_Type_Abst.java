/*
 * Request for the forum list of one type. getUrl and getParams describe the POST that HttpConnect
 * sends, and setData turns the reply into errMsg, erroCode and dataList.
 */
package com.brivotra.info;

import com.Tools.UtilTool.Util;
import com.brivotra.app.URLApiInfo;
import com.brivotra.myhttp.MyHttpAbst;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Bbs_Type_Abst extends MyHttpAbst {

	private int type;
	public List<Map<String, Object>> dataList;

	public Bbs_Type_Abst(int type) {
		this.type = type;
	}

	@Override
	public String getUrl() {
		return URLApiInfo.reply + "bbs_type";
	}

	@Override
	public JSONObject getParams() {
		JSONObject map = new JSONObject();
		try {
			map.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Util.getStatisticalData(map);
	}

	@Override
	public void setData(JSONObject js) {
		// Set even when js is null, so JsonErroMsg can tell a request that got no reply (null
		// result) from one that failed on the server.
		this.result = js;
		if (js != null) {
			try {
				this.errMsg = js.getString("msg");
				this.erroCode = js.getInt("code");
				// Read in the order msg, code, data, and the first missing key skips the rest: an
				// error reply without data still fills errMsg and erroCode, but dataList stays
				// null. The anonymous TypeToken keeps the generic type, so Gson builds maps, and
				// JSON numbers in them come out as Double (3 becomes 3.0).
				dataList = gson.fromJson(js.getString("data"), new TypeToken<List<Map<String, Object>>>() {
				}.getType());
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
