package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches the calls below the API base path to the routes registered by the route groups
 * ({@code router.get("student/login", this::login)}): parses the parameters, checks the XAuth
 * signature, runs the route and writes {"code": 0, "info": "成功", "result": ...} with what it
 * returns, or {"code": c, "info": i} for an {@link ApiException}. Unknown paths get HTTP 404, a path
 * called with the wrong method 405, a route that throws anything else 500.
 */
final class Router implements HttpHandler {

    /** A path's handler: returns the result (any object Gson can write, or null for none). */
    interface Route {
        Object handle(ApiRequest req) throws ApiException;
    }

    private final String basePath;
    private final XAuthVerifier verifier;
    private final Gson gson;
    private final Map<String, Route> routes = new HashMap<>();

    Router(String basePath, XAuthVerifier verifier, Gson gson) {
        this.basePath = basePath;
        this.verifier = verifier;
        this.gson = gson;
    }

    void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod().toUpperCase();
            byte[] body = readAll(exchange.getRequestBody());
            if (!path.startsWith(basePath)) {
                send(exchange, 404, envelope(Codes.MODULE_NOTFOUND, Codes.info(Codes.MODULE_NOTFOUND)));
                return;
            }
            String relative = path.substring(basePath.length());
            Route route = routes.get(method + " " + relative);
            if (route == null) {
                boolean otherMethod = routes.containsKey("GET " + relative) || routes.containsKey("POST " + relative);
                send(exchange, otherMethod ? 405 : 404, envelope(Codes.MODULE_NOTFOUND, Codes.info(Codes.MODULE_NOTFOUND)));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            ApiRequest req = new ApiRequest(method, relative, rawPath, host, exchange.getRequestHeaders(),
                    exchange.getRequestURI().getRawQuery(), body);
            JsonObject answer;
            try {
                verifier.verify(req);
                answer = envelope(Codes.SUCCESS, Codes.info(Codes.SUCCESS));
                Object result = route.handle(req);
                if (result != null) {
                    answer.add("result", gson.toJsonTree(result));
                }
            } catch (ApiException e) {
                answer = envelope(e.code, e.getMessage());
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, envelope(Codes.DB_REQFAILED, Codes.info(Codes.DB_REQFAILED)));
        } finally {
            exchange.close();
        }
    }

    private static JsonObject envelope(int code, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("info", info);
        return o;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The app's OkHttp client has a cache; nothing here may be served from it.
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
