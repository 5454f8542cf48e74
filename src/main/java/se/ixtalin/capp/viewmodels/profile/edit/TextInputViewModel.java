/*
 * Data-binding contract for a text input: text, hint, and a helper message whose style is picked
 * by state. It also covers IME options and editor action, a right-hand drawable with its click
 * listener, an optional password toggle and validation. Default methods give plain text fields no
 * password toggle and ignore setHint unless overridden.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.databinding.Bindable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.graphics.DrawableClickListener;
import se.ixtalin.capp.util.validation.model.ValidationResult;

public interface TextInputViewModel extends SingleInputViewModel {

    /**
     * Plain text unless an implementation picks a type for its field.
     */
    default int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Bindable
    CharSequence getText();

    void setText(String text);

    @Bindable
    String getHint();

    @StyleRes
    @Bindable
    int getHintStyle();

    default void setHint(String hint) {
    }

    @Bindable
    String getHelperMessage();

    @StyleRes
    @Bindable
    int getHelperMessageStyle();

    @Bindable
    TextView.OnEditorActionListener getOnEditorActionListener();

    void setOnEditorActionListener(TextView.OnEditorActionListener listener);

    void onTextChanged(CharSequence text);

    TextInputState getState();

    @Bindable
    int getImeOptions();

    void setImeOptions(int imeOptions);

    void onClick(View view);

    @Bindable
    DrawableClickListener getDrawableClickListener();

    @DrawableRes
    @Bindable
    int getDrawableRight();

    /**
     * NORMAL and INFO share the same helper style, so only ERROR looks different; isError also
     * gates the email change warning.
     */
    enum TextInputState {

        NORMAL(R.style.tc_Text_Info_Blue),
        ERROR(R.style.tc_Text_Error_Red),
        INFO(R.style.tc_Text_Info_Blue);

        @StyleRes
        private final int helperMessageStyle;

        TextInputState(@StyleRes final int helperMessageStyle) {
            this.helperMessageStyle = helperMessageStyle;
        }

        @StyleRes
        public int getHelperMessageStyle() {
            return helperMessageStyle;
        }

        public boolean isError() {
            return this == ERROR;
        }

        public boolean isInfo() {
            return this == INFO;
        }

        public boolean isNormal() {
            return this == NORMAL;
        }
    }

    /**
     * These defaults describe a field without a password toggle: no drawable, tint 0 and hidden.
     */
    @Bindable
    @DrawableRes
    default int getPasswordToggleDrawable()
    {
        return 0;
    }

    @Bindable
    default int getPasswordToggleTint()
    {
        return 0;
    }

    @Bindable
    default boolean isPasswordToggleVisible()
    {
        return false;
    }

    /**
     * Ignored by default, so only implementations that store the flag can show the toggle.
     */
    default void setPasswordToggleVisible(boolean isPasswordToggleVisible)
    {
    }

    @Bindable
    int getDrawablePadding();

    @Bindable
    Typeface getHintTypeface();

    boolean wasValidated();

    ValidationResult validate();

    /**
     * In TextInputViewModelImpl a null message clears the error.
     */
    void setError(String detailedMessage);
}
