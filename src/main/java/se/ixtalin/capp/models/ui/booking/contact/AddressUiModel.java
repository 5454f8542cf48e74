/*
 * Immutable pair of an optional label and the address text to show; both are CharSequence, so
 * styled text passes through as given.
 */
package se.ixtalin.capp.models.ui.booking.contact;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddressUiModel {

    @Nullable
    public final CharSequence addressLabel;
    @NonNull
    public final CharSequence addressText;

    public AddressUiModel(@Nullable CharSequence addressLabel, @NonNull CharSequence addressText) {
        this.addressLabel = addressLabel;
        this.addressText = addressText;
    }

}
