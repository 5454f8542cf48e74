/*
 * Holds fixed header values for binding: a drawable resource ID for the icon and a title, both set
 * once in the constructor.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;

public class ContactHeaderViewModelImpl extends BaseObservable implements ContactHeaderViewModel {
    @DrawableRes
    private final int iconResId;
    private final CharSequence title;

    /**
     * iconResId should be a drawable resource ID, matching the annotation on the field and the
     * getter.
     */
    public ContactHeaderViewModelImpl(int iconResId, CharSequence title) {
        this.iconResId = iconResId;
        this.title = title;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        return iconResId;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }
}
