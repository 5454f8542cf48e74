/*
 * Phone number field that prefills the selected country code when an empty field gains focus. If
 * nothing else was typed, it clears the code again when focus leaves. Text equal to the code alone
 * is stored without validation, so only real input is checked.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.ui.profile.TextInputFieldData;

public class MobileNumberInputViewModelImpl extends TextInputViewModelImpl implements MobileNumberInputViewModel {

    /**
     * Set only by onCodeSelected and null until then.
     */
    private String countryCode;

    public MobileNumberInputViewModelImpl(@NonNull final TextInputFieldData fieldData) {
        super(fieldData);
    }

    @Override
    public void onCodeSelected(final String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void onTextChanged(final CharSequence text) {
        // Text that is only the country code is stored but not validated, so the prefilled code
        // alone never shows an error.
        final boolean shouldNotify = !TextUtils.equals(this.countryCode, text);

        if (!shouldNotify) {
            // Keeps the stored text in step with the code, e.g. code "+46" reported while "+4" is
            // stored becomes "+46" without validating.
            if (!TextUtils.equals(getText(), this.countryCode)) {
                setText(this.countryCode);
            }
            return;
        }

        super.onTextChanged(text);
    }


    @Override
    public void onFocusGained() {
        super.onFocusGained();

        if (TextUtils.isEmpty(getText())) {
            setText(this.countryCode);
        }

    }

    @Override
    public void onFocusLost() {
        final boolean isOnlyCountryCode = TextUtils.equals(getText(), countryCode);
        // Emptied and validated in place of the base focus-lost handling.
        if (isOnlyCountryCode) {
            setText("");
            validate();
        } else {
            super.onFocusLost();
        }

    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }
}
