package se.ixtalin.capp.interfaces;

/**
 * Returning false leaves the back press for the host to handle.
 */
public interface FragmentBackButtonInterface {

    /**
     * Called when the back button is pressed.
     *
     * @return true if this Fragment consumed the event.
     */
    boolean onBackPressed();
}
