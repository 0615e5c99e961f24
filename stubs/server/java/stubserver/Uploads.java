package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The files the app uploads (avatars, feedback pictures, ...): reads the parts of a
 * multipart/form-data call, keeps uploaded files in memory and serves them over HTTP at
 * {@link #PATH} + name, the address the upload paths answer with (so the app's image loader can
 * show them).
 */
final class Uploads implements HttpHandler {

    /** Where uploaded files are served, below the server's address. */
    static final String PATH = "/fieldwork/upload/";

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

        /**
         * The field's text. Retrofit writes a non-file @Part through the app's Gson converter, as
         * JSON (a string in quotes): such a value is read as JSON.
         */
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
        final String contentType;
        final byte[] data;

        StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** The parts of a multipart/form-data call; -8 when the call is not one. */
    static List<Part> parse(ApiRequest req) throws ApiException {
        String boundary = null;
        if (req.contentType.startsWith("multipart/form-data")) {
            for (String item : req.headers.getFirst("Content-Type").split(";")) {
                String t = item.trim();
                if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = t.substring("boundary=".length()).replace("\"", "");
                }
            }
        }
        if (boundary == null) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：需要multipart/form-data");
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        byte[] body = req.body;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String name = null;
            String filename = null;
            String type = null;
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            // The part's data ends before the CRLF that precedes the next delimiter.
            parts.add(new Part(name, filename, type, Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2))));
            pos = next;
        }
        return parts;
    }

    /** The file part named name; -8 when it is missing or empty. */
    static Part requireFile(List<Part> parts, String name) throws ApiException {
        for (Part p : parts) {
            if (name.equals(p.name) && p.filename != null && p.data.length > 0) {
                return p;
            }
        }
        throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：缺少" + name);
    }

    /**
     * Keeps an uploaded file under a new name in folder and returns its address on this server (as
     * the app reached it).
     */
    String store(ApiRequest req, String folder, Part file) {
        byte[] b = new byte[8];
        random.nextBytes(b);
        StringBuilder name = new StringBuilder(folder).append('/').append(System.currentTimeMillis()).append('_');
        for (byte x : b) {
            name.append(String.format("%02x", x));
        }
        int dot = file.filename.lastIndexOf('.');
        if (dot >= 0 && file.filename.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")) {
            name.append(file.filename.substring(dot).toLowerCase(Locale.ROOT));
        }
        // The app sends its files as "multipart/form-data"; they are served by their name's type.
        String type = file.contentType != null && !file.contentType.startsWith("multipart/") ? file.contentType
                : URLConnection.guessContentTypeFromName(name.toString());
        files.put(name.toString(), new StoredFile(type, file.data));
        return "http://" + req.host + PATH + name;
    }

    /** Whether the bytes start like a JPEG, PNG, GIF, BMP or WebP image. */
    static boolean isImage(byte[] d) {
        return startsWith(d, 0xFF, 0xD8, 0xFF) || startsWith(d, 0x89, 'P', 'N', 'G') || startsWith(d, 'G', 'I', 'F', '8')
                || startsWith(d, 'B', 'M') || (startsWith(d, 'R', 'I', 'F', 'F') && d.length > 12 && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P');
    }

    private static boolean startsWith(byte[] d, int... prefix) {
        if (d.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if ((d[i] & 0xff) != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /** Whether url is the address of a file uploaded to this server. */
    boolean has(String url) {
        int at = url.indexOf(PATH);
        return at >= 0 && files.containsKey(url.substring(at + PATH.length()));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            StoredFile file = files.get(exchange.getRequestURI().getPath().substring(PATH.length()));
            if (file == null || !"GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", file.contentType != null ? file.contentType : "application/octet-stream");
            exchange.sendResponseHeaders(200, file.data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file.data);
            }
        } finally {
            exchange.close();
        }
    }

    private static String attribute(String header, String attr) {
        for (String item : header.split(";")) {
            String t = item.trim();
            if (t.startsWith(attr + "=")) {
                return t.substring(attr.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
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
