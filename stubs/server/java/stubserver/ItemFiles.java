package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The files students attach to their items (file/uploaditmfile): reads the parts of a
 * multipart/form-data call, keeps each uploaded file in memory with its owner, and serves it over
 * HTTP at {@link #PATH} + its name, the address the upload answers with and the items refer to.
 */
final class ItemFiles implements HttpHandler {

    /** Where the files are served, below the server's address. */
    static final String PATH = "/fieldwork/itmfile/";

    /** One part of a multipart body: a field, or a file when it has a file name. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        /** The field's text; Retrofit writes a non-file part through Gson, as JSON (a string in quotes). */
        String text() {
            String text = new String(data, StandardCharsets.UTF_8);
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("application/json")) {
                try {
                    JsonElement json = JsonParser.parseString(text);
                    return json.isJsonPrimitive() ? json.getAsString() : text;
                } catch (RuntimeException e) {
                    return text;
                }
            }
            return text;
        }
    }

    private static final class StoredFile {
        final String ownerId;
        final String contentType;
        final byte[] data;

        StoredFile(String ownerId, String contentType, byte[] data) {
            this.ownerId = ownerId;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    /** Keeps a file of a student; returns its name. */
    String add(String ownerId, String filename, byte[] data) {
        String suffix = "";
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        if (dot >= 0 && filename.length() - dot <= 6) {
            suffix = filename.substring(dot).toLowerCase(Locale.ROOT);
        }
        String name = "itm" + counter.incrementAndGet() + suffix;
        String type = URLConnection.guessContentTypeFromName(name);
        files.put(name, new StoredFile(ownerId, type != null ? type : "application/octet-stream", data));
        return name;
    }

    /** The address of a file as the app reaches this server. */
    static String url(ApiRequest req, String name) {
        return "http://" + req.host + PATH + name;
    }

    /** The name of the file of a student at this address of this server, or null when there is none. */
    String nameOf(ApiRequest req, String url, String ownerId) {
        String prefix = "http://" + req.host + PATH;
        if (url == null || !url.startsWith(prefix)) {
            return null;
        }
        String name = url.substring(prefix.length());
        StoredFile file = files.get(name);
        return file != null && file.ownerId.equals(ownerId) ? name : null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            StoredFile file = "GET".equalsIgnoreCase(exchange.getRequestMethod())
                    ? files.get(exchange.getRequestURI().getPath().substring(PATH.length())) : null;
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", file.contentType);
            exchange.sendResponseHeaders(200, file.data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file.data);
            }
        } finally {
            exchange.close();
        }
    }

    /** The parts of a multipart/form-data call; -1500 when the call is not one or is malformed. */
    static List<Part> parse(ApiRequest req) throws ApiException {
        String boundary = null;
        String type = req.headers.getFirst("Content-Type");
        if (req.contentType.startsWith("multipart/form-data")) {
            for (String item : type.split(";")) {
                item = item.trim();
                if (item.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = item.substring("boundary=".length()).replace("\"", "");
                }
            }
        }
        if (boundary == null || boundary.isEmpty()) {
            throw new ApiException(Codes.FILE_UPLOADFAILED);
        }
        byte[] body = req.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return parts;
            }
            start = skipLineBreak(body, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                break;
            }
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            // The part's data ends before the line break that precedes the next delimiter.
            int dataEnd = next >= 2 && body[next - 2] == '\r' && body[next - 1] == '\n' ? next - 2 : next;
            parts.add(new Part(name, filename, partType, Arrays.copyOfRange(body, headersEnd + 4, dataEnd)));
            at = next;
        }
        throw new ApiException(Codes.FILE_UPLOADFAILED);
    }

    private static String attribute(String header, String key) {
        for (String item : header.split(";")) {
            item = item.trim();
            if (item.startsWith(key + "=")) {
                return item.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] body, int at) {
        if (at + 1 < body.length && body[at] == '\r' && body[at + 1] == '\n') {
            return at + 2;
        }
        return at;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
