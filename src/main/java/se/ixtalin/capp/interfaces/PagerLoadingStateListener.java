/*
 * Notified so it can refresh when a pager's loading state changes.
 */
package se.ixtalin.capp.interfaces;

public interface PagerLoadingStateListener {
    void updateLoadingState();
}
