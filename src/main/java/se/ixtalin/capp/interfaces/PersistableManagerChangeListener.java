/*
 * Notified, without any details, when a persistable manager changes.
 */
package se.ixtalin.capp.interfaces;

public interface PersistableManagerChangeListener {
    void changed();
}
