/*
 * Adapts an AddressUiModel to the address-row contract, returning its label and text fields
 * unchanged. It holds no state beyond the wrapped model and never notifies observers of changes.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import androidx.databinding.BaseObservable;

import se.ixtalin.capp.models.ui.booking.contact.AddressUiModel;

public class AddressItemViewModelImpl extends BaseObservable implements AddressItemViewModel {
    private final AddressUiModel address;

    public AddressItemViewModelImpl(AddressUiModel address) {
        this.address = address;
    }

    @Override
    public CharSequence getTitle() {
        return address.addressLabel;
    }

    @Override
    public CharSequence getAddress() {
        return address.addressText;
    }
}
