/*
 * Describes a failed persistence operation: the kind of failure, the file involved, and either a
 * message or the causing exception. Each constructor sends everything through setup, which fills
 * the base error's key, code and exception fields.
 */
package se.ixtalin.capp.helpers.persistence;

import se.ixtalin.capp.errors.TcAppError;

public class PersistenceError extends TcAppError {
    public enum PersistenceErrorType {FileNotFound, ReadError, WriteError}

    private PersistenceErrorType mErrorType;
    private String mFailingFileName;

    public PersistenceError(PersistenceErrorType type, String failingFileName) {
        setup(type, failingFileName, null, null);
    }

    public PersistenceError(PersistenceErrorType type, String failingFileName, String errorMessage) {
        setup(type, failingFileName, errorMessage, null);
    }

    public PersistenceError(PersistenceErrorType type, String failingFileName, Exception exception) {
        setup(type, failingFileName, null, exception);
    }

    private void setup(PersistenceErrorType type, String failingFileName, String errorMessage, Exception exception) {
        mErrorType = type;
        mFailingFileName = failingFileName;
        // errorMessage is null for the two constructors that don't take one, so their error key is
        // null.
        setErrorKey(errorMessage);
        // The code is the enum position, so FileNotFound is 0, ReadError 1 and WriteError 2.
        // Reordering the enum changes the codes.
        setErrorCode(type.ordinal());
        setException(exception);
    }

    public PersistenceErrorType getPersistenceErrorType() {
        return mErrorType;
    }

    public String getFailingFileName() {
        return mFailingFileName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("PersistenceError: ")
                .append(getPersistenceErrorType())
                .append("FailingFile: ")
                .append(getFailingFileName())
                .append(" ErrorMessage: ");

        // When an exception is set, its message is used instead of the error key.
        if (getException() != null) {
            sb.append(getException().getMessage());
        } else {
            sb.append(getErrorKey());
        }

        return sb.toString();
    }
}
