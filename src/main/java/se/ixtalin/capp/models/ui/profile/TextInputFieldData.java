/*
 * Plain text input field that adds the current text and an info message to the base field data;
 * its value is the text as a String.
 */
package se.ixtalin.capp.models.ui.profile;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.util.validation.model.ValidationRule;

/**
 * Field with simple input, also with validation rules.
 * Brings info-message and updated user text data
 */
public class TextInputFieldData extends SingleInputFieldData
{

    public TextInputFieldData(String infoMessage, List<ValidationRule<CharSequence>> rules, boolean isEnabled, boolean isRequired, @Nullable String text, @Nullable String hint)
    {
        super(hint, rules, isEnabled, isRequired);
        this.text = text;
        this.infoMessage = infoMessage;
    }

    private CharSequence text;

    private String infoMessage;

    public void setText(@Nullable CharSequence text)
    {
        // Null or empty input becomes "" and other text is converted with toString.
        this.text = TextUtils.isEmpty(text) ? "" : text.toString();
    }

    public CharSequence getText()
    {
        return text;
    }

    public String getInfoMessage()
    {
        return infoMessage;
    }


    @NonNull
    @Override
    public String getValue()
    {
        // The constructor may store null text, which is reported here as "".
        return getText() != null ? getText().toString() : "";
    }

}
