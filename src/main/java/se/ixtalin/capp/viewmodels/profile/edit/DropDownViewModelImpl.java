/*
 * Backs a country spinner with a DropDownFieldData. The adapter lists the field's countries and
 * getSelectedCountryPosition gives the row to preselect. When the user picks a row, the listener
 * writes that country into the field data and notifies change observers, flagging whether it
 * differs from the country the view model was built with. Touching the spinner clears focus
 * elsewhere and hides the keyboard, and the spinner still opens.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;

import java.util.Locale;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.keyboard.DismissKeyboardDelegate;
import se.ixtalin.capp.interfaces.FocusHandlerDelegate;
import se.ixtalin.capp.models.ui.profile.Country;
import se.ixtalin.capp.models.ui.profile.DropDownFieldData;
import se.ixtalin.capp.models.ui.profile.MutableDataHolder;

public class DropDownViewModelImpl extends BaseSingleInputViewModel<Country> implements DropDownViewModel {
    private final DropDownFieldData dropDownFieldData;
    private final DismissKeyboardDelegate dismissKeyboardDelegate;
    private final FocusHandlerDelegate focusHandlerDelegate;

    DropDownViewModelImpl(@NonNull final DropDownFieldData dropDownFieldData,
                          @NonNull final DismissKeyboardDelegate dismissKeyboardDelegate,
                          @NonNull final FocusHandlerDelegate focusHandlerDelegate) {

        // The country selected at construction becomes the original value for later change checks.
        super(dropDownFieldData.getSelectedCountry());
        this.dropDownFieldData = dropDownFieldData;
        this.dismissKeyboardDelegate = dismissKeyboardDelegate;
        this.focusHandlerDelegate = focusHandlerDelegate;
    }

    @Override
    public CharSequence getHint() {
        String hint = "";
        if (!TextUtils.isEmpty(dropDownFieldData.getHint())) {
            hint = dropDownFieldData.getHint().toUpperCase(Locale.getDefault());
        }

        // A required field gets an asterisk: the hint "country" gives "COUNTRY*", and a null or
        // empty hint gives "*", or "" when not required.
        return dropDownFieldData.isRequired() ? hint  + '*' : hint;
    }

    @Override
    public SpinnerAdapter getAdapter(Context context) {
        // Each call builds a new adapter over the field's country list, and the rows show each
        // Country's toString.
        final ArrayAdapter<Country> spinnerArrayAdapter = new ArrayAdapter<>(context,
                R.layout.tc_widget_spinner_item, dropDownFieldData.getCountries());

        spinnerArrayAdapter.setDropDownViewResource(R.layout.tc_widget_spinner_dropdown_item);

        return spinnerArrayAdapter;
    }

    @Override
    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the selected item from the view rather than from the position argument.
                final Country selectedCountry = (Country) adapterView.getSelectedItem();
                dropDownFieldData.setSelectedCountry(selectedCountry);

                final MutableDataHolder<DropDownFieldData> data = new MutableDataHolder<>(dropDownFieldData);
                // True only when the new country differs from the original, with nulls compared
                // safely; picking the original again gives false.
                data.setWasChanged(!ObjectsCompat.equals(getOriginalValue(), dropDownFieldData.getSelectedCountry()));
                notifyChangeObservers(data);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        };
    }

    @Override
    public int getSelectedCountryPosition() {
        // Gives -1 when the selected country is not in the list.
        return dropDownFieldData.getCountries().indexOf(dropDownFieldData.getSelectedCountry());
    }

    @Override
    public boolean isEnabled() {
        return dropDownFieldData.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        dropDownFieldData.setEnabled(enabled);
        notifyPropertyChanged(BR.enabled);
    }

    @Override
    public boolean isFocusable() {
        return isEnabled();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View.OnTouchListener getOnTouchListener() {
        return (v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                focusHandlerDelegate.clearFocus();
                dismissKeyboardDelegate.dismissKeyboard();
            }
            // Returning false leaves the event unconsumed, so the spinner still handles the touch
            // and opens.
            return false;
        };
    }

    @Override
    public int getContentDescription() {
        return R.string.tc_accessibility_edit_profile_country_field;
    }

    @Override
    public int getSpanSize(int spanCount) {
        // Spans the full row of the grid, whatever the span count.
        return spanCount;
    }

    @Override
    public void onFocusGained() {
        // Do nothing
    }

    @Override
    public void onFocusLost() {
        // Do nothing
    }
}
