/*
 * Holds the title and done-button text for a date picker dialog; its message and negative button
 * are always left null.
 */
package se.ixtalin.capp.models.ui.dialog;

import androidx.annotation.NonNull;

public class DatePickerUiModel extends DialogUiModel {
    public DatePickerUiModel(@NonNull CharSequence title, @NonNull CharSequence positiveButtonText) {
        super(title, null, positiveButtonText, null);
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getDoneButtonText() {
        return positiveButtonText;
    }
}
