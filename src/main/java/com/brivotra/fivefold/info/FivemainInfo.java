/*
 * Requests one page of the main listing and unpacks the reply into the current user's details and
 * a list of shop entries. getUrl and getParams describe the request, and setData takes its JSON
 * reply and fills the fields that the getters return. Both getters return null until setData has
 * parsed a reply that carries data.user and data.shop_list.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brivotra.fivefold.entity.FiveMainShopInfo;
import com.brivotra.fivefold.entity.FiveUserInfo;
import com.brivotra.myhttp.MyHttpAbst;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FivemainInfo extends MyHttpAbst {

	private FiveUserInfo UserInfo;
	private List<FiveMainShopInfo> ShopInfos;
	/**
	 * Sent unchanged under the "page" key; it stays a String, so no numeric check happens here.
	 */
	private String page;
	public FivemainInfo(String page) {
		this.page=page;
	}
	@Override
	public String getUrl() {
		return "https://www.backend.example/mocuz/card/index.php?/api/index";
	}

	@Override
	public JSONObject getParams() {
		JSONObject map = new JSONObject();
		try {
			map.put("page", page);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The one-key map goes through Util.getStatisticalData, and the value that call returns is
		// the body handed back.
		return Util.getStatisticalData(map);
	}
	
	@Override
	public void setData(JSONObject js) {
		this.result = js;
		if (js != null) {
			try {
				// msg and code are read in their own try block, so a missing status still lets the
				// data block below run; getInt accepts a JSON number or a numeric string.
				this.errMsg = js.getString("msg");
				this.erroCode = js.getInt("code");
	        } catch (JSONException e) {
		        e.printStackTrace();
	        }
			try {
				JSONObject object=js.getJSONObject("data");
				// If user is missing, the JSONException skips shop_list too, and both fields keep
				// their previous values.
				UserInfo=gson.fromJson(object.getString("user"), new TypeToken<FiveUserInfo>() {
                }.getType());
				ShopInfos=gson.fromJson(object.getString("shop_list"), new TypeToken<List<FiveMainShopInfo>>() {
                }.getType());
            } catch (JsonSyntaxException e) {
	            e.printStackTrace();
            } catch (JSONException e) {
	            e.printStackTrace();
            }
		}
	}
	
	public FiveUserInfo getUserInfo() {
		return UserInfo;
	}
	public void setUserInfo(FiveUserInfo userInfo) {
		UserInfo = userInfo;
	}
	public List<FiveMainShopInfo> getShopInfos() {
		return ShopInfos;
	}
	public void setShopInfos(List<FiveMainShopInfo> shopInfos) {
		ShopInfos = shopInfos;
	}
	
}
