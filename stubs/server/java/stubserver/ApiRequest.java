package stubserver;

import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One call to the API: its method, its path below the API base (e.g. "student/login"), its decoded
 * parameters (query string first, then an application/x-www-form-urlencoded body) and the raw body
 * for other content types (multipart, for the upload paths).
 */
final class ApiRequest {

    final String method;
    /** Path below the API base, e.g. "student/login". */
    final String path;
    /** The whole path as sent, still percent-encoded, and the Host header (what the signature covers). */
    final String rawPath;
    final String host;
    final Headers headers;
    final String contentType;
    final byte[] body;
    /** Decoded name/value pairs in arrival order; a name may repeat (the app sends univ_id twice). */
    final List<String[]> params;

    ApiRequest(String method, String path, String rawPath, String host, Headers headers, String rawQuery, byte[] body) {
        this.method = method;
        this.path = path;
        this.rawPath = rawPath;
        this.host = host;
        this.headers = headers;
        String type = headers.getFirst("Content-Type");
        this.contentType = type == null ? "" : type.toLowerCase();
        this.body = body;
        List<String[]> list = new ArrayList<>();
        parseForm(rawQuery, list);
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), list);
        }
        this.params = Collections.unmodifiableList(list);
    }

    /** The first value of a parameter, or null. */
    String param(String name) {
        for (String[] p : params) {
            if (p[0].equals(name)) {
                return p[1];
            }
        }
        return null;
    }

    /** The first value of a parameter; refused with -8 when it is missing or blank. */
    String require(String name) throws ApiException {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：缺少" + name);
        }
        return value.trim();
    }

    /** A required integer parameter; refused with -8 when missing or not a number. */
    int requireInt(String name) throws ApiException {
        String value = require(name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：" + name);
        }
    }

    /** A required date parameter, yyyy-MM-dd; refused with -8 when missing or no date. */
    LocalDate requireDate(String name) throws ApiException {
        try {
            return LocalDate.parse(require(name));
        } catch (DateTimeParseException e) {
            throw ApiException.invalid(name);
        }
    }

    private static void parseForm(String text, List<String[]> out) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            out.add(new String[]{decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1))});
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
