/*
 * Builds map markers whose image is a drawable resource wrapped in PoiMapPinDrawable. The marker's
 * anchor is taken from that wrapper's anchor point.
 */
package se.ixtalin.capp.map;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;

import se.ixtalin.capp.R;
import se.ixtalin.capp.graphics.PoiMapPinDrawable;

public class MarkerFactory {

    public static Marker createHotelMarker(Context context, LatLng coordinate) {
        return createPoiMapMarker(context, coordinate, R.drawable.map_pin_hotel);
    }

    public static Marker createPoiMapMarker(Context context, LatLng coordinate, int drawableRes) {
        // The wrapper is mutated before use so that changes to this marker's drawable do not reach
        // other drawables loaded from the same resource.
        final PoiMapPinDrawable drawable = new PoiMapPinDrawable(
                ResourcesCompat.getDrawable(context.getResources(), drawableRes, null));
        // Docs: "Returns a mutable version of this Drawable instance that isn't shared with any other Drawables"
        drawable.mutate();
        // TcMarker is used so the marker height comes from the drawable's intrinsic height.
        TcMarker marker = new TcMarker(coordinate);
        marker.setMarker(drawable);
        marker.setAnchor(drawable.getAnchorPoint());
        return marker;
    }
}
