/*
 * Lets a caller ask its host to clear the current input focus.
 */
package se.ixtalin.capp.interfaces;

public interface FocusHandlerDelegate {
    void clearFocus();
}
