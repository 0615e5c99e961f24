package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The server's files (the pictures the seed names, such as a university's start-up picture):
 * GET {@link #PATH}NAME answers the file stubs/server/files/NAME (on the classpath as
 * /stubserver/files/NAME), or HTTP 404. Seed URLs that are paths below {@link #PATH} are made
 * absolute on this server by {@link Store#url}.
 */
final class StaticFiles implements HttpHandler {

    static final String PATH = "/fieldwork/files/";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(PATH.length());
            InputStream in = name.matches("[\\w.-]+") && "GET".equals(exchange.getRequestMethod())
                    ? StaticFiles.class.getResourceAsStream("/stubserver/files/" + name) : null;
            if (in == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes;
            try (InputStream file = in) {
                bytes = file.readAllBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
