/*
 * Lets callers check the online state before taking a network-dependent path.
 */
package se.ixtalin.capp.interfaces;

public interface OfflineStateDelegate {
    boolean isOnline();
}
