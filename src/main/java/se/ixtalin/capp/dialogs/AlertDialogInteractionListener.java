/*
 * Two-outcome listener for a dialog: accept or cancel.
 */
package se.ixtalin.capp.dialogs;

public interface AlertDialogInteractionListener {
    void onAccept();
    void onCancel();
}
