/*
 * Data-binding contract for a map row: a title, a view-on-map label and a click handler.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import android.view.View;

import androidx.databinding.Observable;

public interface MapItemViewModel extends Observable {
    CharSequence getTitle();

    CharSequence getViewOnMapText();

    void onClick(View view);
}
