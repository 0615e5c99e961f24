package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The login to the web version by QR code: the web page shows a code it got from the server
 * ({@link #issue}, "jalnezo_qr:" and a socket id, valid QR_VALID_MILLIS), the app scans it and
 * confirms it for the logged-in student (student/weblogin), after which the page is logged in as
 * that student ({@link #studentOf}). A code confirms one login.
 */
final class WebLoginRoutes {

    static final long QR_VALID_MILLIS = 5 * 60 * 1000;

    /** A code shown by a web page: when it was issued and, once confirmed, for whom. */
    private static final class Pending {
        final long issued;
        volatile String studentId;

        Pending(long issued) {
            this.issued = issued;
        }
    }

    private final Store store;
    private final Map<String, Pending> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    WebLoginRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.get("student/weblogin", this::webLogin);
    }

    /** A new code for a web page's login, the text its QR code shows. */
    String issue() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder code = new StringBuilder("jalnezo_qr:");
        for (byte x : b) {
            code.append(String.format("%02x", x));
        }
        codes.put(code.toString(), new Pending(System.currentTimeMillis()));
        return code.toString();
    }

    /** The student a web page's code logged in, or null while none has confirmed it. */
    String studentOf(String code) {
        Pending p = codes.get(code);
        return p == null ? null : p.studentId;
    }

    /**
     * student/weblogin(type, socket_id): confirms the code socket_id for the logged-in student;
     * -213 when it is no code the server issued, has expired or was used already.
     */
    private Object webLogin(ApiRequest req) throws ApiException {
        Store.Session session = store.loggedIn(req);
        req.requireInt("type");
        Pending p = codes.get(req.require("socket_id"));
        if (p == null || p.studentId != null || System.currentTimeMillis() - p.issued > QR_VALID_MILLIS) {
            throw new ApiException(Codes.QRCODE_FAILURE);
        }
        p.studentId = session.student.id;
        return null;
    }
}
