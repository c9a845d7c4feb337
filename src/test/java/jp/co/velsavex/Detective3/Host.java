/*
 * Test helpers. serve starts a JDK HttpServer on a free loopback port that answers the two JSON
 * paths. It rewrites VelsavexActivity.serverUrl so activities built afterwards read from it, and
 * the caller must stop the returned server. logs collects the message strings Robolectric captured
 * for one Log tag.
 */
package jp.co.velsavex.Detective3;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The tests' side of the host: the game's server on a free port, and the app's Log lines.
 */
class Host {
	// Serves recom.json and splspf.json (null: 404) and points VelsavexActivity.serverUrl there.
	static HttpServer serve(final String recom, final String splspf) throws IOException {
		// Port 0 lets the OS pick a free port, so repeated servers don't collide; a backlog of 0
		// means the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Only the exact paths match. Any other path, or a null body, gets 404 with no body
			// (length -1).
			String body = exchange.getRequestURI().getPath().equals("/recom.json") ? recom
					: exchange.getRequestURI().getPath().equals("/splspf.json") ? splspf : null;
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
				// The length is the UTF-8 byte count, not the character count: most Japanese
				// characters take three bytes.
				exchange.sendResponseHeaders(200, bytes.length);
				exchange.getResponseBody().write(bytes);
			}
			// Closing ends the exchange; without it, the client's read would wait until its
			// timeout.
			exchange.close();
		});
		server.start();
		// This is set after start, once the chosen port is known.
		VelsavexActivity.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		return server;
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		// Returns messages in logging order, or an empty list when the tag never logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
