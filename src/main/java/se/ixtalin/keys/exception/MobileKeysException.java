package se.ixtalin.keys.exception;

/**
 * A failure of the hotel-key feature (the Mobile Keys SDK or its start-up), with the error that
 * caused it.
 */
public class MobileKeysException extends Exception {

  public MobileKeysException(String message, Throwable cause) {
    super(message, cause);
  }
}
