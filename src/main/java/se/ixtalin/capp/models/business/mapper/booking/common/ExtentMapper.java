/*
 * Converts an API Extent, a box given by its north-west and south-east corners, into the app's
 * Extent with one Location per corner.
 */
package se.ixtalin.capp.models.business.mapper.booking.common;

import se.ixtalin.capi.models.booking.common.Extent;
import se.ixtalin.capp.models.business.booking.Location;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ExtentMapper implements Mapper<Extent, se.ixtalin.capp.models.business.booking.common.Extent> {

  @Override
  public se.ixtalin.capp.models.business.booking.common.Extent map(Extent extent) {
    // Both corners must be present; if either one is null, the whole extent maps to null instead
    // of a partial box.
    return extent != null
        && extent.northWest != null
        && extent.southEast != null
        ? new se.ixtalin.capp.models.business.booking.common.Extent(new Location(extent.northWest.latitude, extent.northWest.longitude),
        new Location(extent.southEast.latitude, extent.southEast.longitude))
        : null;
  }
}
