/*
 * An IOException with no message that carries the list of persistence errors it was built with,
 * returned as is by getPersistenceErrors.
 */
package se.ixtalin.capp.helpers.persistence;

import java.io.IOException;
import java.util.List;

public class PersistenceException extends IOException {
    private List<PersistenceError> mPersistenceErrors;

    public PersistenceException(List<PersistenceError> persistenceErrors) {
        super();
        mPersistenceErrors = persistenceErrors;
    }

    public List<PersistenceError> getPersistenceErrors() {
        return mPersistenceErrors;
    }
}
