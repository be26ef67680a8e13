/*
 * Submits a shop record made of level, price, discount price, number and an imageauth, together
 * with the current user's sauth. It keeps only the reply's msg and code. All values are strings
 * passed through unchanged, with no range or format checks before sending.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.iappa.app.AppApplication;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordInfo extends MyHttpAbst {

	private String level;
	private String price;
	private String discount_price;
	private String number;
	private String imageauth;
	
	public RecordInfo(String level,String price,String discount_price,String number,String imageauth) {
		this.level=level;
		this.price=price;
		this.discount_price=discount_price;
		this.number=number;
		this.imageauth=imageauth;
	}
	@Override
	public String getUrl() {
		return "https://www.backend.example/mocuz/card/index.php?/shopadmin/index/record";
	}

	@Override
	public JSONObject getParams() {
		JSONObject map = new JSONObject();
		try {
			map.put("level", level);
			map.put("price", price);
			map.put("discount_price", discount_price);
			map.put("number", number);
			map.put("imageauth", imageauth);
			// sauth is read from AppApplication when getParams runs, not in the constructor, so it
			// reflects whichever user is current at that moment.
			map.put("sauth", AppApplication.getsUserItem().getSauth());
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
				// code must be a decimal string; a NumberFormatException from parseInt is not
				// caught and propagates.
				this.erroCode =Integer.parseInt(js.getString("code"));
	        } catch (JSONException e) {
		        e.printStackTrace();
	        }
	     }
	}

}
