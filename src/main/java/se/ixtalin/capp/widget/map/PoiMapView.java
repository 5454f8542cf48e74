/*
 * Shows a view model's hotel pin and POI pins on a map and rebuilds them whenever the observed
 * model changes. applyMapViewModel sets the zoom range, using the model's limits and bounding box
 * offline or the tile provider's range online. It then replaces the marker overlay with fresh
 * markers and refits zoom and center. Marker taps and taps that restore all markers are passed to
 * a PoiMapViewListener, with POI taps identified by position among the placed POI markers.
 * setPoiMapViewModel must be called before the map is refreshed, since the apply and refresh
 * methods read the model without a null check.
 */
package se.ixtalin.capp.widget.map;

import android.content.Context;
import android.util.AttributeSet;

import com.mapbox.mapboxsdk.api.ILatLng;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.ItemizedIconOverlay;
import com.mapbox.mapboxsdk.overlay.Marker;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import se.ixtalin.capp.map.MarkerFactory;
import se.ixtalin.capp.viewmodels.map.MapPin;
import se.ixtalin.capp.viewmodels.map.PoiMapViewModel;

/**
 * Map View that displays POI map pins
 */
public class PoiMapView extends TcMapView {
    private static final String TAG = PoiMapView.class.getSimpleName();

    private PoiMapViewModel mMapViewModel;
    private PoiMapViewListener mPoiMapViewListener;

    private PoiMarkerOverlay mPoiMarkerOverlay;
    private Marker mHotelMarker;
    /**
     * POI markers in placement order; pins without a location are left out, so indexes count only
     * placed pins.
     */
    private List<Marker> mPoiMarkers = new ArrayList<>();

    public interface PoiMapViewListener {
        void onRestoreAllMarkers();
        void onTapHotelMarker();
        void onTapPoiMarker(int index);
    }

    public PoiMapView(Context context) {
        super(context);
    }

    public PoiMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPoiMapViewModel(PoiMapViewModel model) {
        mMapViewModel = model;
        // Registers the observer before the first apply, so later model changes rebuild the map.
        mMapViewModel.addObserver(mObserver);
        applyMapViewModel();
    }

    Observer mObserver = new Observer() {
        @Override
        public void update(Observable observable, Object o) {
            applyMapViewModel();
        }
    };

    private void applyMapViewModel() {
        if (mMapViewModel.isOffline()) {
            // Set range and boundaries
            setMaxZoomLevel(mMapViewModel.getMaxZoomLevel());
            setMinZoomLevel(mMapViewModel.getMinZoomLevel());
            setScrollableAreaLimit(mMapViewModel.getBoundingBox());
        } else {
            // Use default online range as specified by the tile provider
            setMaxZoomLevel(getTileProvider().getMaximumZoomLevel());
            setMinZoomLevel(getTileProvider().getMinimumZoomLevel());
        }

        // Remove previous overlay if available
        if (mPoiMarkerOverlay != null) {
            // The old overlay is dropped whole, so each rebuild starts from no markers.
            removeOverlay(mPoiMarkerOverlay);
        }

        mPoiMarkers.clear();

        mPoiMarkerOverlay = new PoiMarkerOverlay(getContext(),
                                new ArrayList<Marker>(), new ItemizedIconOverlay.OnItemGestureListener<Marker>() {
            @Override
            public boolean onItemSingleTapUp(int index, Marker item) {
                if (mPoiMapViewListener == null) {
                    // Returns true even with no listener, so the tap is still consumed.
                    return true;
                }

                if (item == mHotelMarker) {
                    mPoiMapViewListener.onTapHotelMarker();
                } else {
                    // The overlay index counts the hotel marker too; indexOf gives the position
                    // among POI markers only, e.g. overlay index 1 becomes 0 when the hotel marker
                    // is at index 0.
                    index = mPoiMarkers.indexOf(item);
                    mPoiMapViewListener.onTapPoiMarker(index);
                }

                return true;
            }

            @Override
            public boolean onItemLongPress(int index, Marker item) {
                return false;
            }
        });
        mPoiMarkerOverlay.setPoiMarkerOverlayListener(new PoiMarkerOverlay.PoiMarkerOverlayListener() {
            @Override
            public void onRestoreAllMarkers() {
                if (mPoiMapViewListener != null) {
                    mPoiMapViewListener.onRestoreAllMarkers();
                }
            }
        });

        if (mMapViewModel.getMapPin() != null && mMapViewModel.getMapPin().location != null) {
            Marker marker = MarkerFactory.createPoiMapMarker(
                    getContext(), mMapViewModel.getMapPin().location, mMapViewModel.getMapPin().iconResourceId);
            marker.addTo(getMapView());
            // Hotel marker is added first, ahead of all POI markers in the overlay.
            mPoiMarkerOverlay.addItem(marker);

            mHotelMarker = marker;
        }

        for (MapPin mapPin : mMapViewModel.getPoiMapPins()) {
            if (mapPin.location != null) {
                Marker marker = MarkerFactory.createPoiMapMarker(
                        getContext(), mapPin.location, mapPin.iconResourceId);
                marker.addTo(getMapView());
                mPoiMarkerOverlay.addItem(marker);
                mPoiMarkers.add(marker);
            }
        }

        addItemizedOverlay(mPoiMarkerOverlay);

        // Refits the view after every rebuild, so a model update resets the user's pan and zoom.
        refreshZoomAndCenterPoint();
    }

    public void refreshZoomAndCenterPoint() {
        if (mMapViewModel.getBoundingBox() != null) {
            // Bounding box fit runs first, and an explicit center point then overrides its
            // centering.
            zoomToBoundingBox(mMapViewModel.getBoundingBox(), true);
        }

        if (mMapViewModel.getCenterPoint() != null) {
            setCenter(mMapViewModel.getCenterPoint());
        }
    }

    public void setPoiMapViewListener(PoiMapViewListener listener) {
        mPoiMapViewListener = listener;
    }

    public void centerFocusedMarkerAt(int x, int y) {
        if (mPoiMarkerOverlay == null || mPoiMarkerOverlay.getFocus() == null) {
            return;
        }

        LatLng current = mPoiMarkerOverlay.getFocus().getPoint();
        ILatLng target = getProjection().fromPixels(x, y);
        LatLng center = getCenter();

        // Shifts the center by the gap between the focused marker and the coordinate under pixel
        // (x, y), so the marker lands at that pixel; e.g. center latitude 10, marker 12, pixel
        // latitude 11 gives new center 11.
        LatLng newCenter = new LatLng(
                center.getLatitude() + (current.getLatitude() - target.getLatitude()),
                center.getLongitude() + (current.getLongitude() - target.getLongitude()));
        getController().animateTo(newCenter);
    }
}
