/*
 * Callback for showing an alert bar with a given message and for hiding it.
 */
package se.ixtalin.capp.interfaces;

import se.ixtalin.capp.messages.AlertBarMessage;

public interface AlertBarDelegate {
    void hideAlertBar();
    void showAlertBar(AlertBarMessage alertBarMessage);
}
