/*
 * Base holder for the four texts a dialog can show. Subclasses choose which of them to fill and
 * expose them through their own getters, since this class has none.
 */
package se.ixtalin.capp.models.ui.dialog;

import androidx.annotation.Nullable;

public class DialogUiModel {
    protected CharSequence title;
    protected CharSequence message;
    protected CharSequence positiveButtonText;
    protected CharSequence negativeButtonText;

    public DialogUiModel(@Nullable CharSequence title, @Nullable CharSequence message, @Nullable CharSequence positiveButtonText, @Nullable CharSequence negativeButtonText) {
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }
}
