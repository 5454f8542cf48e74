/*
 * Unchecked exception marking that an interactor was canceled, so its work must stop.
 */
package se.ixtalin.capp.interactor;

public class InteractorCanceledException extends RuntimeException {
    public InteractorCanceledException() {
        super("Interactor was canceled! Work progress can't be continued or published.");
    }
}
