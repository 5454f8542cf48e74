package se.ixtalin.capp.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.capp.localization.LocalizationManager;

/**
 * Only a holder for Builder. The private constructor blocks instances.
 */
class TcAlertDialog {
    private TcAlertDialog() {
    }

    /**
     * Builder class for the AlertDialog
     * Adds setMessage(TcErrorInterface)
     */
    static class Builder {
        /**
         * Wraps AlertDialog.Builder. Resource IDs are resolved through LocalizationManager rather
         * than the context's resources, so texts come from the localization data.
         */
        AlertDialog.Builder mBuilder;
        LocalizationManager mLocalization;

        Builder(@NonNull Context context, @NonNull LocalizationManager localization) {
            mBuilder = new AlertDialog.Builder(context);
            // A null localization is tolerated. Every resource-based or key-based text then
            // becomes null.
            mLocalization = localization;
        }

        /**
         * Set dialog title
         *
         * @param title Set title with already formatted String.
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        /**
         * Set dialog title
         *
         * @param resourceId Title as a string resource
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setTitle(@StringRes int resourceId) {
            mBuilder.setTitle(getLocalizedString(resourceId));
            return this;
        }

        /**
         * Set dialog error message
         *
         * @param message Set error message with already formatted String.
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setMessage(String message) {
            mBuilder.setMessage(message);
            return this;
        }

        /**
         * Set dialog error message
         *
         * @param resourceId Error message as a string resource
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setMessage(@StringRes int resourceId) {
            mBuilder.setMessage(getLocalizedString(resourceId));
            return this;
        }

        /**
         * Set dialog error message
         *
         * @param tcError {@link se.ixtalin.capi.volley.TcErrorInterface} to extract error message from
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setMessage(TcErrorInterface tcError) {
            // A null error sets a null message, so the dialog shows no body text. The error key is
            // looked up as a localization key and is never shown raw.
            mBuilder.setMessage(tcError != null ? getLocalizedString(tcError.getErrorKey()) : null);
            return this;
        }

        /**
         * Set the text of the positive button of the dialog
         *
         * @param text     Set text with already formatted String.
         * @param callback Optional callback for when button is clicked.
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setPositiveButton(String text, @Nullable AbstractDialogInterface callback) {
            // The callback runs before dismiss, so it still sees the dialog open. A null callback
            // only dismisses.
            mBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onPositive();
                    }
                    dialog.dismiss();
                }
            });
            return this;
        }

        /**
         * Set the text of the positive button of the dialog
         *
         * @param resourceId Text as a string resource
         * @param callback   Optional callback for when button is clicked.
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setPositiveButton(@StringRes int resourceId, @Nullable AbstractDialogInterface callback) {
            // Same as the text overload, with the label taken from LocalizationManager.
            mBuilder.setPositiveButton(getLocalizedString(resourceId), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onPositive();
                    }
                    dialog.dismiss();
                }
            });
            return this;
        }

        /**
         * Set the text of the negative button of the dialog
         *
         * @param text     Set text with already formatted String.
         * @param callback Optional callback for when button is clicked.
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setNegativeButton(String text, @Nullable AbstractDialogInterface callback) {
            mBuilder.setNegativeButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The same callback object may be passed for both buttons. Only onNegative is
                    // invoked here.
                    if (callback != null) {
                        callback.onNegative();
                    }
                    dialog.dismiss();
                }
            });
            return this;
        }

        /**
         * Set the text of the negative button of the dialog
         *
         * @param resourceId Text as a string resource
         * @param callback   Optional callback for when button is clicked.
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setNegativeButton(@StringRes int resourceId, @Nullable AbstractDialogInterface callback) {
            mBuilder.setNegativeButton(getLocalizedString(resourceId), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (callback != null) {
                        callback.onNegative();
                    }
                    dialog.dismiss();
                }
            });
            return this;
        }

        /**
         * Set if the dialog is cancelable (dismissable)
         *
         * @param cancelable true if cancelable
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setCancelable(boolean cancelable) {
            mBuilder.setCancelable(cancelable);
            return this;
        }

        /**
         * Set a callback for the onCancel event of the dialog
         *
         * @param callback callback for the onCancel event of the dialog
         * @return this instance as TcAlertDialog.Builder is for chaining calls to set methods
         */
        Builder setOnCancelListener(AbstractDialogInterface callback) {
            // Fires on a back press or outside tap only while the dialog is cancelable. A null
            // callback is allowed here too, and the dialog then just closes.
            mBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                    dialog.dismiss();
                }
            });
            return this;
        }

        /**
         * Creates the alert dialog
         *
         * @return the alert dialog
         */
        AlertDialog create() {
            // Calling a setter twice keeps only the last value, and each create call builds a new
            // dialog from the current settings.
            return mBuilder.create();
        }

        private String getLocalizedString(@StringRes int resourceId) {
            // Both lookups return null when no LocalizationManager was given. AlertDialog then
            // shows nothing in that slot.
            return (mLocalization != null ? mLocalization.getStringForKey(resourceId) : null);
        }

        private String getLocalizedString(String key) {
            return (mLocalization != null ? mLocalization.getStringForKey(key) : null);
        }
    }
}
