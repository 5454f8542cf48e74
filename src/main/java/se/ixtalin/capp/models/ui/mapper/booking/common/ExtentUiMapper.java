/*
 * Converts a map extent, given by its north-west and south-east corners, into its UI model,
 * building a new Location for each corner from that corner's latitude and longitude.
 */
package se.ixtalin.capp.models.ui.mapper.booking.common;

import se.ixtalin.capp.models.business.booking.Location;
import se.ixtalin.capp.models.business.booking.common.Extent;
import se.ixtalin.capp.models.ui.booking.common.ExtentUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ExtentUiMapper implements UiMapper<Extent, ExtentUiModel> {
    @Override
    public ExtentUiModel map(Extent object) {
        // If the extent or either of its corners is null, the result is null, so the UI never gets
        // a half-defined area.
        return object != null && object.getNorthWest() != null && object.getSouthEast() != null ?
                new ExtentUiModel(
                        new Location(object.getNorthWest().getLatitude(), object.getNorthWest().getLongitude()),
                        new Location(object.getSouthEast().getLatitude(), object.getSouthEast().getLongitude())
                ) :
                null;
    }
}
