/*
 * Base for one editable profile field: it holds the hint, validation rules, enabled and required
 * flags, an accessibility string resource and an integer field type. Subclasses supply getValue
 * from FieldValue, and getType reports the field type, so a field can be stored as a type/value
 * pair. The field type starts at DEFAULT_FIELD_TYPE and changes through setFieldType or subclasses
 * overriding getFieldType.
 */
package se.ixtalin.capp.models.ui.profile;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import se.ixtalin.capp.util.validation.model.ValidationRule;

/**
 * Single value field that contains hint, Rules for validation, is enabled and required.</br>
 * Subclasses can create its own internal shape.
 */
public abstract class SingleInputFieldData implements FieldValue<Integer, String>
{
    /**
     * Source-only annotation that lets lint check that ints passed as field types are one of the
     * constants below; it adds nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EMAIL_FIELD_TYPE,
             NEWSLETTER_FIELD_TYPE,
             FIRST_NAME_FIELD_TYPE,
             LAST_NAME_FIELD_TYPE,
             DATE_OF_BIRTH_FIELD_TYPE,
             CARE_OF_FIELD_TYPE,
             STREET_FIELD_TYPE,
             COUNTRY_FIELD_TYPE,
             PHONE_NUMBER_FIELD_TYPE,
             GENDER_FIELD_TYPE,
             ZIP_CODE_FIELD_TYPE,
             CITY_FIELD_TYPE,
             DEFAULT_FIELD_TYPE,
             DISABLE_AUTOCORRECT_FIELD_TYPE})
    @interface SingleInputFieldType {}

    /**
     * Distinct codes from 17 to 30, declared out of numeric order; comparisons should use the
     * names, not positions.
     */
    public static final int EMAIL_FIELD_TYPE = 20;
    public static final int NEWSLETTER_FIELD_TYPE = 17;
    public static final int FIRST_NAME_FIELD_TYPE = 18;
    public static final int LAST_NAME_FIELD_TYPE = 19;
    public static final int DATE_OF_BIRTH_FIELD_TYPE = 21;
    public static final int CARE_OF_FIELD_TYPE = 22;
    public static final int STREET_FIELD_TYPE = 23;
    public static final int COUNTRY_FIELD_TYPE = 24;
    public static final int PHONE_NUMBER_FIELD_TYPE = 25;
    public static final int GENDER_FIELD_TYPE = 26;
    public static final int ZIP_CODE_FIELD_TYPE = 27;
    public static final int CITY_FIELD_TYPE = 28;
    public static final int DEFAULT_FIELD_TYPE = 29;
    public static final int DISABLE_AUTOCORRECT_FIELD_TYPE = 30;

    private boolean isEnabled;
    private boolean isRequired;


    /**
     * Annotated as a string resource id so lint checks values passed to setContentDescription.
     */
    @StringRes
    private int contentDescription;

    /**
     * May be null from the constructor; stored and returned by reference.
     */
    @Nullable
    private List<ValidationRule<CharSequence>> rules;

    @SingleInputFieldType
    private int fieldType = DEFAULT_FIELD_TYPE;

    @Nullable
    private String hint;

    public SingleInputFieldData(@Nullable String hint, @Nullable List<ValidationRule<CharSequence>> rules, boolean isEnabled, boolean isRequired)
    {
        this.hint = hint;
        this.rules = rules;
        this.isEnabled = isEnabled;
        this.isRequired = isRequired;
    }

    @Override
    public Integer getType()
    {
        // Goes through getFieldType, so a subclass override also changes the type reported as a
        // FieldValue.
        return getFieldType();
    }

    /**
     * Unlike the constructor, which accepts a null hint, this setter is annotated non-null.
     */
    public void setHint(@NonNull String hint)
    {
        this.hint = hint;
    }

    @Nullable
    public String getHint()
    {
        return hint;
    }

    @Nullable
    public List<ValidationRule<CharSequence>> getValidationRules()
    {
        return rules;
    }

    public void setFieldType(@SingleInputFieldType int fieldType)
    {
        this.fieldType = fieldType;
    }

    /**
     * In order to create dropDown or date picker it is needed that fieldType of Gender or DateOfBirth.
     * If nothing set, that field would be default
     *
     * @return composition that describes type of view that user will see
     */
    @SingleInputFieldType
    public int getFieldType()
    {
        return fieldType;
    }

    public boolean isRequired()
    {
        return isRequired;
    }

    public boolean isEnabled()
    {
        return isEnabled;
    }

    /**
     * The required and enabled flags are plain booleans; changing them leaves the rules list
     * untouched.
     */
    public void setRequired(boolean required)
    {
        isRequired = required;
    }

    public void setEnabled(boolean enabled)
    {
        isEnabled = enabled;
    }

    public void setContentDescription(@StringRes int contentDescription)
    {
        this.contentDescription = contentDescription;
    }

    /**
     *
     * @return 0 if not set
     */
    @StringRes
    public int getContentDescription()
    {
        return contentDescription;
    }
}
