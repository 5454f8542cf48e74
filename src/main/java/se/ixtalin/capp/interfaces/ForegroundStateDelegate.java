/*
 * Reports whether the implementer is currently in the foreground.
 */
package se.ixtalin.capp.interfaces;

public interface ForegroundStateDelegate {
    boolean isInForeground();
}
