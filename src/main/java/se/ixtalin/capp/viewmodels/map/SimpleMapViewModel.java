/*
 * Builds map state with a center, bounds and zoom range in one of two ways. From a resort and
 * hotel, it returns null when the location or extent is missing or zero. From a booking and a
 * position, it uses the first accommodation whose bounds contain the position. If none matches, it
 * falls back to unbounded zoom limits taken from the map settings. In the accommodation cases,
 * MapUtil supplies the zoom limits.
 */
package se.ixtalin.capp.viewmodels.map;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;

import se.ixtalin.capi.models.MapSettingsModel;
import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.common.Extent;
import se.ixtalin.capi.models.booking.common.Location;
import se.ixtalin.capp.util.MapUtil;

public class SimpleMapViewModel extends TcMapViewModel {

    private static final long serialVersionUID = -8752446473758362454L;

    protected SimpleMapViewModel(LatLng centerPoint, BoundingBox boundingBox, int minZoomLevel, int maxZoomLevel) {
        super();
        setCenterPoint(centerPoint);
        setBoundingBox(boundingBox);
        setMinZoomLevel(minZoomLevel);
        setMaxZoomLevel(maxZoomLevel);
    }

    /**
     * hotel is dereferenced at once, so it must not be null; resort may be null.
     */
    @Nullable
    public static SimpleMapViewModel getFrom(
            ResortModel resort,
            HotelModel hotel
    ) {
        Location location = hotel.getLocation();

        Extent extent;
        // A non-null resort supplies the extent even when that extent is null. Only a null resort
        // falls back to the hotel's extent.
        if (resort != null) {
            extent = resort.getExtent();
        } else {
            extent = hotel.getExtent();
        }

        // The zoom levels and box are computed before the validity check, so they are discarded
        // when null is returned.
        int minZoomLevel = MapUtil.minZoomLevel(resort, hotel);
        int maxZoomLevel = MapUtil.maxZoomLevel(minZoomLevel, resort, hotel);

        LatLng centerPoint = null;
        if (location != null) {
            centerPoint = new LatLng(
                    location.latitude,
                    location.longitude
            );
        }

        BoundingBox boundingBox = null;
        if (extent != null) {
            boundingBox = getBoundingBox(extent);
        }

        // Any zero or missing coordinate rejects the whole map. For example, a valid hotel
        // location with an extent whose northWest corner is zero still returns null.
        if (
                location == null
                        || location.isZero()
                        || extent == null
                        || extent.northWest.isZero()
                        || extent.southEast.isZero()
        ) {
            return null;
        }

        return new SimpleMapViewModel(
                centerPoint,
                boundingBox,
                minZoomLevel,
                maxZoomLevel
        );
    }

    /**
     * Accommodations are tried in list order, and the first one whose box contains location wins.
     */
    public static SimpleMapViewModel getFrom(
            Location location,
            BookingModel bookingModel,
            MapSettingsModel mapSettings
    ) {
        for (AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
            ResortModel resort = accommodationModel.getResort();
            HotelModel hotel = accommodationModel.getHotel();

            Extent extent = null;
            // Unlike the resort-and-hotel variant, this one falls back to the hotel's extent when
            // the resort has none.
            if (resort != null && resort.getExtent() != null) {
                extent = resort.getExtent();
            } else if (hotel != null && hotel.getExtent() != null) {
                extent = hotel.getExtent();
            }

            BoundingBox boundingBox = getBoundingBox(extent);
            int minZoomLevel = MapUtil.minZoomLevel(resort, hotel);
            int maxZoomLevel = MapUtil.maxZoomLevel(minZoomLevel, resort, hotel);
            // An accommodation with no extent, or whose box does not contain the position, is
            // skipped.
            if (
                    boundingBox == null ||
                            !MapUtil.isPositionInsideBoundingBox(location, boundingBox)
            ) {
                continue;
            }
            return new SimpleMapViewModel(
                    new LatLng(location.latitude, location.longitude),
                    boundingBox,
                    minZoomLevel,
                    maxZoomLevel
            );
        }
        // Reached when no accommodation matches or the list is empty; the map has no bounds and
        // uses the settings' zoom range.
        return new SimpleMapViewModel(
                new LatLng(location.latitude, location.longitude),
                null,
                mapSettings.minZoom,
                mapSettings.maxZoom
        );
    }

}
