/*
 * Exercises ConnectionHandler's two fetch methods against a local HTTP server that is created
 * before each test and stopped after it. Only /data.json answers, with a two-line UTF-8 body.
 * Failures are expected as "NA" from newdata and as null from getjson.
 */
package com.example.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionHandlerTest {
	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, and base is built from the port actually
		// bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/data.json", exchange -> {
			byte[] body = "{\"name\":\n\"Zoë\"}".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void newdataEndsEveryLineWithNewline() {
		// The served body lacks a trailing newline, so the final one shows a newline is appended
		// after every line read.
		assertEquals("{\"name\":\n\"Zoë\"}\n", ConnectionHandler.newdata(base + "/data.json"));
	}

	@Test
	public void newdataAnswersNAForMalformedUrl() {
		assertEquals("NA", ConnectionHandler.newdata("not-a-url"));
	}

	@Test
	public void newdataAnswersNAForNotFound() {
		assertEquals("NA", ConnectionHandler.newdata(base + "/missing"));
	}

	@Test
	public void getjsonDecodesUtf8Lines() {
		assertEquals("{\"name\":\n\"Zoë\"}\n", ConnectionHandler.getjson(base + "/data.json"));
	}

	@Test
	public void getjsonAnswersNullWhenNothingListens() throws Exception {
		int port;
		// Binding then closing a socket yields a port with no listener, so the connection is
		// refused.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			port = socket.getLocalPort();
		}
		assertNull(ConnectionHandler.getjson("http://127.0.0.1:" + port + "/data.json"));
	}
}
