/*
 * Holds the title, message and text for a single positive button; the negative button text is
 * always set to null.
 */
package se.ixtalin.capp.models.ui.dialog;

import androidx.annotation.Nullable;

/**
 * UIModel used to show a user warning on offline mode.
 */
public class OfflineWarningDialogModel extends DialogUiModel {


    /**
     * Unlike the invalid-fields model, all three arguments are nullable here, so any of the three
     * getters may return null.
     */
    public OfflineWarningDialogModel(@Nullable CharSequence title,
                                     @Nullable CharSequence message,
                                     @Nullable CharSequence positiveButtonText) {
        super(title,
                message,
                positiveButtonText,
                null);
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public CharSequence getPositiveButtonText() {
        return positiveButtonText;
    }
}
