/*
 * Carries all four dialog texts for an email warning, accepting Strings and passing them to the
 * base class as CharSequence values.
 */
package se.ixtalin.capp.models.ui.dialog;

import androidx.annotation.Nullable;

/**
 * UIModel used to show alert dialogs warning about the user entered email.
 */
public class EmailWarningUiModel extends DialogUiModel {

    /**
     * Every argument may be null; the base stores each value unchanged, so the matching getter
     * then returns null for that text.
     */
    public EmailWarningUiModel(@Nullable String title,
                               @Nullable String message,
                               @Nullable String positiveButtonText,
                               @Nullable String negativeButtonText) {
        super(title,
                message,
                positiveButtonText,
                negativeButtonText);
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

    public CharSequence getNegativeButtonText() {
        return negativeButtonText;
    }
}
