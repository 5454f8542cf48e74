/*
 * Data-binding contract for an address row, exposing a label and the address text.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import androidx.databinding.Observable;

public interface AddressItemViewModel extends Observable {
    CharSequence getTitle();

    CharSequence getAddress();
}
