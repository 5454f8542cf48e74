package se.ixtalin.capp.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.mapbox.mapboxsdk.tileprovider.MapTile;
import com.mapbox.mapboxsdk.tileprovider.MapTileCache;
import com.mapbox.mapboxsdk.tileprovider.modules.MapTileDownloader;
import com.mapbox.mapboxsdk.tileprovider.tilesource.WebSourceTileLayer;
import com.mapbox.mapboxsdk.views.util.TileLoadedListener;
import com.mapbox.mapboxsdk.views.util.TilesLoadedListener;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.util.Log;

import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

/**
 * Tile layer that reads tiles from offline files when every layer URL for a tile has a local copy,
 * and otherwise uses the web source.
 */
public class TcTileSource extends WebSourceTileLayer {

    private static final String TAG = TcTileSource.class.getSimpleName();

    // Paint used to draw one tile layer over another
    private static final Paint compositePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * Counts getBitmapFromURL calls still in progress. onTilesLoaded fires only when this count is
     * zero.
     */
    private AtomicInteger mActiveThreads = new AtomicInteger(0);
    private final OfflineFilesManager mOfflineFilesManager;

    public TcTileSource(String aId, String aUrl, OfflineFilesManager ofm) {
        super(aId, aUrl);
        mOfflineFilesManager = ofm;
    }

    public TcTileSource(String aId, String aUrl, boolean lowResolutionUrl, OfflineFilesManager ofm) {
        super(aId, aUrl, lowResolutionUrl);
        mOfflineFilesManager = ofm;
    }

    /**
     * Create composite Bitmap out of two Bitmap with same host canvas
     * Canvas function are used to optimize image composition.
     *
     * @param top When creating an image composite with two bitmaps, put this one over the second
     *
     * @param bottom When creating an image composite with two bitmaps, put this below and 1st one
     *
     * @return The composite Bitmap, composed by the two bitmap sent as arguments to this task.
     */
    private Bitmap compositeBitmaps(final Bitmap top, final Bitmap bottom) {
        // Draws top into bottom and returns the result. An immutable bottom is first copied into a
        // mutable bitmap, since a Canvas can only draw on a mutable one.
        final Bitmap target = bottom.isMutable() ? bottom : bottom.copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(target);
        canvas.drawBitmap(top, 0, 0, compositePaint);
        return target;
    }

    /**
     * Check whether any tile is still being loaded.
     *
     * @return Return true if no tile load is currently running
     */
    private boolean checkThreadControl() {
        return mActiveThreads.get() == 0;
    }

    //TODO: If we go for multi-layered TMS, all the method body can go inside Bitmap method
    @Override
    public CacheableBitmapDrawable getDrawableFromTile(MapTileDownloader downloader, MapTile tile, boolean hdpi) {

        String urls[] = getTileURLs(tile, hdpi);

        // One missing local file sends the whole tile down the web path. Offline and web layers
        // are never mixed within one tile.
        boolean isTMSNeeded = true;
        for(String url : urls) {
            if (!mOfflineFilesManager.fileExistForUrl(url)) {
                isTMSNeeded = false;
            }
        }

        if(isTMSNeeded) {
            //We might need composite of multiple layers.
            Bitmap bitmap = null;
            CacheableBitmapDrawable dr = null;
            TilesLoadedListener tilesLoadedListener = downloader.getTilesLoadedListener();
            if(urls != null) {
                MapTileCache cache = downloader.getCache();
                if (tilesLoadedListener != null) {
                    tilesLoadedListener.onTilesLoadStarted();
                }
                // Layers stack in URL order: for URLs a, b, c the result is c drawn over b drawn
                // over a. Layers that fail to load are skipped.
                for (String url : urls) {
                    Bitmap bmp = getBitmapFromURL(tile, url, cache);
                    //TODO: I am saved every single layer, but that is not necessary
                    if (bmp != null) {
                        if (bitmap == null) {
                            bitmap = bmp;
                        } else {
                            bitmap = compositeBitmaps(bmp, bitmap);
                        }
                    }
                }

                //TODO: Think twice!, do we really need to save multiple layer if we have?
                if(bitmap != null) {
                    // Only the composite is put in the tile cache. Nothing is cached when every
                    // layer failed.
                    dr = cache.putTileBitmap(tile, bitmap);
                }

                if (checkThreadControl() && tilesLoadedListener != null) {
                    // TODO use proper event for this
                    tilesLoadedListener.onTilesLoaded();
                }
            }
            if (dr != null) {
                TileLoadedListener tileLoadedListener = downloader.getTileLoadedListener();
                if (tileLoadedListener != null) {
                    dr = tileLoadedListener.onTileLoaded(dr);
                }
            }
            // Null when no layer loaded; otherwise the drawable returned by the tile-loaded
            // listener, if one is set.
            return dr;
        } else {
            return super.getDrawableFromTile(downloader, tile, hdpi);
        }
    }

    @Override
    public Bitmap getBitmapFromURL(MapTile tile, String sUrl, MapTileCache aTileCache) {

        mActiveThreads.incrementAndGet();

        Bitmap bitmap = null;

        // An empty URL yields no layer, and the count taken above is released before returning.
        if(TextUtils.isEmpty(sUrl)) {
            mActiveThreads.decrementAndGet();
            return null;
        }

        if (mOfflineFilesManager.fileExistForUrl(sUrl)) {
            try {
                File tmsFile = mOfflineFilesManager.getFileFromUrl(sUrl);
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inDither = true;
                options.inPurgeable = true;
                options.inInputShareable = true;
                bitmap = BitmapFactory.decodeFile(tmsFile.getPath(), options);
                // A decode that returns null is passed back as null without trying the web source.
                // Only a thrown error falls back to the web.
                if (bitmap != null) {
                    aTileCache.putTileInMemoryCache(tile, bitmap);
                }
                return bitmap;
            } catch (final Throwable e) {
                // Fall back to loading the tile from the web source
                Log.e(TAG, "Error loading MapTile from local storage: " + sUrl + ":" + e);
            } finally {
                // Runs on both the return path and the error path, so the count taken on entry is
                // released exactly once for a local file.
                mActiveThreads.decrementAndGet();
            }
            // The local load failed; count the web fallback below as a load in progress.
            mActiveThreads.incrementAndGet();
        }

        try {
            return super.getBitmapFromURL(tile, sUrl, aTileCache);
        } finally {
            mActiveThreads.decrementAndGet();
        }
    }
}
