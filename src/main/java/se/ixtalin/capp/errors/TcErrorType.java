/*
 * Error categories for TcAppError; HttpError is assigned when wrapping a TcApiError.
 */
package se.ixtalin.capp.errors;

public enum TcErrorType {
	UndefinedError,
	PersistenceError,
    HttpError;
}
