/*
 * Stand-in for the app's backends (the bbs server www.bbs.example and the card server www.backend.example), which
 * can't be had here. One HTTP server on 127.0.0.1; start() points the JVM's http.proxyHost/http.proxyPort at it,
 * so the app's own addresses stay. It keeps its state in memory, seeded from seed.json beside this file, and
 * computes every answer from the request and that state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackendStub implements HttpHandler {

	static final int PAGE = 2;
	public final JsonObject forums;
	private final JsonObject seed;
	private final JsonObject user = new JsonObject();
	private final Map<String, JsonObject> sessions = new HashMap<>();
	private final Map<JsonObject, JsonArray> sales = new HashMap<>();
	private int serial;
	private HttpServer server;

	private BackendStub() throws IOException {
		try (FileReader in = new FileReader("stubs/backend/seed.json", StandardCharsets.UTF_8)) {
			seed = JsonParser.parseReader(in).getAsJsonObject();
		}
		forums = seed.getAsJsonObject("forums");
	}

	public static BackendStub start(int port) throws IOException {
		BackendStub stub = new BackendStub();
		stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		stub.server.createContext("/", stub);
		stub.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
		return stub;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		JsonObject answer;
		try {
			answer = route(String.valueOf(ex.getRequestURI().getQuery()), p);
		} catch (RuntimeException e) {
			answer = answer(9, "bad request: " + e, null);
		}
		System.out.println("stand-in: " + ex.getRequestURI() + " " + p + " -> " + answer);
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonObject route(String route, Map<String, String> p) {
		switch (route) {
		case "mod=bbs_type":
			JsonArray list = forums.getAsJsonArray(p.get("type"));
			return answer(0, "", list == null ? new JsonArray() : list);
		case "/api/index":
			JsonObject home = new JsonObject();
			home.add("user", user);
			home.add("shop_list", page(seed.getAsJsonArray("shops"), p.get("page")));
			return answer(0, "ok", home);
		case "/api/user/cardcreate":
			for (String key : new String[] { "realname", "sex", "age", "tel" }) {
				if (empty(p.get(key))) {
					return answer(1, key + " is required", null);
				}
			}
			if (!p.get("tel").matches("1\\d{10}")) {
				return answer(2, "wrong phone number", null);
			}
			for (String key : new String[] { "realname", "sex", "age", "tel" }) {
				user.addProperty(key, p.get(key));
			}
			user.addProperty("card_no", String.format("EP%06d", ++serial));
			return answer(0, "card opened", null);
		case "/api/user/createOrder":
			JsonObject price = seed.getAsJsonObject("prices").getAsJsonObject(String.valueOf(p.get("price_id")));
			if (price == null) {
				return answer(1, "unknown price " + p.get("price_id"), null);
			}
			JsonObject order = price.deepCopy();
			order.addProperty("ordernumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial));
			return answer(0, "order created", order);
		case "/shopadmin/index/login":
			JsonObject merchant = seed.getAsJsonObject("merchants").getAsJsonObject(String.valueOf(p.get("username")));
			if (merchant == null || !merchant.get("password").getAsString().equals(p.get("password"))) {
				return answer(1, "wrong username or password", null);
			}
			String sauth = UUID.randomUUID().toString();
			sessions.put(sauth, merchant);
			JsonObject info = new JsonObject();
			info.addProperty("sauth", sauth);
			return answer(0, "signed in", info);
		}
		JsonObject merchant = sessions.get(p.get("sauth"));
		if (merchant == null) {
			return answer(3, "please sign in", null);
		}
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		JsonArray mySales = sales.computeIfAbsent(merchant, m -> new JsonArray());
		switch (route) {
		case "/shopadmin/index/info":
			JsonObject levels = new JsonObject();
			levels.add("user_level", merchant.get("user_level"));
			levels.add("shop_level", merchant.get("shop_level"));
			return answer(0, "ok", levels);
		case "/shopadmin/index/record":
			JsonObject sale = new JsonObject();
			for (String key : new String[] { "level", "price", "discount_price", "number" }) {
				if (empty(p.get(key))) {
					return answer(1, key + " is required", null);
				}
				sale.addProperty(key, p.get(key));
			}
			sale.addProperty("date", today);
			mySales.add(sale);
			return answer(0, "sale recorded", null);
		case "/shopadmin/index/orderlist":
			JsonArray ofDate = new JsonArray();
			for (JsonElement s : mySales) {
				if (s.getAsJsonObject().get("date").getAsString().equals(p.get("date"))) {
					ofDate.add(s);
				}
			}
			return answer(0, "ok", page(ofDate, p.get("page")));
		}
		return answer(4, "no such address: " + route, null);
	}

	private static JsonArray page(JsonArray all, String page) {
		JsonArray one = new JsonArray();
		int from = (Integer.parseInt(page) - 1) * PAGE;
		for (int i = Math.max(from, 0); i < Math.min(from + PAGE, all.size()); i++) {
			one.add(all.get(i));
		}
		return one;
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static JsonObject answer(int code, String msg, JsonElement data) {
		JsonObject answer = new JsonObject();
		answer.addProperty("code", code);
		answer.addProperty("msg", msg);
		if (data != null) {
			answer.add("data", data);
		}
		return answer;
	}

}
