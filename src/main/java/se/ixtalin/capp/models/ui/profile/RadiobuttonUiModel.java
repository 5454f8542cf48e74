/*
 * One selectable gender option with a title and a value, modelled as an input field so it can sit
 * in the same field lists. It is built with no hint, no validation rules, enabled and not
 * required.
 */
package se.ixtalin.capp.models.ui.profile;

import androidx.annotation.NonNull;

import java.util.Collections;

import se.ixtalin.capp.util.validation.model.ValidationRule;

public class RadiobuttonUiModel extends SingleInputFieldData
{
    @NonNull
    private String title;

    @NonNull
    private String value;

    private boolean isSelected;

    public RadiobuttonUiModel(@NonNull String title, @NonNull String value)
    {
        super(null, Collections.<ValidationRule<CharSequence>>emptyList(), true, false);
        this.title = title;
        this.value = value;
    }

    public String getTitle()
    {
        return title;
    }

    public void setSelected(boolean selected)
    {
        isSelected = selected;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    @NonNull
    @Override
    public String getValue()
    {
        return value;
    }

    /**
     * Always GENDER_FIELD_TYPE, so setFieldType has no effect on this class or on getType.
     */
    @Override
    public int getFieldType()
    {
        return GENDER_FIELD_TYPE;
    }
}
