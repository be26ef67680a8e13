/*
 * Stand-in for the app's backends (the bbs server www.bbs.example and the card server www.backend.example), which
 * can't be had here. One HTTPS server and one proxy on 127.0.0.1; start() points the JVM's https.proxyHost/
 * https.proxyPort at the proxy, which tunnels each CONNECT to the server, and has HttpsURLConnection trust the test
 * certificate stand-in.p12 (www.bbs.example, www.backend.example), so the app's own addresses stay. It keeps its
 * state in memory, seeded from seed.json beside this file, and computes every answer from the request and that state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class BackendStub implements HttpHandler {

	static final int PAGE = 2;
	public final JsonObject forums;
	private final JsonObject seed;
	private final JsonObject user = new JsonObject();
	private final Map<String, JsonObject> sessions = new HashMap<>();
	private final Map<JsonObject, JsonArray> sales = new HashMap<>();
	private int serial;
	private HttpsServer server;
	private ServerSocket proxy;

	private BackendStub() throws IOException {
		try (FileReader in = new FileReader("stubs/backend/seed.json", StandardCharsets.UTF_8)) {
			seed = JsonParser.parseReader(in).getAsJsonObject();
		}
		forums = seed.getAsJsonObject("forums");
	}

	public static BackendStub start(int port) throws IOException {
		BackendStub stub = new BackendStub();
		SSLContext tls;
		try (InputStream in = new FileInputStream("stubs/backend/stand-in.p12")) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, "stand-in".toCharArray());
			KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			km.init(keys, "stand-in".toCharArray());
			TrustManagerFactory tm = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tm.init(keys);
			tls = SSLContext.getInstance("TLS");
			tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		stub.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		stub.server.setHttpsConfigurator(new HttpsConfigurator(tls));
		stub.server.createContext("/", stub);
		stub.server.start();
		stub.proxy = new ServerSocket(port, 0, stub.server.getAddress().getAddress());
		Thread accept = new Thread(stub::accept);
		accept.setDaemon(true);
		accept.start();
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(stub.proxy.getLocalPort()));
		return stub;
	}

	public void stop() {
		try {
			proxy.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		server.stop(0);
	}

	private void accept() {
		try {
			while (true) {
				Socket client = proxy.accept();
				Thread tunnel = new Thread(() -> tunnel(client));
				tunnel.setDaemon(true);
				tunnel.start();
			}
		} catch (IOException closed) {
			// stop() closed the proxy
		}
	}

	// Reads the CONNECT head up to its blank line, then copies bytes both ways between the client and the server.
	private void tunnel(Socket client) {
		try (Socket c = client; Socket s = new Socket("127.0.0.1", server.getAddress().getPort())) {
			InputStream in = c.getInputStream();
			for (int lineEnds = 0, b; lineEnds < 4 && (b = in.read()) >= 0;) {
				lineEnds = b == '\r' || b == '\n' ? lineEnds + 1 : 0;
			}
			c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			Thread up = new Thread(() -> {
				try {
					in.transferTo(s.getOutputStream());
					s.shutdownOutput();
				} catch (IOException closed) {
					// either side hung up
				}
			});
			up.setDaemon(true);
			up.start();
			s.getInputStream().transferTo(c.getOutputStream());
		} catch (IOException closed) {
			// either side hung up
		}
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
		System.out.println("stand-in: https://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " " + p + " -> " + answer);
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
