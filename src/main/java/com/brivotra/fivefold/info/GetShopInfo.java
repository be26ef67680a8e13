/*
 * Fetches the signed-in merchant's shop level and user level. getParams pairs the stored imageauth
 * with the current user's sauth from AppApplication, so a user item must be set before the
 * parameters are built. setData copies msg, code and the two levels from the reply's data object,
 * and the getters return them.
 */
package com.brivotra.fivefold.info;

import com.Tools.UtilTool.Util;
import com.iappa.app.AppApplication;
import com.brivotra.myhttp.MyHttpAbst;

import org.json.JSONException;
import org.json.JSONObject;

public class GetShopInfo extends MyHttpAbst {

	private String shoplevel;//商家等级
	private String userlevel;//用户等级
	
	private String imageauth;
	
	
	public GetShopInfo(String imageauth) {
		this.imageauth=imageauth;
	}


	@Override
	public String getUrl() {
		return "https://www.backend.example/mocuz/card/index.php?/shopadmin/index/info";
	}

	@Override
	public JSONObject getParams() {
		JSONObject map = new JSONObject();
		try {
			// getsUserItem() is dereferenced directly, so it must not be null when getParams runs.
			map.put("sauth", AppApplication.getsUserItem().getSauth());
			map.put("imageauth", imageauth);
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
				this.erroCode = Integer.parseInt(js.getString("code"));
				// Both levels stay as the strings the server sends; if data lacks user_level,
				// shop_level is not read either.
				userlevel=js.getJSONObject("data").getString("user_level");
				shoplevel=js.getJSONObject("data").getString("shop_level");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}


	public String getUserlevel() {
		return userlevel;
	}


	public void setUserlevel(String userlevel) {
		this.userlevel = userlevel;
	}


	public String getShoplevel() {
		return shoplevel;
	}


	public void setShoplevel(String shoplevel) {
		this.shoplevel = shoplevel;
	}


	public String getImageauth() {
		return imageauth;
	}


	public void setImageauth(String imageauth) {
		this.imageauth = imageauth;
	}

}
