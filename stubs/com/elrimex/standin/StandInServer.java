// Stand-in server: answers the app's API hosts (www.forum.example, city hosts, ...) on 127.0.0.1 only.
package com.elrimex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers every path of the handler table in Routes from what it holds in Store. The app reaches it
 * through the system property "elrimex.server" (communication.ServerAddress), e.g.
 * -Delrimex.server=http://127.0.0.1:8080, which replaces the scheme and host of every URL the app
 * builds. An unknown path answers business code 1 (system busy) with HTTP 200, which the app shows as
 * an error toast; any other status would be taken for a network failure.
 */
public final class StandInServer {

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;

    private StandInServer() {
    }

    /**
     * Starts the server on 127.0.0.1. port 0 takes any free port. Returns the bound port. A second
     * start without stop returns the port already bound.
     */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + created.getAddress().getPort());
        Seed.load(store);
        created.createContext("/", StandInServer::exchange);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            java.lang.Thread thread = new java.lang.Thread(runnable, "standin-server");
            thread.setDaemon(true);
            return thread;
        });
        created.setExecutor(executor);
        created.start();
        server = created;
        return created.getAddress().getPort();
    }

    /** Stops the server and drops everything it held. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            store = null;
        }
    }

    /** The base URL to put in the "elrimex.server" property, or null when stopped. */
    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the server by hand: java com.elrimex.standin.StandInServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int bound = start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + bound
                + " (run the app with -D" + "elrimex.server=http://127.0.0.1:" + bound + ")");
    }

    private static void exchange(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            Request request = Request.read(exchange);
            answer = answer(request);
        } catch (RuntimeException e) {
            answer = Reply.error(ApiError.BUSY, "stand-in server: " + e);
        }
        byte[] body;
        if (answer instanceof byte[]) {
            body = (byte[]) answer;
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object answer(Request request) {
        Routes.Handler handler = Routes.TABLE.get(request.path);
        // A path below a route's own (an upload's name after /standin/file/) goes to that route.
        for (String p = request.path; handler == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            handler = Routes.TABLE.get(p);
        }
        if (handler == null) {
            return Reply.error(ApiError.BUSY, "unknown path " + request.path);
        }
        Store current;
        synchronized (StandInServer.class) {
            current = store;
        }
        if (current == null) {
            return Reply.error(ApiError.BUSY, "server stopped");
        }
        synchronized (current) {
            try {
                return handler.handle(current, request);
            } catch (ApiError e) {
                return Reply.error(e.code, e.getMessage());
            }
        }
    }
}
