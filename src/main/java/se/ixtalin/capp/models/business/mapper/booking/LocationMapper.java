/*
 * Converts an API Location into the app's booking Location by copying latitude and longitude, and
 * returns null for a null input so callers can pass optional locations straight in.
 */
package se.ixtalin.capp.models.business.mapper.booking;

import se.ixtalin.capi.models.booking.common.Location;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class LocationMapper implements Mapper<Location, se.ixtalin.capp.models.business.booking.Location> {

  @Override
  public se.ixtalin.capp.models.business.booking.Location map(Location location) {
    if (location == null) {
      return null;
    }
    return new se.ixtalin.capp.models.business.booking.Location(location.latitude, location.longitude);
  }
}
