/*
 * Fetches one page of the merchant's card purchase orders, filtered by date, and parses the
 * reply's data array into CardBuyInfo objects. The request carries page, date and the current
 * user's sauth. setData records msg and code first, then reads the list in a separate try block,
 * so a missing msg or code does not stop the list from being read.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.iappa.app.AppApplication;
import com.brivotra.fivefold.entity.CardBuyInfo;
import com.brivotra.myhttp.MyHttpAbst;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopbuyInfo extends MyHttpAbst {

	private String page;
	private String date;	
	private List<CardBuyInfo> buyInfos;
	public ShopbuyInfo(String page,String date) {
		this.page=page;
		this.date=date;
	}
	@Override
	public String getUrl() {
		return "https://www.backend.example/mocuz/card/index.php?/shopadmin/index/orderlist";
	}

	@Override
	public JSONObject getParams() {
		JSONObject map = new JSONObject();
		try {
			map.put("page", page);
			map.put("date", date);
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
				this.erroCode= Integer.parseInt(js.getString("code"));
	        } catch (JSONException e) {
		        e.printStackTrace();
	        }
			try {
				// Gson builds the list from the text of data. An object in place of an array
				// raises JsonSyntaxException, and a missing data key raises JSONException; either
				// way buyInfos keeps its previous value.
				buyInfos=gson.fromJson(js.getString("data"), new TypeToken<List<CardBuyInfo>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
	            e.printStackTrace();
            } catch (JSONException e) {
	            e.printStackTrace();
            }
		}
	}
	
	public List<CardBuyInfo> getBuyInfos() {
		return buyInfos;
	}
	public void setBuyInfos(List<CardBuyInfo> buyInfos) {
		this.buyInfos = buyInfos;
	}
	/**
	 * page is the only request parameter with a public setter, so the same instance can be moved
	 * to another page before getParams is called again.
	 */
	public String getPage() {
		return page;
	}
	public void setPage(String page) {
		this.page = page;
	}

}
