/*
 * Notified while a view is scrolling.
 */
package se.ixtalin.capp.interfaces;

public interface ScrollingViewListener {
    void onScrolling();
}
