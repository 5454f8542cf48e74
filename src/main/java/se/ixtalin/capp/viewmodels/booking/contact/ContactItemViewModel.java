/*
 * Data-binding contract for one contact row. It provides four texts, visibility flags for three of
 * them, and a click handler for the contact value.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import android.view.View;

import androidx.databinding.Observable;

public interface ContactItemViewModel extends Observable {
    CharSequence getTitle();

    CharSequence getContact();

    CharSequence getDescription();

    CharSequence getHours();

    int getContactVisibility();

    int getDescriptionVisibility();

    int getHoursVisibility();

    void onContactClick(View view);
}
