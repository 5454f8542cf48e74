/*
 * Data-binding contract for extra information text in a contact section, plus that text's
 * visibility.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import androidx.databinding.Observable;

public interface ContactBodyViewModel extends Observable {
    CharSequence getExtraInformationText();

    int getExtraInformationTextVisibility();
}
