// Stand-in for the game's ranking web service (stubs/): a plain-JDK program on the loopback address.
package rankingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's ranking web service, a plain-JDK program for runs on this machine. It
 * listens on the loopback address and keeps in memory what submit_point.rs is posted; get_ranking.rs
 * answers the ranking computed from it, highest points first. Every ranking is the whole world's
 * of all time, the only one the game asks for.
 * Start: java stubs/host/rankingserver/RankingServer.java [port, default 18765]
 */
public class RankingServer {
	static final String BASE = "/hiyokoshiwake2web/";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static class Entry {
		String userName, countryCode, deviceId, insertTime;
		int userLevel;
		long userPoint;
	}

	final List<Entry> entries = new ArrayList<>();
	final HttpServer server;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18765;
		new RankingServer(port);
		System.out.println("ranking server on http://127.0.0.1:" + port + BASE);
	}

	public RankingServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(BASE + "submit_point.rs", this::submitPoint);
		server.createContext(BASE + "get_ranking.rs", this::getRanking);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	void submitPoint(HttpExchange exchange) throws IOException {
		Map<String, String> form = parse(
				new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		Entry entry = new Entry();
		entry.userName = form.getOrDefault("user_name", "");
		entry.countryCode = form.getOrDefault("country_code", "");
		entry.deviceId = form.getOrDefault("device_id", "");
		entry.insertTime = LocalDateTime.now().format(TIME);
		try {
			entry.userPoint = Long.parseLong(form.get("user_point"));
			entry.userLevel = Integer.parseInt(form.getOrDefault("user_level", "0"));
		} catch (NumberFormatException e) {
			reply(exchange, 400, "{\"error\":\"user_point and user_level must be numbers\"}");
			return;
		}
		synchronized (entries) {
			entries.add(entry);
		}
		reply(exchange, 200, "{\"result\":\"ok\"}");
	}

	void getRanking(HttpExchange exchange) throws IOException {
		String deviceId = parse(exchange.getRequestURI().getRawQuery()).get("device_id");
		List<Entry> ranked;
		synchronized (entries) {
			ranked = new ArrayList<>(entries);
		}
		// Stable: of equal points, the earlier entry ranks higher.
		ranked.sort(Comparator.comparingLong((Entry e) -> e.userPoint).reversed());
		int selfRank = 0;
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < ranked.size(); i++) {
			Entry e = ranked.get(i);
			if (selfRank == 0 && e.deviceId.equals(deviceId)) {
				selfRank = i + 1;
			}
			list.append(i == 0 ? "" : ",").append("{\"userName\":").append(json(e.userName))
					.append(",\"countryCode\":").append(json(e.countryCode))
					.append(",\"userLevel\":").append(e.userLevel)
					.append(",\"userPoint\":").append(e.userPoint)
					.append(",\"insertTime\":").append(json(e.insertTime)).append('}');
		}
		reply(exchange, 200, "{\"self_rank\":" + selfRank + ",\"list_rank\":[" + list + "]}");
	}

	static Map<String, String> parse(String encoded) {
		Map<String, String> params = new HashMap<>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
						URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	static String json(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.append('"').toString();
	}

	static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
