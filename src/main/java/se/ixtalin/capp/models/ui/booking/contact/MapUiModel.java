/*
 * Immutable map entry for a contact section: a label, the text for the view-on-map action and the
 * business-layer Location it points at, all required and stored as given.
 */
package se.ixtalin.capp.models.ui.booking.contact;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.booking.Location;

public class MapUiModel {

    @NonNull
    public final CharSequence mapLabel;
    @NonNull
    public final CharSequence viewOnMapText;
    @NonNull
    public final Location location;

    public MapUiModel(@NonNull CharSequence mapLabel,
                      @NonNull CharSequence viewOnMapText,
                      @NonNull Location location) {
        this.mapLabel = mapLabel;
        this.viewOnMapText = viewOnMapText;
        this.location = location;
    }

}
