package se.ixtalin.data.exception;

import java.io.IOException;

/**
 * Thrown when the access token could not be refreshed.
 */
public class RefreshAuthTokenException extends IOException {

    public RefreshAuthTokenException(String message) {
        super(message);
    }
}
