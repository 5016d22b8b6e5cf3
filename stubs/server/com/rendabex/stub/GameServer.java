package com.rendabex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the game's server, which is not to be had: an HTTP server on loopback that answers
 * each posted request with the reply file named after its command (&lt;cmd&gt;), CMD.xml in the
 * replies folder, or 404 when there is none. It prints and keeps each request body.
 * Run alone: GameServer [port] [replies folder].
 */
public final class GameServer {
	private static final Pattern COMMAND = Pattern.compile("<cmd>(.*?)</cmd>");
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;
	private volatile File replies;

	public GameServer(int port, File replies) throws IOException {
		this.replies = replies;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** Starts on a free port with the replies that ship beside this file. */
	public static GameServer start() throws IOException {
		return new GameServer(0, new File("stubs/server/replies"));
	}

	/** host:port, the value of the "rendabex.server" setting. */
	public String address() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	/** Answers from another folder from now on. */
	public void setReplies(File replies) {
		this.replies = replies;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		System.out.println("[game server] " + body);
		requests.add(body);
		Matcher matcher = COMMAND.matcher(body);
		File reply = new File(replies, (matcher.find() ? matcher.group(1) : "") + ".xml");
		byte[] bytes = reply.isFile() ? Files.readAllBytes(reply.toPath()) : new byte[0];
		exchange.sendResponseHeaders(reply.isFile() ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				new File(args.length > 1 ? args[1] : "stubs/server/replies"));
		System.out.println("game server on " + server.address());
	}
}
