/*
 * Adds an Authorization header to every outgoing request, signed from that request's own method,
 * URL, query and form fields. intercept builds the six oauth_ values in a fixed order and collects
 * every parameter through add, which percent-encodes each name and value. It then passes them to
 * sign, which sorts them, builds the base string and computes the HMAC-SHA1 key and digest. The
 * signature is added to the same ordered map only after signing, so it is never part of its own
 * input. The header is written from that map and replaces any Authorization header already set.
 */
package com.jalnezo.medical.retrofit;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

/**
 * xAuth签名: signs every request for the app's server with the app's consumer key and access token
 * (see {@link Constants}). The signature is the OAuth 1.0 HMAC-SHA1 one (RFC 5849, section 3.4),
 * sent under the header scheme "XAuth":
 * <pre>
 * Authorization: XAuth oauth_consumer_key="CONSUMER_KEY", oauth_token="ACCESS_TOKEN",
 *     oauth_signature_method="HMAC-SHA1", oauth_timestamp="unix seconds", oauth_nonce="32 hex digits",
 *     oauth_version="1.0", oauth_signature="base64 signature"
 * </pre>
 * <ul>
 * <li>Parameters: every query parameter (duplicates included; a name without value counts as empty),
 * every field of a form body ({@link FormBody}; multipart parts are not signed) and the six oauth_
 * values above, each name and value decoded and then percent-encoded (RFC 3986: all but
 * {@code A-Z a-z 0-9 - . _ ~}, UTF-8, upper-case hex), sorted by encoded name, then encoded value,
 * and joined as {@code name=value} with '&amp;'.</li>
 * <li>Base string: {@code METHOD & enc(base URI) & enc(parameters)}, the base URI being
 * {@code scheme://host[:port]/encoded/path} in lower-case scheme and host, the port only when not the
 * scheme's default, no query.</li>
 * <li>Key: {@code enc(CONSUMER_SECRET) & enc(TOKEN_SECRET)}; signature: Base64 of HMAC-SHA1(key,
 * base string).</li>
 * </ul>
 * The server rebuilds the base string from the request it receives and refuses a missing or unknown
 * key or token, a nonce already used, or a signature that does not match (codes -3, -4 and -5 of
 * HttpResultEnMsg). It runs after the basic-parameter interceptor, so the client_version, uuid, brand
 * and login parameters are signed too.
 */
public class XAuthSignInterceptor implements Interceptor {

    /**
     * The header value starts with this word and a single space; intercept uses its length to tell
     * when the first pair has been written.
     */
    public static final String SCHEME = "XAuth";

    /**
     * The request itself is not changed apart from the header, so the body and URL the server
     * receives are exactly the ones that were signed.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A LinkedHashMap keeps insertion order, so the header always lists the pairs in the order
        // they are put here, with oauth_signature last.
        Map<String, String> oauth = new LinkedHashMap<>();
        oauth.put("oauth_consumer_key", Constants.CONSUMER_KEY);
        oauth.put("oauth_token", Constants.ACCESS_TOKEN);
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        // Whole seconds since the epoch. For example, 1,700,000,000,123 ms becomes 1700000000.
        oauth.put("oauth_timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // UUID.randomUUID draws on SecureRandom, so the nonce does not depend on the clock.
        oauth.put("oauth_nonce", UUID.randomUUID().toString().replace("-", ""));
        oauth.put("oauth_version", "1.0");

        // A list rather than a map, so a repeated name such as two "id" query parameters
        // contributes two pairs, as the signature rules require.
        List<String[]> params = new ArrayList<>();
        HttpUrl url = request.url();
        // queryParameterName and queryParameterValue return decoded text, so each pair is encoded
        // exactly once by add. A value-less parameter comes back as null and add turns it into "".
        for (int i = 0; i < url.querySize(); i++) {
            add(params, url.queryParameterName(i), url.queryParameterValue(i));
        }
        // Only a FormBody's fields are signed. A JSON or multipart body leaves the parameter set
        // at query plus oauth_ values.
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                add(params, form.name(i), form.value(i));
            }
        }
        // The oauth_ values join the signed set here, before oauth_signature exists in the map.
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            add(params, e.getKey(), e.getValue());
        }
        // Runs after the loop above, so the signature pair lands last in the header and is
        // excluded from the set it signs.
        oauth.put("oauth_signature", sign(request.method(), baseUri(url), params,
                Constants.CONSUMER_SECRET, Constants.TOKEN_SECRET));

        // Starts from "XAuth " with a length of 6. Any later length above 6 means a pair is
        // already present.
        StringBuilder header = new StringBuilder(SCHEME).append(' ');
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            // Adds the separator before every pair except the first.
            if (header.length() > SCHEME.length() + 1) {
                header.append(", ");
            }
            // Each value is percent-encoded again for the header. The nonce, timestamp and version
            // are unreserved and pass through unchanged, while '+', '/' and '=' in the base64
            // signature become %2B, %2F and %3D.
            header.append(e.getKey()).append("=\"").append(encode(e.getValue())).append('"');
        }
        // header() rather than addHeader(), so an existing Authorization header is replaced, not
        // duplicated.
        return chain.proceed(request.newBuilder().header("Authorization", header.toString()).build());
    }

    /**
     * scheme://host[:port]/path of the URL, as signed.
     */
    private static String baseUri(HttpUrl url) {
        // Lower-cases the scheme and host only; the path keeps its case.
        String uri = url.scheme().toLowerCase(Locale.US) + "://" + url.host().toLowerCase(Locale.US);
        // Omits the scheme's default port. For example, https on 443 gives no port, https on 8443
        // appends ":8443", and http on 80 gives none.
        if (url.port() != HttpUrl.defaultPort(url.scheme())) {
            uri += ":" + url.port();
        }
        // encodedPath keeps the path's existing escapes. The whole base URI is then encoded once
        // more inside sign.
        return uri + url.encodedPath();
    }

    /**
     * Base64 HMAC-SHA1 signature of the request described by method, base URI and decoded params.
     */
    private static String sign(String method, String baseUri, List<String[]> params, String consumerSecret,
                       String tokenSecret) throws IOException {
        // Sorts a copy so the caller's list keeps its insertion order.
        List<String[]> sorted = new ArrayList<>(params);
        // Pairs are already encoded, so the comparison runs over ASCII text and matches byte
        // order. For example, "a"="10" sorts before "a"="2" because '1' comes before '2'.
        Collections.sort(sorted, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                // Ties on the name fall back to the value, which gives repeated names a fixed
                // order.
                int c = a[0].compareTo(b[0]);
                return c != 0 ? c : a[1].compareTo(b[1]);
            }
        });
        // Joins the sorted pairs as name=value with '&', for example "a=1&b=x%20y", without
        // re-encoding them.
        StringBuilder normalized = new StringBuilder();
        for (String[] p : sorted) {
            if (normalized.length() > 0) {
                normalized.append('&');
            }
            normalized.append(p[0]).append('=').append(p[1]);
        }
        // The method is upper-cased, and both the base URI and the joined parameters are encoded,
        // so their '&' and '=' become %26 and %3D. The only bare '&' characters are the two
        // separators.
        String base = method.toUpperCase(Locale.US) + "&" + encode(baseUri) + "&" + encode(normalized.toString());
        // The secrets are encoded and joined with '&'. With an empty token secret the key still
        // ends in '&'.
        String key = encode(consumerSecret) + "&" + encode(tokenSecret);
        // A fresh Mac is made on every call, so no signing state is shared between threads.
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            // The key and base string are turned into UTF-8 bytes, and okio's ByteString produces
            // standard base64 with padding.
            return ByteString.of(mac.doFinal(base.getBytes("UTF-8"))).base64();
        } catch (GeneralSecurityException e) {
            // Wraps the checked security failure in an IOException, the only checked exception
            // intercept may throw, so the call fails through OkHttp's normal error path.
            throw new IOException("HMAC-SHA1 unavailable", e);
        }
    }

    /**
     * Adds a decoded name and value, both percent-encoded; a missing value counts as empty.
     */
    private static void add(List<String[]> params, String name, String value) throws IOException {
        // A null name is not guarded and would fail in encode; only a null value is replaced with
        // "".
        params.add(new String[]{encode(name), encode(value == null ? "" : value)});
    }

    /**
     * RFC 3986 percent-encoding of the UTF-8 bytes of s.
     */
    private static String encode(String s) throws UnsupportedEncodingException {
        StringBuilder out = new StringBuilder();
        // Works on UTF-8 bytes, so one non-ASCII character can become several escapes. For
        // example, "é" is the bytes C3 A9 and becomes %C3%A9.
        for (byte b : s.getBytes("UTF-8")) {
            // The mask turns the signed Java byte into 0–255. Without it, byte 0xC3 would read as
            // -61 and fail the range checks.
            int c = b & 0xff;
            // Keeps only the RFC 3986 unreserved characters. Everything else, including space, '+'
            // and '*', is escaped; a space becomes %20, never '+'.
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                    || c == '-' || c == '.' || c == '_' || c == '~') {
                out.append((char) c);
            } else {
                // Writes the high and low nibble as hex digits, upper-cased because forDigit
                // returns lower case. For example, 0x2F becomes %2F.
                out.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
            }
        }
        return out.toString();
    }
}
