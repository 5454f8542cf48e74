/*
 * Lets the email warning dialog fill its message from the field, besides alert dialog callbacks.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import androidx.annotation.NonNull;

import se.ixtalin.capp.dialogs.AlertDialogInteractionListener;

interface EmailInteractionDelegate extends AlertDialogInteractionListener {
    CharSequence formatAlertDialogMessage(@NonNull CharSequence message);
}
