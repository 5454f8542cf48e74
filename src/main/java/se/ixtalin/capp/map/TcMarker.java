/*
 * Marker subclass whose constructors pass straight through to Marker, with the point-only
 * constructor using empty title and description. Its reported height is the intrinsic height of
 * its drawable.
 */
package se.ixtalin.capp.map;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.views.MapView;

public class TcMarker extends Marker {

    public TcMarker(LatLng point) {
        this("", "", point);
    }

    public TcMarker(String title, String description, LatLng point) {
        super(title, description, point);
    }

    public TcMarker(MapView mapView, String title, String description, LatLng point) {
        super(mapView, title, description, point);
    }

    @Override
    public int getHeight() {
        return getDrawable().getIntrinsicHeight();
    }
}
