// Stand-in for the learning portal's website (Constants.URL), which can't be reached from here.
// It answers every request, whatever host its URL names, with <folder>/<path>.html as text/html,
// and 404 where there is no such file. Start it with: java stubs/PortalSite.java stubs/site <port>
// and point a program at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

public class PortalSite {

	public static void main(String[] args) throws IOException {
		Path folder = Path.of(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
		server.createContext("/", exchange -> {
			Path page = folder.resolve(exchange.getRequestURI().getPath().substring(1) + ".html");
			boolean found = Files.isRegularFile(page);
			byte[] body = found ? Files.readAllBytes(page) : "Not found".getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		System.out.println("Stand-in site serving " + folder + " on 127.0.0.1:" + server.getAddress().getPort());
	}
}
