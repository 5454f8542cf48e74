package se.ixtalin.data.exception;

import java.io.IOException;

import retrofit2.Response;

/**
 * Thrown for a response that came back with an error status. The response is kept, so callers
 * can read its code and error body.
 */
public class NetworkException extends IOException {

    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;

    private final transient Response<?> errorResponse;

    public NetworkException(Response<?> errorResponse) {
        super("HTTP " + errorResponse.code() + " " + errorResponse.message());
        this.errorResponse = errorResponse;
    }

    public Response<?> getErrorResponse() {
        return errorResponse;
    }

    /**
     * True for 401 and 403: the request was not let through with the credentials it carried.
     */
    public boolean isAuthenticationError() {
        final int code = errorResponse.code();
        return code == HTTP_UNAUTHORIZED || code == HTTP_FORBIDDEN;
    }
}
