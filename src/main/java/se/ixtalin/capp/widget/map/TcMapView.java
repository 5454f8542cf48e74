/*
 * Wraps a map widget inside a frame layout that also holds a credits label and a close button, all
 * inflated from one layout. At construction it reads the app's map settings. If settings exist, it
 * installs a tile source built from the settings' base URL and the offline files manager, shows
 * the credits underlined, and opens the credits URL when they are tapped. A single flag decides
 * whether touches reach the map or are intercepted here, with the credits label excepted.
 * Snapshots copy the drawing cache under a lock. Detaching from the window frees in-memory tiles,
 * and most other public methods hand their arguments straight to the inner map and return its
 * result.
 */
package se.ixtalin.capp.widget.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.cocoahero.android.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.api.ILatLng;
import com.mapbox.mapboxsdk.events.MapListener;
import com.mapbox.mapboxsdk.geometry.BoundingBox;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.ItemizedIconOverlay;
import com.mapbox.mapboxsdk.overlay.ItemizedOverlay;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.overlay.Overlay;
import com.mapbox.mapboxsdk.overlay.OverlayManager;
import com.mapbox.mapboxsdk.overlay.TilesOverlay;
import com.mapbox.mapboxsdk.overlay.UserLocationOverlay;
import com.mapbox.mapboxsdk.tileprovider.MapTileLayerBase;
import com.mapbox.mapboxsdk.tileprovider.tilesource.ITileLayer;
import com.mapbox.mapboxsdk.views.InfoWindow;
import com.mapbox.mapboxsdk.views.MapController;
import com.mapbox.mapboxsdk.views.MapView;
import com.mapbox.mapboxsdk.views.MapViewListener;
import com.mapbox.mapboxsdk.views.util.Projection;
import com.mapbox.mapboxsdk.views.util.TileLoadedListener;
import com.mapbox.mapboxsdk.views.util.TilesLoadedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import se.ixtalin.capi.models.MapSettingsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.map.TcTileSource;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.util.Util;

public class TcMapView extends FrameLayout
{

    private static final String TAG = "TcMapView";

    /**
     * Set once in init from the inflated layout. Nearly every public method dereferences it, so
     * the layout must contain a MapView under map_view or the cast fails during construction.
     */
    private MapView mMapView;
    private TextView mCreditsTextView;
    private View mCloseButton;
    /**
     * Defaults to false, so a new view accepts map gestures until setMapInteractionDisabled(true)
     * is called. It is read on every touch in onInterceptTouchEvent.
     */
    private boolean mInteractionDisabled;
    /**
     * Reused on every intercepted touch so that no Rect is allocated per motion event.
     */
    private Rect mHitRect = new Rect();
    /**
     * Serializes getSnapShot so concurrent callers cannot toggle the drawing-cache flag or read
     * the cache in between each other's steps.
     */
    private final Object snapShotLock = new Object();

    /**
     * Both constructors end in init, so views built in code and views inflated from XML get the
     * same children and tile setup.
     */
    public TcMapView(Context context)
    {
        super(context);
        init();
    }

    public TcMapView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // Inflating with attachToRoot true makes the layout's views children of this frame. That
        // is why findViewById on this view finds them on the next lines.
        LayoutInflater.from(getContext()).inflate(R.layout.tc_map_view, this, true);
        mMapView = (MapView) findViewById(R.id.map_view);
        mCreditsTextView = (TextView) findViewById(R.id.credit_text);
        mCloseButton = findViewById(R.id.button_close);

        final MapSettingsModel mapSettings = TcApplication.getApp().getAppState().getMapSettings();
        final OfflineFilesManager offlineFilesManager = TcApplication.getApp().getOfflineFilesManager();

        // When no map settings are available, the tile source, credits text and click listener are
        // all skipped, and the map keeps whatever tile source it had after inflation.
        if (mapSettings != null)
        {
            // The class's canonical name is passed to the tile source as its first argument,
            // together with the base URL and the offline manager that the tile source can consult.
            TcTileSource tileSource =
                    new TcTileSource(TcMapView.class.getCanonicalName(), mapSettings.baseUrl, offlineFilesManager);
            mMapView.setTileSource(tileSource);

            // credits.length() is called below, so credits must be non-null whenever map settings
            // are present.
            String credits = mapSettings.credits;
            SpannableString content = new SpannableString(credits);
            // The span runs from 0 to the full length, so the whole label is underlined.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge un-underlined, and an empty
            // credits string gives an empty span.
            content.setSpan(new UnderlineSpan(), 0, credits.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mCreditsTextView.setText(content);

            mCreditsTextView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // creditsUrl is read when the click happens, from the settings object captured
                    // at construction, not when the listener is created.
                    Uri uri = Uri.parse(mapSettings.creditsUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The activity is started only when Util.isIntentSafe accepts the intent;
                    // otherwise the tap does nothing.
                    if (Util.isIntentSafe(getContext(), intent))
                    {
                        getContext().startActivity(intent);
                    }
                }
            });
        }
    }

    public MapView getMapView()
    {
        return mMapView;
    }

    public boolean isInteractionDisabled()
    {
        return mInteractionDisabled;
    }

    /**
     * Only onInterceptTouchEvent reads this flag, so it takes effect from the next touch event and
     * leaves the inner map's own settings unchanged.
     */
    public void setMapInteractionDisabled(boolean disabled)
    {
        mInteractionDisabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // While interaction is disabled, swallow all touches except those on the credits text
        mCreditsTextView.getHitRect(mHitRect);
        // Returning true steals the whole gesture from the children, so the map sees no touches.
        // Touches on the credits label still pass through. For example, with the label's hit rect
        // at (0,900)-(300,940), a touch at (10,920) reaches the label's click listener, while a
        // touch at (10,100) is swallowed. Event coordinates are truncated to int before the check.
        if (mInteractionDisabled && !mHitRect.contains((int) ev.getX(), (int) ev.getY()))
        {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns a copy of the current rendering, or null when no cache bitmap could be produced. The
     * caller's earlier drawing-cache setting is restored before returning.
     */
    public Bitmap getSnapShot()
    {
        Bitmap bitmap = null;
        synchronized (snapShotLock)
        {
            boolean wasEnabled = isDrawingCacheEnabled();
            setDrawingCacheEnabled(true);
            Bitmap cache;
            try
            {
                // Passing false asks for the cache without auto-scaling.
                cache = getDrawingCache(false);
            }
            catch (NullPointerException e)
            {
                Log.wtf(TAG, "Issue MOB-389", e);
                cache = null;
            }

            if (cache != null)
            {
                // A copy is returned because the cache bitmap belongs to the view and may be
                // discarded once caching is switched back off below.
                bitmap = Bitmap.createBitmap(cache);
            }
            // Restores the previous flag so that taking a snapshot does not leave drawing caching
            // switched on.
            setDrawingCacheEnabled(wasEnabled);
        }
        return bitmap;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Frees tile bitmaps held in memory when the view leaves its window. The provider can be
        // null, so it is checked first.
        if (mMapView != null && mMapView.getTileProvider() != null)
        {
            mMapView.getTileProvider().clearTileMemoryCache();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Static: the setting goes to the MapView class, not only to this instance.
     */
    public static void setDebugMode(boolean b) {
        MapView.setDebugMode(b);
    }

    /**
     * Every method from here down forwards to the inner map with the same arguments. Methods typed
     * MapView return the inner map, not this wrapper, so chained calls act on it directly.
     */
    public void closeCurrentTooltip() {
        mMapView.closeCurrentTooltip();
    }

    public Marker addMarker(Marker marker) {
        return mMapView.addMarker(marker);
    }

    public void removeMarker(Marker marker) {
        mMapView.removeMarker(marker);
    }

    public void selectMarker(Marker marker) {
        mMapView.selectMarker(marker);
    }

    public MapView setScale(float scale) {
        return mMapView.setScale(scale);
    }

    public MapController getController() {
        return mMapView.getController();
    }

    public ArrayList<ItemizedIconOverlay> getItemizedOverlays() {
        return mMapView.getItemizedOverlays();
    }

    /**
     * Only exposed here; this class attaches no listener, so whoever shows the map must wire the
     * button's behaviour.
     */
    public View getCloseButton() {
        return mCloseButton;
    }

    /**
     * Called directly, this and onTap bypass onInterceptTouchEvent, so they still reach the map
     * while interaction is disabled.
     */
    public void onLongPress(ILatLng point) {
        mMapView.onLongPress(point);
    }

    public void onTap(ILatLng point) {
        mMapView.onTap(point);
    }

    public boolean longPressHelper(ILatLng point) {
        return mMapView.longPressHelper(point);
    }

    public boolean singleTapUpHelper(ILatLng point) {
        return mMapView.singleTapUpHelper(point);
    }

    public TilesOverlay getMapOverlay() {
        return mMapView.getMapOverlay();
    }

    /**
     * The index chooses where the layer sits among the map's existing tile sources.
     */
    public void addTileSource(ITileLayer pSource, int index) {
        mMapView.addTileSource(pSource, index);
    }

    public void setTileSource(ITileLayer pSource) {
        mMapView.setTileSource(pSource);
    }

    public void addTileSource(ITileLayer pSource) {
        mMapView.addTileSource(pSource);
    }

    public void setTileSource(ITileLayer[] pSources) {
        mMapView.setTileSource(pSources);
    }

    /**
     * Separate from onDetachedFromWindow, which only clears the tile memory cache and does not
     * call this.
     */
    public void onDetach() {
        mMapView.onDetach();
    }

    public void removeTileSource(int index) {
        mMapView.removeTileSource(index);
    }

    public void removeTileSource(ITileLayer pSource) {
        mMapView.removeTileSource(pSource);
    }

    public void setDiskCacheEnabled(boolean diskCacheEnabled) {
        mMapView.setDiskCacheEnabled(diskCacheEnabled);
    }

    /**
     * The same provider whose memory cache is cleared in onDetachedFromWindow.
     */
    public MapTileLayerBase getTileProvider() {
        return mMapView.getTileProvider();
    }

    public void setOnTileLoadedListener(TileLoadedListener listener) {
        mMapView.setOnTileLoadedListener(listener);
    }

    public TileLoadedListener getTileLoadedListener() {
        return mMapView.getTileLoadedListener();
    }

    public void setOnTilesLoadedListener(TilesLoadedListener listener) {
        mMapView.setOnTilesLoadedListener(listener);
    }

    public TilesLoadedListener getTilesLoadedListener() {
        return mMapView.getTilesLoadedListener();
    }

    public boolean useDataConnection() {
        return mMapView.useDataConnection();
    }

    /**
     * Forwarded unchanged; whether tiles may be downloaded is decided by the inner map.
     */
    public void setUseDataConnection(boolean bMapTileDownloaderDataConnection) {
        mMapView.setUseDataConnection(bMapTileDownloaderDataConnection);
    }

    public Handler getTileRequestCompleteHandler() {
        return mMapView.getTileRequestCompleteHandler();
    }

    public boolean isLayedOut() {
        return mMapView.isLayedOut();
    }

    public float getScale() {
        return mMapView.getScale();
    }

    /**
     * Returns the inner map for chaining, like the other MapView-typed forwards.
     */
    public MapView setUserLocationEnabled(boolean enabled) {
        return mMapView.setUserLocationEnabled(enabled);
    }

    public RectF getScrollableAreaLimit() {
        return mMapView.getScrollableAreaLimit();
    }

    public void setScrollableAreaLimit(BoundingBox pLimit) {
        mMapView.setScrollableAreaLimit(pLimit);
    }

    public void updateScrollableAreaLimit() {
        mMapView.updateScrollableAreaLimit();
    }

    public MapView setConstraintRegionFit(boolean fit) {
        return mMapView.setConstraintRegionFit(fit);
    }

    public void setMapOrientation(float mapOrientation) {
        mMapView.setMapOrientation(mapOrientation);
    }

    public float getMapOrientation() {
        return mMapView.getMapOrientation();
    }

    public Scroller getScroller() {
        return mMapView.getScroller();
    }

    /**
     * Programmatic movement such as panBy, scrollTo and scrollBy is not affected by the
     * interaction flag, which only filters touch events.
     */
    public MapView panBy(int dx, int dy) {
        return mMapView.panBy(dx, dy);
    }

    public void setScrollPoint(PointF pScrollPoint) {
        mMapView.setScrollPoint(pScrollPoint);
    }

    public PointF getScrollPoint() {
        return mMapView.getScrollPoint();
    }

    public void setScalePoint(PointF pScalePoint) {
        mMapView.setScalePoint(pScalePoint);
    }

    public PointF getScalePoint() {
        return mMapView.getScalePoint();
    }

    public BoundingBox getScrollableAreaBoundingBox() {
        return mMapView.getScrollableAreaBoundingBox();
    }

    public void updateScrollDuringAnimation() {
        mMapView.updateScrollDuringAnimation();
    }

    public boolean isAnimating() {
        return mMapView.isAnimating();
    }

    public float getMinZoomLevel() {
        return mMapView.getMinZoomLevel();
    }

    public void setMinZoomLevel(float aZoomLevel) {
        mMapView.setMinZoomLevel(aZoomLevel);
    }

    public float getMaxZoomLevel() {
        return mMapView.getMaxZoomLevel();
    }

    public void setMaxZoomLevel(float aZoomLevel) {
        mMapView.setMaxZoomLevel(aZoomLevel);
    }

    /**
     * Forwarded; the bounds applied are those set through setMinZoomLevel and setMaxZoomLevel on
     * the inner map.
     */
    public float getClampedZoomLevel(float aZoomLevel) {
        return mMapView.getClampedZoomLevel(aZoomLevel);
    }

    public float getZoomLevel(boolean aPending) {
        return mMapView.getZoomLevel(aPending);
    }

    public float getZoomLevel() {
        return mMapView.getZoomLevel();
    }

    /**
     * Listeners are registered on the inner map, so the callbacks report that view, not this
     * wrapper.
     */
    public void setMapViewListener(MapViewListener listener) {
        mMapView.setMapViewListener(listener);
    }

    public void addListener(MapListener mapListener) {
        mMapView.addListener(mapListener);
    }

    public void removeListener(MapListener mapListener) {
        mMapView.removeListener(mapListener);
    }

    /**
     * The form without the animate argument is a separate call on the inner map; this wrapper
     * supplies no default of its own.
     */
    public MapView setCenter(ILatLng aCenter, boolean animate) {
        return mMapView.setCenter(aCenter, animate);
    }

    public MapView setCenter(ILatLng aCenter) {
        return mMapView.setCenter(aCenter);
    }

    public MapView setZoom(float zoomLevel) {
        return mMapView.setZoom(zoomLevel);
    }

    public boolean zoomIn() {
        return mMapView.zoomIn();
    }

    public boolean zoomOut() {
        return mMapView.zoomOut();
    }

    public boolean canGoTo(ILatLng point) {
        return mMapView.canGoTo(point);
    }

    public boolean canGoTo(float x, float y) {
        return mMapView.canGoTo(x, y);
    }

    /**
     * Like the other zoom calls, these fixing variants are forwarded without checking the
     * interaction flag.
     */
    public boolean zoomInFixing(ILatLng center) {
        return mMapView.zoomInFixing(center);
    }

    public boolean zoomInFixing(ILatLng center, boolean animate) {
        return mMapView.zoomInFixing(center, animate);
    }

    public boolean zoomOutFixing(ILatLng center) {
        return mMapView.zoomOutFixing(center);
    }

    public boolean zoomOutFixing(ILatLng center, boolean animate) {
        return mMapView.zoomOutFixing(center, animate);
    }

    public void scrollTo(double x, double y) {
        mMapView.scrollTo(x, y);
    }

    public void scrollBy(double dx, double dy) {
        mMapView.scrollBy(dx, dy);
    }

    /**
     * Forwarded as given; this wrapper keeps no copy of the flag.
     */
    public void setUseSafeCanvas(boolean pUseSafeCanvas) {
        mMapView.setUseSafeCanvas(pUseSafeCanvas);
    }

    public boolean isUsingSafeCanvas() {
        return mMapView.isUsingSafeCanvas();
    }

    public InfoWindow getCurrentTooltip() {
        return mMapView.getCurrentTooltip();
    }

    /**
     * Returns the inner map's overlay list as that view provides it, so changes made through it
     * act on the map's overlays.
     */
    public List<Overlay> getOverlays() {
        return mMapView.getOverlays();
    }

    public OverlayManager getOverlayManager() {
        return mMapView.getOverlayManager();
    }

    public boolean getUserLocationEnabled() {
        return mMapView.getUserLocationEnabled();
    }

    public UserLocationOverlay.TrackingMode getUserLocationTrackingMode() {
        return mMapView.getUserLocationTrackingMode();
    }

    public MapView setUserLocationTrackingMode(UserLocationOverlay.TrackingMode trackingMode) {
        return mMapView.setUserLocationTrackingMode(trackingMode);
    }

    public boolean isUserLocationVisible() {
        return mMapView.isUserLocationVisible();
    }

    public LatLng getUserLocation() {
        return mMapView.getUserLocation();
    }

    public UserLocationOverlay getUserLocationOverlay() {
        return mMapView.getUserLocationOverlay();
    }

    public MapView setUserLocationRequiredZoom(float requiredUserLocationZoom) {
        return mMapView.setUserLocationRequiredZoom(requiredUserLocationZoom);
    }

    public void goToUserLocation(boolean animate) {
        mMapView.goToUserLocation(animate);
    }

    /**
     * Overlays added here are drawn by the inner map.
     */
    public void addOverlay(Overlay overlay) {
        mMapView.addOverlay(overlay);
    }

    public void addItemizedOverlay(ItemizedOverlay itemizedOverlay) {
        mMapView.addItemizedOverlay(itemizedOverlay);
    }

    public void removeOverlay(Overlay overlay) {
        mMapView.removeOverlay(overlay);
    }

    public void invalidateMapCoordinates(Rect dirtyRect) {
        mMapView.invalidateMapCoordinates(dirtyRect);
    }

    public void invalidateMapCoordinates(RectF dirtyRect) {
        mMapView.invalidateMapCoordinates(dirtyRect);
    }

    public Projection getProjection() {
        return mMapView.getProjection();
    }

    /**
     * The reuse argument is handed through unchanged, and the inner map fills and returns the
     * rectangle.
     */
    public Rect getIntrinsicScreenRect(Rect reuse) {
        return mMapView.getIntrinsicScreenRect(reuse);
    }

    public BoundingBox getBoundingBox() {
        return mMapView.getBoundingBox();
    }

    public BoundingBox getBoundingBoxInternal() {
        return mMapView.getBoundingBoxInternal();
    }

    public LatLng getCenter() {
        return mMapView.getCenter();
    }

    /**
     * IOException and JSONException from the inner map propagate unchanged to the caller.
     */
    public FeatureCollection parseFromGeoJSONURL(String url) throws IOException, JSONException {
        return mMapView.parseFromGeoJSONURL(url);
    }

    /**
     * Unlike parseFromGeoJSONURL, this declares no checked exceptions, so callers handle no IO or
     * JSON errors here.
     */
    public void loadFromGeoJSONURL(String url) {
        mMapView.loadFromGeoJSONURL(url);
    }

    public MapView zoomToBoundingBox(BoundingBox boundingBox) {
        return mMapView.zoomToBoundingBox(boundingBox);
    }

    public MapView zoomToBoundingBox(BoundingBox boundingBox, boolean snapToZoom) {
        return mMapView.zoomToBoundingBox(boundingBox, snapToZoom);
    }

    public MapView zoomToBoundingBox(BoundingBox boundingBox, boolean snapToZoom, boolean labelOffset) {
        return mMapView.zoomToBoundingBox(boundingBox, snapToZoom, labelOffset);
    }

    /**
     * All five zoomToBoundingBox overloads forward to the matching overload on the inner map, so
     * which defaults apply to the omitted flags is decided there.
     */
    public MapView zoomToBoundingBox(BoundingBox boundingBox, boolean snapToZoom, boolean labelOffset, boolean animated) {
        return mMapView.zoomToBoundingBox(boundingBox, snapToZoom, labelOffset, animated);
    }

    public MapView zoomToBoundingBox(BoundingBox aBoundingBox, boolean snapToZoom, boolean labelOffset, boolean aAnimated, boolean fitInView) {
        return mMapView.zoomToBoundingBox(aBoundingBox, snapToZoom, labelOffset, aAnimated, fitInView);
    }
}
