/*
 * Immutable pair of Location corners, northwest and southeast. Parceler builds it through the
 * annotated constructor, passing the corners in that order.
 */
package se.ixtalin.capp.models.ui.booking.common;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import se.ixtalin.capp.models.business.booking.Location;

@Parcel(Parcel.Serialization.BEAN)
public class ExtentUiModel {
    private final Location northwest;
    private final Location southeast;

    @ParcelConstructor
    public ExtentUiModel(Location northwest, Location southeast) {
        this.northwest = northwest;
        this.southeast = southeast;
    }

    public Location getNorthwest() {
        return northwest;
    }

    public Location getSoutheast() {
        return southeast;
    }
}
