/*
 * Builds map state for a hotel and its resort. The bounds come from the resort's extent, falling
 * back to the hotel's, and both the center and the hotel pin come from the hotel location. One pin
 * is added for each resort point of interest that has a location. Instances are created only
 * through getFrom, since the constructor is private.
 */
package se.ixtalin.capp.viewmodels.map;

import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.common.Extent;
import se.ixtalin.capi.models.booking.resort.PointOfInterestModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.map.PoiMarkerIcon;

public class PoiMapViewModel extends TcMapViewModel {

    private static final long serialVersionUID = -8752446473758362454L;

    private List<MapPin> mPoiMapPins = new ArrayList<>();

    private PoiMapViewModel(LatLng centerPoint, BoundingBox boundingBox, MapPin mapPin, List<MapPin> poiMapPins) {
        super();
        setMapPin(mapPin);
        setBoundingBox(boundingBox);
        setCenterPoint(centerPoint);
        setPoiMapPins(poiMapPins);
    }

    public static PoiMapViewModel getFrom(HotelModel hotelModel, ResortModel resortModel) {
        // The resort's extent wins over the hotel's. If neither has one, getBoundingBox returns
        // null and the map has no bounds.
        Extent extent = null;
        if (resortModel != null && resortModel.getExtent() != null) {
            extent = resortModel.getExtent();
        } else if (hotelModel != null && hotelModel.getExtent() != null) {
            extent = hotelModel.getExtent();
        }
        BoundingBox boundingBox = getBoundingBox(extent);
        LatLng centerpoint = null;
        // Without a hotel location the center stays null, and the hotel pin below then carries a
        // null location.
        if (hotelModel != null && hotelModel.getLocation() != null) {
            centerpoint = new LatLng(
                    hotelModel.getLocation().latitude,
                    hotelModel.getLocation().longitude
            );
        }

        List<MapPin> poiStructurePins = new ArrayList<>();
        if (resortModel != null && resortModel.getPointsOfInterest() != null) {
            for (PointOfInterestModel pointOfInterest : resortModel.getPointsOfInterest()) {
                // Points of interest without a location are skipped. Each icon is looked up from
                // the point's identifier, and these pins keep the default scaling of true.
                if (pointOfInterest.getLocation() != null) {
                    poiStructurePins.add(
                            new MapPin(
                                    PoiMarkerIcon.getFromIdentifier(pointOfInterest.getIdentifier()),
                                    new LatLng(
                                            pointOfInterest.getLocation().latitude,
                                            pointOfInterest.getLocation().longitude
                                    )
                            )
                    );
                }
            }
        }

        return new PoiMapViewModel(
                centerpoint,
                boundingBox,
                new MapPin(R.drawable.map_pin_hotel, centerpoint, false),
                poiStructurePins
        );
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<MapPin> getPoiMapPins() {
        return mPoiMapPins;
    }

    private void setPoiMapPins(List<MapPin> mPoiMapPins) {
        this.mPoiMapPins = mPoiMapPins;
    }
}
