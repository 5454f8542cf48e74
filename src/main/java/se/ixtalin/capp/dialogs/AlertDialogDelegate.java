/*
 * Contract for a component that can build and show an alert dialog from optional parts.
 */
package se.ixtalin.capp.dialogs;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

public interface AlertDialogDelegate {
    /**
     * Every content argument may be null. isDismissable tells the implementer whether the dialog
     * may be closed without pressing a button.
     */
    void showAlertDialog(@Nullable Integer layoutId,
                         @Nullable CharSequence dialogTitle,
                         @Nullable CharSequence dialogMessage,
                         @Nullable CharSequence positiveButtonText,
                         @Nullable CharSequence negativeButtonText,
                         @Nullable DialogInterface.OnClickListener positiveListener,
                         @Nullable DialogInterface.OnClickListener negativeListener,
                         boolean isDismissable);
}
