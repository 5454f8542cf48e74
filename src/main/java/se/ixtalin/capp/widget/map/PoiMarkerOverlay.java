/*
 * Extends the item overlay so that focusing one marker animates it to full alpha and maximum level
 * while every other marker fades to alpha 178 at level 5000. A single tap that the base overlay
 * does not handle restores every marker to full alpha at level 5000 and notifies the listener.
 * Each change is a short animation of the marker drawable's alpha and level, applied only to
 * PoiMapPinDrawable markers.
 */
package se.ixtalin.capp.widget.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.mapbox.mapboxsdk.overlay.ItemizedIconOverlay;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.views.MapView;

import java.util.List;

import se.ixtalin.capp.graphics.PoiMapPinDrawable;
import se.ixtalin.capp.util.Util;

public class PoiMarkerOverlay extends ItemizedIconOverlay {
    private static final int ANIMATION_DURATION_MS = 150;

    public interface PoiMarkerOverlayListener {
        void onRestoreAllMarkers();
    }

    private PoiMarkerOverlayListener mListener;

    public PoiMarkerOverlay(Context context, List<Marker> markers, OnItemGestureListener<Marker> onItemGestureListener) {
        super(context, markers, onItemGestureListener);
    }

    @Override
    public void setFocus(Marker focus) {
        super.setFocus(focus);
        // Focus is animated before the others are blurred; the reference check keeps the focused
        // marker from being blurred.
        focusMarker(focus);
        // Blur other focusable markers
        for (Marker item : mItemList) {
            if (focus != item) {
                blurMarker(item);
            }
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        // A false result means no marker was hit, so the tap is treated as a tap on empty map.
        if (!super.onSingleTapConfirmed(event, mapView)) {
            for (Marker item : mItemList) {
               restoreMarker(item);
            }

            if (mListener != null) {
                mListener.onRestoreAllMarkers();
            }
        }

        // Always consumes the tap, whether or not a marker was hit.
        return true;
    }

    private void blurMarker(Marker marker) {
        // Alpha 178 is about 70 percent of the full 255; level 5000 is half the 0 to 10000 range
        // that Drawable levels use.
        animateMarkerToValues(marker, 178, 5000);
    }

    private void focusMarker(Marker marker) {
        animateMarkerToValues(marker, 255, 10000);
    }

    private void restoreMarker(Marker marker) {
        animateMarkerToValues(marker, 255, 5000);
    }

    private void animateMarkerToValues(final Marker marker, final int toAlpha, final int toLevel) {
        // Markers with any other drawable are left unchanged.
        if (!(marker.getDrawable() instanceof PoiMapPinDrawable)) {
            return;
        }

        final PoiMapPinDrawable drawable = (PoiMapPinDrawable) marker.getDrawable();
        final int fromAlpha = drawable.getAlpha();
        final int fromLevel = drawable.getLevel();

        // Skips the animation when the drawable is already at both targets.
        if (fromAlpha == toAlpha && fromLevel == toLevel) {
            return;
        }

        ValueAnimator animator = new ValueAnimator();
        // Animates a 0 to 1 fraction and maps it onto both the alpha and level ranges, so they
        // change in step.
        animator.setFloatValues(0f, 1f);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                drawable.setAlpha((int) Util.map(animatedValue,
                        0.0f, 1.0f, fromAlpha, toAlpha));
                drawable.setLevel((int) Util.map(animatedValue,
                        0.0f, 1.0f, fromLevel, toLevel));
                // Re-reads the anchor on each frame so the marker's position follows what the
                // drawable reports at its new level.
                marker.setAnchor(drawable.getAnchorPoint());
                marker.invalidate();
            }
        });
        animator.start();
    }

    public void setPoiMarkerOverlayListener(PoiMarkerOverlayListener listener) {
        mListener = listener;
    }
}
