/*
 * Logs a merchant in with a username and password and turns the reply's data into a MerchantsInfo
 * through Gson. Unlike the other requests in this package, the server's code is kept as the string
 * field code and is not parsed into erroCode.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brivotra.fivefold.entity.MerchantsInfo;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantsEinfo extends MyHttpAbst {

	private String username;
	private String password;
	private String code;
	
	private MerchantsInfo info;
	public MerchantsEinfo(String username, String password) {
		this.username=username;
		this.password=password;
	}
	@Override
	public String getUrl() {
		return "https://www.backend.example/mocuz/card/index.php?/shopadmin/index/login";
	}

	@Override
	public JSONObject getParams() {
		JSONObject map = new JSONObject();
		try {
			map.put("username", username);
			map.put("password", password);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Util.getStatisticalData(map);
	}
	
	@Override
	public void setData(JSONObject js) {
		this.result = js;
		if (js != null) {
			try {
				this.errMsg = js.getString("msg");
	        } catch (JSONException e) {
		        e.printStackTrace();
	        }
			// erroCode is set to 0 for every non-null reply, whatever the server returned, so
			// callers read the outcome from getCode() and getInfo().
			this.erroCode=0;
			try {
				// code is read before data, so a reply that has code but no data still sets code
				// while info keeps its old value. A malformed data value raises
				// JsonSyntaxException and also leaves info unchanged.
				code=js.getString("code");
				info=gson.fromJson(js.getString("data"), new TypeToken<MerchantsInfo>() {
                }.getType());
            } catch (JsonSyntaxException e) {
	            e.printStackTrace();
            } catch (JSONException e) {
	            e.printStackTrace();
            }
		}
	}
	
	public MerchantsInfo getInfo() {
		return info;
	}
	public void setInfo(MerchantsInfo info) {
		this.info = info;
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

}
