/*
 * Serializable object that can report whether it is still valid.
 */
package se.ixtalin.capp.interfaces;

import java.io.Serializable;

public interface Persistable extends Serializable {
    boolean isValid();
}
