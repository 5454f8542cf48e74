/*
 * Answers whether the user is currently authenticated, for callers that need to check.
 */
package se.ixtalin.capp.interfaces;

public interface AuthenticationStateDelegate {
    boolean isUserAuthenticated();
}
