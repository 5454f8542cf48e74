/*
 * Holds one fixed extra-information text for binding.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;

public class ContactBodyViewModelImpl extends BaseObservable implements ContactBodyViewModel {

    private final CharSequence extraInformationText;

    public ContactBodyViewModelImpl(CharSequence extraInformationText) {
        this.extraInformationText = extraInformationText;
    }

    @Override
    public CharSequence getExtraInformationText() {
        return extraInformationText;
    }

    @Override
    public int getExtraInformationTextVisibility() {
        // Null or zero-length text hides the view with GONE, so it takes no space in the layout.
        return TextUtils.isEmpty(extraInformationText) ? View.GONE : View.VISIBLE;
    }
}
