/*
 * Runs a periodic update and receives the interval between updates.
 */
package se.ixtalin.capp.interfaces;

public interface PeriodicUpdateListener {
    void runPeriodicUpdate(long updateInterval);
}
