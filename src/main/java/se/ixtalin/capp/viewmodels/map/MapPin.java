/*
 * Serializable description of one map marker: a drawable resource id, a position and whether the
 * icon is scaled. The two-argument constructor defaults scaling to true.
 */
package se.ixtalin.capp.viewmodels.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;

public class MapPin implements Serializable {

    private static final long serialVersionUID = 8805781992127904940L;

    public int iconResourceId;
    public LatLng location;
    public boolean needsScaling;

    public MapPin(int iconResourceId, LatLng location, boolean needsScaling) {
        this.iconResourceId = iconResourceId;
        this.location = location;
        this.needsScaling = needsScaling;
    }

    public MapPin(int iconResourceId, LatLng location) {
        this(iconResourceId, location, true);
    }

}
