/*
 * Runs one MyHttpAbst request on the calling thread. Its params become a URL-encoded form body,
 * which is POSTed to its URL, and the reply text is parsed as JSON and passed to setData. Any
 * caught exception, from connecting through JSON parsing, leaves the answer null, and setData is
 * then called with null, so callers check result rather than catching anything.
 */
package com.brivotra.myhttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class HttpConnect {

	public static void postStringRequest(MyHttpAbst abst) {
		JSONObject answer = null;
		try {
			JSONObject params = abst.getParams();
			StringBuilder body = new StringBuilder();
			Iterator<String> keys = params.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				if (body.length() > 0) {
					body.append('&');
				}
				// Both key and value are percent-encoded as UTF-8 and the pairs are joined with &,
				// so a space in a value goes out as +.
				body.append(URLEncoder.encode(key, "UTF-8")).append('=')
						.append(URLEncoder.encode(params.getString(key), "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(abst.getUrl()).openConnection();
			// Each of connecting and reading gives up after 10 seconds instead of blocking the
			// calling thread without limit.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// For an HTTP error status, getInputStream throws, so that case also ends with a null
			// answer.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				text.write(buf, 0, n);
			}
			in.close();
			answer = new JSONObject(text.toString("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		abst.setData(answer);
	}

}
