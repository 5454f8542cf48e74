package se.ixtalin.capp.interfaces;

/**
 * A simple but intentionally semantic interface showing Snackbars.
 */
public interface SnackbarDelegate {

    void showSnackbar(String message, String actionText, Runnable action);

    /**
     * This form has no action; length sets how long the snackbar stays visible.
     */
    void showSnackbar(String message, int length);

}
