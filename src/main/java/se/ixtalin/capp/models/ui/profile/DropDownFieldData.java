/*
 * Form field data whose text value comes from the chosen Country rather than being stored.
 * getValue reads the current selection on each call, so changing the selection through
 * setSelectedCountry changes the value at once. The country list and the selection are set
 * separately and can both change after construction.
 */
package se.ixtalin.capp.models.ui.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.util.validation.model.ValidationRule;

/**
 * Field with a drop-down of countries; its value is the selected country's value.
 */
public class DropDownFieldData extends SingleInputFieldData
{
    private final String infoMessage;

    @Nullable
    private Country selectedCountry;

    /**
     * Stays null until setCountries is called, because the constructor does not set it.
     */
    private List<Country> countries;

    public DropDownFieldData(String infoMessage, List<ValidationRule<CharSequence>> rules, boolean isEnabled, boolean isRequired, @Nullable Country selectedCountry)
    {
        super(null, rules, isEnabled, isRequired);
        this.infoMessage = infoMessage;
        this.selectedCountry = selectedCountry;
    }

    public String getInfoMessage()
    {
        return infoMessage;
    }

    @Nullable
    public Country getSelectedCountry()
    {
        return selectedCountry;
    }

    public void setSelectedCountry(@Nullable Country selectedCountry)
    {
        this.selectedCountry = selectedCountry;
    }

    public List<Country> getCountries()
    {
        return countries;
    }

    public void setCountries(List<Country> countries)
    {
        this.countries = countries;
    }

    @NonNull
    @Override
    public String getValue()
    {
        // Falls back to an empty string when no country is selected or the selected one has a null
        // value, which keeps the @NonNull promise. For example, a selection whose getValue is null
        // yields "".
        return selectedCountry != null && selectedCountry.getValue() != null ? selectedCountry.getValue() : "";
    }
}
