/*
 * Contract for asking an implementer to dismiss the on-screen keyboard.
 */
package se.ixtalin.capp.helpers.keyboard;

public interface DismissKeyboardDelegate {
    void dismissKeyboard();
}
