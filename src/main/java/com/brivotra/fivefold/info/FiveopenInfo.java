/*
 * Sends a card-creation request with a person's real name, sex, age and phone number, all as
 * strings. From the reply it records only msg and code and never reads data.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class FiveopenInfo extends MyHttpAbst {

	private String realname;
	private String sex;
	private String age;
	private String tel;
	public FiveopenInfo(String realname, String sex, String age, String tel) {
		this.realname=realname;
		this.sex=sex;
		this.age=age;
		this.tel=tel;
	}
	@Override
	public String getUrl() {
		return "https://www.backend.example/mocuz/card/index.php?/api/user/cardcreate";
	}

	@Override
	public JSONObject getParams() {
		// A null field is not an error here, because org.json's put with a null value removes the
		// key, so that field is simply left out of the request.
		JSONObject map = new JSONObject();
		try {
			map.put("realname", realname);
			map.put("sex", sex);
			map.put("age", age);
			map.put("tel", tel);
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
				// code arrives as a string and must be a decimal integer, since a
				// NumberFormatException from parseInt is not caught here.
				this.erroCode =Integer.parseInt(js.getString("code"));
	        } catch (JSONException e) {
		        e.printStackTrace();
	        }
	     }
	}

}
