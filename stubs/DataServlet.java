/*
 * DataServlet: a stand-in for the data servlet that the SERVLET source reads.
 * The real servlet is another program and is not part of this driver; this
 * one only serves the files of one folder, so that the driver's SERVLET jobs
 * can run here. GET and POST on /NAME answer with the bytes of the file NAME
 * in the folder (404 where there is none); each request's method, path and
 * body are printed.
 *
 * java stubs/DataServlet.java PORT FOLDER
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

public class DataServlet implements HttpHandler {

	private File folder;

	public DataServlet(File folder) {
		this.folder = folder;
	}

	/**
	 * Serves the files of folder on a port of 127.0.0.1; port 0 takes a free one.
	 */
	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new DataServlet(folder));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("DataServlet: serving " + args[1] + " on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		System.out.println("DataServlet: " + exchange.getRequestMethod() + " " + path + " " + new String(readAll(exchange.getRequestBody()), "UTF-8"));
		File file = new File(folder, path.substring(1));
		if (file.isFile()) {
			byte[] answer = readAll(new FileInputStream(file));
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
		} else {
			exchange.sendResponseHeaders(404, -1);
		}
		exchange.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int length;
		while ((length = in.read(buffer)) != -1) {
			out.write(buffer, 0, length);
		}
		in.close();
		return out.toByteArray();
	}
}
