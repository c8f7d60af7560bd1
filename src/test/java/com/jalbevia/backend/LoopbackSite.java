package com.jalbevia.backend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

/**
 * Serves the given pages, by request path, on 127.0.0.1 and points the JVM's HTTP proxy at them,
 * so the services read them under the real URLs in Constants.
 */
class LoopbackSite implements AutoCloseable {

	private final HttpServer server;

	LoopbackSite(Map<String, String> pages) throws IOException {
		// Port 0 lets the OS pick a free port, which is read back below for the proxy.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String page = pages.get(exchange.getRequestURI().getPath());
			byte[] body = (page == null ? "Not found" : page).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			// Unknown paths get 404; the length is the UTF-8 byte count, not the character count.
			exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// These properties are JVM-wide, and close leaves them set.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@Override
	public void close() {
		// Delay 0 stops at once, not waiting for open exchanges.
		server.stop(0);
	}
}
