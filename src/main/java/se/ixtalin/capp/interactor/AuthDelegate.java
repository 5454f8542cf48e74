package se.ixtalin.capp.interactor;

/**
 * Any interactor which is being called from UI should use this interface
 * to check if the user is logged in before the actual implementation will execute.
 */
public interface AuthDelegate {
    /**
     * True when the user is logged in.
     */
    boolean isUserAuthenticated();
}
