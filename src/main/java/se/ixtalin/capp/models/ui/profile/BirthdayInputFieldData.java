/*
 * Date-of-birth text field that keeps the chosen Date next to its formatted text; the constructor
 * fixes the field type to DATE_OF_BIRTH_FIELD_TYPE.
 */
package se.ixtalin.capp.models.ui.profile;

import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.validation.model.ValidationRule;

public class BirthdayInputFieldData extends TextInputFieldData
{
    @Nullable
    private Date birthDate;

    private String birthDateFormat;

    public BirthdayInputFieldData(String infoMessage, List<ValidationRule<CharSequence>> rules, boolean isEnabled, boolean isMandatory, @Nullable String text, @Nullable String hint)
    {
        super(infoMessage, rules, isEnabled, isMandatory, text, hint);
        setFieldType(DATE_OF_BIRTH_FIELD_TYPE);
    }

    public void setBirthDateFormat(String birthDateFormat)
    {
        this.birthDateFormat = birthDateFormat;
    }

    /**
     * The text is formatted once, here, with the current birthDateFormat, so setBirthDateFormat
     * must come first; changing the format later leaves the text as it was.
     */
    public void setBirthDate(@Nullable Date birthDate)
    {
        this.birthDate = birthDate;
        setText(DateUtil.fromDate(birthDate, birthDateFormat));
    }

    @Nullable
    public Date getBirthDate()
    {
        return birthDate;
    }

    @Override
    public String getValue()
    {
        // Formats with the default-style, default-locale date instance rather than
        // birthDateFormat, so it can differ from the shown text; without a date it falls back to
        // the field text.
        DateFormat df = SimpleDateFormat.getDateInstance();
        return birthDate != null ? df.format(birthDate) : super.getValue();
    }
}
