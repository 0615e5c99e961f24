/*
 * Stands in for the server's XAuth check. verify parses the Authorization header, requires every
 * oauth field plus the seed's consumer key and access token, rebuilds the base string from the
 * request's parameters and the header fields, and compares its HMAC-SHA1 with the sent signature.
 * Only a request that passes records its consumer key and nonce pair. The nonce set is shared by
 * all calls under its own lock, and past NONCES_KEPT it drops its oldest entry, so a nonce that
 * old is accepted again.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Checks the XAuth signature the app's XAuthSignInterceptor puts on every request: the OAuth 1.0
 * HMAC-SHA1 signature (RFC 5849, section 3.4) under the header scheme "XAuth",
 * {@code Authorization: XAuth oauth_consumer_key="..", oauth_token="..", oauth_signature_method="HMAC-SHA1",
 * oauth_timestamp="..", oauth_nonce="..", oauth_version="1.0", oauth_signature=".."}.
 * <p>
 * The base string is {@code METHOD & enc("http://" + Host header + raw path) & enc(params)}, params
 * being the query and form parameters plus the oauth_ values other than the signature, each name and
 * value percent-encoded (RFC 3986), sorted by name then value and joined as name=value with '&amp;'.
 * The key is {@code enc(consumer_secret) & enc(token_secret)}, both from the seed's "xauth" block
 * (the same values as the app's Constants). Refusals: header, field, consumer key or access token
 * missing or unknown -3; signature wrong -5; nonce used before -4 (the last 10000 are kept). The
 * timestamp is signed but its age is not checked: under Robolectric the app's clock is virtual.
 */
final class XAuthVerifier {

    private static final String SCHEME = "XAuth";
    private static final int NONCES_KEPT = 10000;

    private final Seed.XAuth keys;
    private final Set<String> nonces = new LinkedHashSet<>();

    XAuthVerifier(Seed.XAuth keys) {
        this.keys = keys;
    }

    /** Refuses the request unless it carries a valid XAuth signature with a nonce not seen before. */
    void verify(ApiRequest req) throws ApiException {
        Map<String, String> oauth = parseHeader(req.headers.getFirst("Authorization"));
        String signature = oauth.remove("oauth_signature");
        oauth.remove("realm");
        for (String name : new String[]{"oauth_consumer_key", "oauth_token", "oauth_signature_method", "oauth_timestamp", "oauth_nonce"}) {
            if (oauth.get(name) == null || oauth.get(name).isEmpty()) {
                throw new ApiException(Codes.XAUTH_UNSETPARAMS);
            }
        }
        if (signature == null || !keys.consumer_key.equals(oauth.get("oauth_consumer_key"))
                || !keys.access_token.equals(oauth.get("oauth_token"))
                || !"HMAC-SHA1".equals(oauth.get("oauth_signature_method"))
                || !oauth.get("oauth_timestamp").matches("\\d+")
                || (oauth.containsKey("oauth_version") && !"1.0".equals(oauth.get("oauth_version")))) {
            throw new ApiException(Codes.XAUTH_UNSETPARAMS);
        }
        List<String[]> params = new ArrayList<>();
        for (String[] p : req.params) {
            params.add(new String[]{encode(p[0]), encode(p[1])});
        }
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            params.add(new String[]{encode(e.getKey()), encode(e.getValue())});
        }
        // The scheme is always http, whereas RFC 5849 signs the request's actual scheme and leaves
        // out a default port; here any port in the Host header is signed as it stands.
        String expected = sign(req.method, "http://" + req.host.toLowerCase(Locale.ROOT) + req.rawPath, params);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8))) {
            throw new ApiException(Codes.XAUTH_INVALIDSIGNATURE);
        }
        synchronized (nonces) {
            if (!nonces.add(oauth.get("oauth_consumer_key") + ":" + oauth.get("oauth_nonce"))) {
                throw new ApiException(Codes.XAUTH_INVALIDNONCE);
            }
            if (nonces.size() > NONCES_KEPT) {
                Iterator<String> oldest = nonces.iterator();
                oldest.next();
                oldest.remove();
            }
        }
    }

    private String sign(String method, String baseUri, List<String[]> params) {
        Collections.sort(params, (a, b) -> {
            int c = a[0].compareTo(b[0]);
            return c != 0 ? c : a[1].compareTo(b[1]);
        });
        StringBuilder normalized = new StringBuilder();
        for (String[] p : params) {
            normalized.append(normalized.length() > 0 ? "&" : "").append(p[0]).append('=').append(p[1]);
        }
        String base = method.toUpperCase(Locale.ROOT) + "&" + encode(baseUri) + "&" + encode(normalized.toString());
        String key = encode(keys.consumer_secret) + "&" + encode(keys.token_secret);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The name/value pairs of an "XAuth k="v", ..." header, values percent-decoded; -3 if absent or malformed. */
    private static Map<String, String> parseHeader(String header) throws ApiException {
        if (header == null || !header.regionMatches(true, 0, SCHEME + " ", 0, SCHEME.length() + 1)) {
            throw new ApiException(Codes.XAUTH_UNSETPARAMS);
        }
        Map<String, String> out = new HashMap<>();
        for (String part : header.substring(SCHEME.length() + 1).split(",")) {
            String item = part.trim();
            int eq = item.indexOf('=');
            if (eq <= 0 || item.length() < eq + 3 || item.charAt(eq + 1) != '"' || !item.endsWith("\"")) {
                throw new ApiException(Codes.XAUTH_UNSETPARAMS);
            }
            out.put(item.substring(0, eq), percentDecode(item.substring(eq + 2, item.length() - 1)));
        }
        return out;
    }

    /** RFC 3986 percent-encoding of the UTF-8 bytes of s. */
    private static String encode(String s) {
        StringBuilder out = new StringBuilder();
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '-' || c == '.' || c == '_' || c == '~') {
                out.append((char) c);
            } else {
                out.append(String.format("%%%02X", c));
            }
        }
        return out.toString();
    }

    /** Percent-decoding without the form rule that '+' means space. */
    private static String percentDecode(String s) throws ApiException {
        byte[] out = new byte[s.length()];
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%') {
                try {
                    out[n++] = (byte) Integer.parseInt(s.substring(i + 1, i + 3), 16);
                } catch (RuntimeException e) {
                    throw new ApiException(Codes.XAUTH_UNSETPARAMS);
                }
                i += 2;
            } else {
                out[n++] = (byte) c;
            }
        }
        return new String(out, 0, n, StandardCharsets.UTF_8);
    }
}
