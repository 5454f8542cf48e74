/*
 * Holds the shared map state: pin, center, bounds, zoom range and offline flag. It also converts
 * an extent into a bounding box. Only the zoom and offline setters notify java.util.Observable
 * observers. Changes to the center, bounds and pin reach observers only through a later notifying
 * change.
 */
package se.ixtalin.capp.viewmodels.map;

import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.Serializable;
import java.util.Observable;

import se.ixtalin.capi.models.booking.common.Extent;

public class TcMapViewModel extends Observable implements Serializable {

    private static final long serialVersionUID = 8009914676836163465L;

    private MapPin mapPin;

    private boolean mOffline;
    private int mMinZoomLevel;
    private int mMaxZoomLevel;
    private LatLng centerPoint;
    private BoundingBox boundingBox;

    /**
     * Orders the corners with max and min, so swapped corners give the same box. For example,
     * latitudes 10 and 20 become north 20 and south 10; longitudes are handled the same way for
     * east and west.
     */
    protected static BoundingBox getBoundingBox(Extent extent) {
        if (extent == null) {
            return null;
        }
        return new BoundingBox(
                Math.max(extent.southEast.latitude, extent.northWest.latitude),
                Math.max(extent.southEast.longitude, extent.northWest.longitude),
                Math.min(extent.southEast.latitude, extent.northWest.latitude),
                Math.min(extent.southEast.longitude, extent.northWest.longitude)
        );
    }

    public void setMinZoomLevel(int pMinZoom) {
        mMinZoomLevel = pMinZoom;
        // setChanged must come before notifyObservers; otherwise Observable does not call its
        // observers.
        setChanged();
        notifyObservers();
    }

    public int getMinZoomLevel() {
        return mMinZoomLevel;
    }

    public void setMaxZoomLevel(int pMaxZoom) {
        mMaxZoomLevel = pMaxZoom;
        setChanged();
        notifyObservers();
    }

    public int getMaxZoomLevel() {
        return mMaxZoomLevel;
    }

    public void setOffline(boolean pOffline) {
        mOffline = pOffline;
        setChanged();
        notifyObservers();
    }

    public boolean isOffline() {
        return mOffline;
    }

    public LatLng getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(LatLng centerPoint) {
        this.centerPoint = centerPoint;
    }

    public com.mapbox.mapboxsdk.geometry.BoundingBox getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(com.mapbox.mapboxsdk.geometry.BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    public MapPin getMapPin() {
        return mapPin;
    }

    public void setMapPin(MapPin mapPin) {
        this.mapPin = mapPin;
    }

}
