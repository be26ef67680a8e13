/*
 * Creates an order for the chosen price_id and reads back the order number, amount and duration.
 * getParams sends only price_id, and setData stores msg, code and the three strings under data for
 * the getters. Example: the reply
 * {"msg":"ok","code":"1","data":{"ordernumber":"A1","amount":"9.9","duration":"30"}} sets erroCode
 * to 1, and the getters then return "A1", "9.9" and "30".
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class GetOrderInfo extends MyHttpAbst {

	private String price_id;
	private String ordernumber;
	private String amount;
	private String duration;
	
	public GetOrderInfo(String price_id) {
		this.price_id=price_id;
	}
	@Override
	public String getUrl() {
		return "https://www.backend.example/mocuz/card/index.php?/api/user/createOrder";
	}

	@Override
	public JSONObject getParams() {
		JSONObject map = new JSONObject();
		try {
			map.put("price_id", price_id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return Util.getStatisticalData(map);
	}
	
	@Override
	public void setData(JSONObject js) {
		this.result = js;
		if (js != null) {
			// Everything sits in one try block, so a missing msg, code or data key stops parsing
			// at that point and leaves the later fields null or unchanged.
			try {
				this.errMsg = js.getString("msg");
				// code must be a decimal string, because parseInt's NumberFormatException is not
				// caught.
				this.erroCode =Integer.parseInt(js.getString("code"));
				JSONObject jsonObject=js.getJSONObject("data");
				ordernumber=jsonObject.getString("ordernumber");
				amount=jsonObject.getString("amount");
				duration=jsonObject.getString("duration");
	        } catch (JSONException e) {
		        e.printStackTrace();
	        }
	     }
	}
	
	public String getPrice_id() {
		return price_id;
	}
	public void setPrice_id(String price_id) {
		this.price_id = price_id;
	}
	public String getOrdernumber() {
		return ordernumber;
	}
	public void setOrdernumber(String ordernumber) {
		this.ordernumber = ordernumber;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}

}
