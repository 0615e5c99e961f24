package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Verification codes "sent by SMS": six digits per purpose ("reset", "bind", ...) and phone, printed on
 * the console and readable through {@link StubServer#lastCode}. A code lives 5 minutes, allows 5 wrong
 * tries and is used once; a new one for the same purpose and phone can be asked for after 60 seconds.
 */
final class SmsCodes {

    static final long LIFETIME_MS = 5 * 60 * 1000;
    static final long RESEND_MS = 60 * 1000;
    static final int MAX_TRIES = 5;

    private static final class Code {
        final String value;
        final long sentAt;
        int wrongTries;

        Code(String value, long sentAt) {
            this.value = value;
            this.sentAt = sentAt;
        }
    }

    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastByPhone = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Sends a new code; refused with -1907 while the last one for purpose and phone is under 60 s old. */
    String send(String purpose, String phone) throws ApiException {
        long now = System.currentTimeMillis();
        Code last = codes.get(purpose + ":" + phone);
        if (last != null && now - last.sentAt < RESEND_MS) {
            throw new ApiException(Codes.MSGVERIFY_SENT);
        }
        String value = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, new Code(value, now));
        lastByPhone.put(phone, value);
        System.out.println("[stubserver] SMS to " + phone + ": verification code " + value + " (" + purpose + ")");
        return value;
    }

    /**
     * Checks and uses up a code: refused with -1901 when none was sent, it is wrong or was tried wrong
     * too often, -1906 when it is older than 5 minutes.
     */
    void use(String purpose, String phone, String value) throws ApiException {
        String key = purpose + ":" + phone;
        Code code = codes.get(key);
        if (code == null) {
            throw new ApiException(Codes.MSGVERIFY_FAILED);
        }
        if (System.currentTimeMillis() - code.sentAt > LIFETIME_MS) {
            codes.remove(key);
            throw new ApiException(Codes.MSGVERIFY_EXPIRED);
        }
        if (!code.value.equals(value)) {
            if (++code.wrongTries >= MAX_TRIES) {
                codes.remove(key);
            }
            throw new ApiException(Codes.MSGVERIFY_FAILED);
        }
        codes.remove(key);
    }

    /** The last code sent to a phone (any purpose), or null. */
    String last(String phone) {
        return lastByPhone.get(phone);
    }
}
