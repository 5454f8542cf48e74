/*
 * Reports whether the implementer has finished initialising.
 */
package se.ixtalin.capp.interfaces;

public interface TcAirshipDelegate {
    boolean isInitialized();
}
