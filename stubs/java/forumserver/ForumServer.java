// Stand-in for the forum's own server, which can't be had: serves the endpoints the app calls
// (paths and shapes from the Retrofit interfaces and entity beans in src/main/java) from an
// in-memory store seeded from stubs/data/forum-seed.json.
package forumserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * HTTP server on a free port of 127.0.0.1. Start it with {@link #start()} (seed from the system
 * property forum.seed, else stubs/data/forum-seed.json), point the app at {@link #baseUrl()}, and
 * {@link #stop()} it when done. Every answer is {"code", "msg", "data"} as BaseResponse reads it.
 */
public class ForumServer {

    public static final Gson GSON = new Gson();

    public final Store store;
    private String seedFile;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    private ForumServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        new AccountRoutes(this);
        new FeedRoutes(this);
        new TopicRoutes(this);
        new MessageRoutes(this);
        new GameRoutes(this);
        new CircleRoutes(this);
        new GameInfoRoutes(this);
        new EvaluateRoutes(this);
        new SearchRoutes(this);
        new MineRoutes(this);
    }

    public static ForumServer start() throws IOException {
        return start(System.getProperty("forum.seed", "stubs/data/forum-seed.json"));
    }

    public static ForumServer start(String seedFile) throws IOException {
        ForumServer server = new ForumServer(new Store());
        server.seedFile = seedFile;
        server.http.start();
        server.store.baseUrl = server.baseUrl();
        server.reseed();
        return server;
    }

    /**
     * How fast files (game packages) are sent, in bytes a second, as over a slow network; 0 sends
     * them at once. Back to 0 on reseed.
     */
    public volatile int fileBytesPerSecond;

    /** Puts the store back to the seed's state, as a freshly started server has it. */
    public void reseed() throws IOException {
        fileBytesPerSecond = 0;
        store.replaceWith(Store.load(seedFile, store.baseUrl));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The last sign-in code sent to a phone number (what the SMS would have carried).
     */
    public String smsCode(String phone) {
        return store.smsCodes.get(phone);
    }

    public interface Handler {
        Object handle(Call call);
    }

    /**
     * Registers a handler for a method and a path such as "circle/{id}".
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path.split("/"), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file = store.files.get(path.substring("/files/".length()));
            // A range "bytes=from-" or "bytes=from-to" is answered with that part (206), as a
            // download that resumes asks for the rest.
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = 0;
            int to = file == null ? 0 : file.length - 1;
            boolean part = file != null && range != null && range.matches("bytes=\\d+-\\d*");
            if (part) {
                String[] ends = range.substring("bytes=".length()).split("-", -1);
                from = Integer.parseInt(ends[0]);
                to = ends[1].isEmpty() ? to : Math.min(to, Integer.parseInt(ends[1]));
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
            }
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.sendResponseHeaders(file == null ? 404 : from > to ? 416 : part ? 206 : 200,
                    file == null || from > to ? -1 : to - from + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                int rate = fileBytesPerSecond;
                for (int at = from; file != null && !head && at <= to; ) {
                    int n = Math.min(to + 1 - at, rate > 0 ? Math.max(1, rate / 10) : to + 1 - at);
                    out.write(file, at, n);
                    out.flush();
                    at += n;
                    if (rate > 0 && at <= to) {
                        sleep(100);
                    }
                }
            }
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Call call = new Call(exchange, store);
            Route route = find(call);
            if (route == null) {
                throw new Failure(404, "no such endpoint: " + call.method + " " + call.path);
            }
            // One call at a time reads or changes the store, so no answer copies a row that
            // another call is writing.
            Object data;
            JsonElement tree;
            synchronized (store) {
                data = route.handler.handle(call);
                tree = data == null || data instanceof Page ? JsonNull.INSTANCE : GSON.toJsonTree(data);
            }
            if (data instanceof Page) {
                byte[] html = ((Page) data).html.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, html.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(html);
                }
                return;
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "success");
            answer.add("data", tree);
        } catch (Failure failure) {
            answer.addProperty("code", failure.code);
            answer.addProperty("msg", failure.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 500);
            answer.addProperty("msg", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Route find(Call call) {
        String[] parts = call.path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(call.method) || route.parts.length != parts.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) {
                    vars.put(p.substring(1, p.length() - 1), parts[i]);
                } else {
                    match = p.equals(parts[i]);
                }
            }
            if (match) {
                call.pathVars.putAll(vars);
                return route;
            }
        }
        return null;
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String[] parts, Handler handler) {
            this.method = method;
            this.parts = parts;
            this.handler = handler;
        }
    }

    /**
     * An answer that is a web page (sent as it is, not in the JSON envelope).
     */
    public static class Page {
        public final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /**
     * An answer with a code other than 200.
     */
    public static class Failure extends RuntimeException {
        public final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * One request: method, path without the leading slash, query, JSON body, path variables, and
     * the signed-in user from the satoken header (null when signed out).
     */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> pathVars = new HashMap<>();
        public final JsonElement body;
        public final byte[] raw;
        public final String userId;

        Call(HttpExchange exchange, Store store) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    }
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                raw = readAll(in);
            }
            JsonElement parsed;
            try {
                String text = new String(raw, StandardCharsets.UTF_8);
                parsed = text.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (RuntimeException notJson) {
                parsed = JsonNull.INSTANCE;
            }
            body = parsed;
            String token = exchange.getRequestHeaders().getFirst("satoken");
            userId = token == null ? null : store.tokens.get(token);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        public String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        public int qInt(String name, int fallback) {
            String v = q(name);
            return v == null ? fallback : Integer.parseInt(v);
        }

        public boolean qBool(String name) {
            return "true".equals(q(name));
        }

        public String var(String name) {
            return pathVars.get(name);
        }

        public JsonObject bodyObject() {
            if (body == null || !body.isJsonObject()) {
                throw new Failure(400, "a JSON object body is required");
            }
            return body.getAsJsonObject();
        }

        public String bodyString(String name) {
            JsonElement e = bodyObject().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /**
         * Whether a like or collect sets its mark: operateType SUB, or OPERATE_SUB as the app sends
         * for comments and replies, clears it.
         */
        public boolean marks() {
            String type = bodyString("operateType");
            return !"SUB".equals(type) && !"OPERATE_SUB".equals(type);
        }

        /**
         * The signed-in user; a signed-out call fails with 401.
         */
        public String user() {
            if (userId == null) {
                throw new Failure(401, "not signed in");
            }
            return userId;
        }
    }
}
