/*
 * Immutable bundle for one contact section: an icon resource, a title, an optional address and
 * map, the list of contact entries, optional extra text and a string id for analytics. Every value
 * is stored exactly as passed, with no checks or copying.
 */
package se.ixtalin.capp.models.ui.booking.contact;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ContactInfoUiModel {

    @DrawableRes
    public final int iconResId;
    @NonNull
    public final CharSequence title;
    @Nullable
    public final AddressUiModel address;
    /**
     * The list reference is kept as given, so later changes the caller makes to that list show
     * through here.
     */
    @NonNull
    public final List<ContactUiModel> contacts;
    @Nullable
    public final MapUiModel map;
    @Nullable
    public final CharSequence extraInformation;
    @NonNull
    public final String analyticsId;

    public ContactInfoUiModel(@DrawableRes int iconResId,
                              @NonNull CharSequence title,
                              @Nullable AddressUiModel address,
                              @NonNull List<ContactUiModel> contacts,
                              @Nullable MapUiModel map,
                              @Nullable CharSequence extraInformation,
                              @NonNull String analyticsId) {
        this.iconResId = iconResId;
        this.title = title;
        this.address = address;
        this.contacts = contacts;
        this.map = map;
        this.extraInformation = extraInformation;
        this.analyticsId = analyticsId;
    }

}
