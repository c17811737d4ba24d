package site;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the student club website: an HTTP proxy on 127.0.0.1 that answers a GET of
 * http://HOST/PATH/ with the file FOLDER/HOST/PATH/index.html, and 404 where there is none.
 * Start: java stubs/site/StudentClubSite.java PORT FOLDER
 */
public class StudentClubSite {
	public static HttpServer start(int port, Path folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			Path file = folder.resolve(uri.getHost() + uri.getPath()).resolve("index.html");
			boolean found = Files.isRegularFile(file);
			byte[] body = found ? Files.readAllBytes(file) : new byte[0];
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("Student club site on port " + server.getAddress().getPort());
	}
}
