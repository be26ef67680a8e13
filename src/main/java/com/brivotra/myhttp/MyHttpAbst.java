/*
 * Base for every request: subclasses supply the URL and params and, in setData, fill result,
 * errMsg and erroCode from the reply, which is null on failure.
 */
package com.brivotra.myhttp;

import com.google.gson.Gson;

import org.json.JSONObject;

public abstract class MyHttpAbst {

	public JSONObject result;
	public String errMsg;
	public int erroCode;
	protected Gson gson = new Gson();

	public abstract String getUrl();

	public abstract JSONObject getParams();

	public abstract void setData(JSONObject js);

}
