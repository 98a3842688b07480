// Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
// that answers every call of network.ApiInterface and the enroll request from the data files in
// stubs/server/data and from what users do.
package com.project.emlenotes.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class StubServer {
    /** Where the data and media files live; a setting, so runs from any folder find them. */
    static final Path HOME = Paths.get(System.getProperty("emle.stub.home", "stubs/server"));

    private static StubServer running;

    final Store store;
    private HttpServer http;
    private int port;
    private boolean stopped;
    private final Map<String, Function<Request, Object>> calls = new HashMap<>();
    private final Gson gson = new Gson();

    private StubServer(int port) throws IOException {
        store = new Store(HOME.resolve("data"));
        new Accounts(store).register(calls);
        new Catalog(store).register(calls);
        new Lessons(store, this).register(calls);
        new Exams(store).register(calls);
        listen(port);
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/v2/", this::call);
        http.createContext("/media/", this::media);
        http.start();
        this.port = http.getAddress().getPort();
        stopped = false;
    }

    /**
     * Starts the server once per process, on a free port unless one is given, and points the
     * app's base-URL setting (emle.base_url) at it. A stopped server starts again on its own port,
     * the one the app was pointed at, keeping its state.
     */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            running = new StubServer(port);
            System.setProperty("emle.base_url", running.baseUrl());
        } else if (running.stopped) {
            running.listen(running.port);
        }
        return running;
    }

    /** Stops answering, as an unreachable backend does, until start is called again. */
    public synchronized void stop() {
        http.stop(0);
        stopped = true;
    }

    public static StubServer get() {
        return running;
    }

    public Store store() {
        return store;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/v2/";
    }

    public String mediaUrl(String file) {
        return "http://127.0.0.1:" + port + "/media/" + file;
    }

    private void call(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/v2/".length());
        Function<Request, Object> handler = calls.get(name);
        if (handler == null) {
            send(exchange, 404, "text/plain", ("no call " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object answer;
        synchronized (store) {
            answer = handler.apply(Request.read(exchange));
        }
        // A text answer (the enroll request's payment key) goes as it is; the rest as JSON.
        if (answer instanceof String) {
            send(exchange, 200, "text/plain; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        Path file = HOME.resolve("media").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, Files.probeContentType(file), Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + server.baseUrl());
    }

    /** A call's fields, from a form, a multipart body or a JSON body. */
    static class Request {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;

        String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        static Request read(HttpExchange exchange) throws IOException {
            Request request = new Request();
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        request.fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            } else if (type.startsWith("multipart/")) {
                request.readMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.startsWith("application/json")) {
                request.json = JsonParser.parseString(text).getAsJsonObject();
            }
            return request;
        }

        private void readMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersStart);
                if (headersEnd < 0 || next < 0) {
                    return;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = between(headers, "name=\"", "\"");
                if (headers.contains("filename=\"")) {
                    files.put(name, content);
                } else {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static String between(String text, String from, String to) {
            int start = text.indexOf(from) + from.length();
            return text.substring(start, text.indexOf(to, start));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
