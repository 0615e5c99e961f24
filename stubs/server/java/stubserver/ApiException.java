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

    /** A refused parameter: -8 with the parameter's name. */
    static ApiException invalid(String name) {
        return new ApiException(Codes.API_INVALIDPARAMS, Codes.info(Codes.API_INVALIDPARAMS) + "：" + name);
    }
}
