/*
 * Dialog texts for a warning about invalid fields: a title, a message and a single positive
 * button, all required to be non-null.
 */
package se.ixtalin.capp.models.ui.dialog;

import androidx.annotation.NonNull;

public class InvalidFieldsWarningModel extends DialogUiModel {

    public InvalidFieldsWarningModel(@NonNull CharSequence title,
                                     @NonNull CharSequence message,
                                     @NonNull CharSequence positiveButtonText) {
        // The negative text is fixed to null here and no getter for it is exposed, so callers see
        // only the three texts passed in.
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
