/*
 * Callback told when a login flow ends, with its result code.
 */
package se.ixtalin.capp.interfaces;

public interface LoginInterface {
    void loginFinished(int resultCode);
}
