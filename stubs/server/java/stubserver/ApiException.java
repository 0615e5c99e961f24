package stubserver;

/**
 * A refused call: the router answers it as {"code": code, "info": info} with HTTP 200, as the app's
 * server does.
 */
final class ApiException extends Exception {

    private static final long serialVersionUID = 1L;

    final int code;

    ApiException(int code, String info) {
        super(info, null, false, false);
        this.code = code;
    }

    /** The refusal with the standard text of the code (see {@link Codes#info}). */
    ApiException(int code) {
        this(code, Codes.info(code));
    }
}
