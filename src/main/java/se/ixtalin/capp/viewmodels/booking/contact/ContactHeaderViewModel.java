/*
 * Data-binding contract for a contact section header: a drawable resource for its icon, plus a
 * title.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import androidx.annotation.DrawableRes;
import androidx.databinding.Observable;

public interface ContactHeaderViewModel extends Observable {
    @DrawableRes
    int getIcon();

    CharSequence getTitle();
}
