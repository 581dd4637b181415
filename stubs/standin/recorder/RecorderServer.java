/*
 * Stand-in for the video recorder (a device) that com.dallatia.network talks to. It is an HTTP
 * server on 127.0.0.1 that takes the library's POST paths and answers from an in-memory store:
 * a ".../Set" stores the request's "data" under its path, the matching ".../Get" returns what was
 * stored, a ".../Range" returns the limits seeded for it. Paths that need more than that (key
 * material, searches, progress, commands) get a Route from the route groups installed below.
 * It can also be told to fail the next request with an HTTP status and body.
 */
package standin.recorder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class RecorderServer {

    /** Answers one path. */
    public interface Route {
        Reply handle(Request request);
    }

    /** One request as the device saw it. */
    public static class Request {
        public final String path;
        public final String body;
        public final Map<String, String> headers;

        Request(String path, String body, Map<String, String> headers) {
            this.path = path;
            this.body = body;
            this.headers = headers;
        }

        /** Header value by lower-case name, or null when the request had none. */
        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The "data" member of the body, or an empty object. */
        public JsonObject data() {
            JsonElement d = json().get("data");
            return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        }
    }

    /** Status and body of one reply. */
    public static class Reply {
        public final int status;
        public final String body;

        public Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    public static final Gson GSON = new Gson();
    /** The device's video channels: the one count that device info, every per-channel page and every range use. */
    static final List<String> CHANNELS = Arrays.asList("CH1", "CH2");

    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> store = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> ranges = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private volatile Reply nextFailure;

    public RecorderServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.setExecutor(Executors.newCachedThreadPool());
        installRoutes();
        http.start();
    }

    /** The route groups, one per part of the device's API. */
    private void installRoutes() {
        CoreRoutes.install(this);
        AlarmRoutes.install(this);
        SystemRoutes.install(this);
        StorageRoutes.install(this);
        AiRoutes.install(this);
        PreviewRoutes.install(this);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The limits a ".../Range" under this prefix answers. */
    public void range(String prefix, JsonElement limits) {
        ranges.put(prefix, limits);
    }

    /** The limits seeded for a prefix, or null. */
    public JsonElement limits(String prefix) {
        return ranges.get(prefix);
    }

    /** Stores data under a prefix, as a ".../Set" would. */
    public void put(String prefix, JsonElement data) {
        store.put(prefix, data);
    }

    /** What is stored under a prefix, or null. */
    public JsonElement stored(String prefix) {
        return store.get(prefix);
    }

    /** The next request gets this status and body, whatever its path. */
    public void failNext(int status, String body) {
        nextFailure = new Reply(status, body);
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public Request lastRequest() {
        synchronized (requests) {
            return requests.isEmpty() ? null : requests.get(requests.size() - 1);
        }
    }

    /** {"result":"success","data":data} */
    public static Reply ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add("data", data == null ? new JsonObject() : data);
        return new Reply(200, o.toString());
    }

    public static Reply ok() {
        return ok(new JsonObject());
    }

    public static JsonElement toJson(Object o) {
        return o == null ? JsonNull.INSTANCE : GSON.toJsonTree(o);
    }

    private Reply answer(Request request) {
        Reply failure = nextFailure;
        if (failure != null) {
            nextFailure = null;
            return failure;
        }
        Route route = routes.get(request.path);
        if (route != null) {
            return route.handle(request);
        }
        String path = request.path;
        int slash = path.lastIndexOf('/');
        String prefix = slash > 0 ? path.substring(0, slash) : path;
        String verb = path.substring(slash + 1);
        if ("Set".equals(verb)) {
            store.put(prefix, request.data());
            return ok();
        }
        if ("Get".equals(verb)) {
            return ok(store.get(prefix));
        }
        if ("Range".equals(verb)) {
            return ok(ranges.get(prefix));
        }
        return new Reply(404, "");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new ConcurrentHashMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            if (h.getValue() != null && !h.getValue().isEmpty()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        Request request = new Request(exchange.getRequestURI().getPath(), read(exchange.getRequestBody()), headers);
        requests.add(request);
        Reply reply;
        try {
            reply = answer(request);
        } catch (RuntimeException e) {
            reply = new Reply(500, "{\"result\":\"failed\"}");
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
