// Stand-in server: a refusal that the server answers as a business error code and message.
package com.elrimex.standin;

/**
 * Thrown by a handler to refuse a call. The codes are the ones the app's err.properties names:
 * 1 system busy (also an unknown path), 2 bad parameter, 3 not signed in, 4 sign-in expired,
 * 5 no permission, 6 not found, 8 wrong verification code, 9 wrong user name or password; and
 * the business code 1000015 (token expired) that ApiAccessor handles itself.
 */
final class ApiError extends Exception {
    private static final long serialVersionUID = 1L;

    static final long BUSY = 1;
    static final long BAD_PARAMETER = 2;
    static final long NOT_SIGNED_IN = 3;
    static final long NO_PERMISSION = 5;
    static final long NOT_FOUND = 6;
    static final long WRONG_PASSWORD = 9;
    /** Handled by ApiAccessor: refresh the token through /oauth/token, else sign in again. */
    static final long TOKEN_EXPIRED = 1000015;

    final long code;

    ApiError(long code, String message) {
        super(message);
        this.code = code;
    }
}
