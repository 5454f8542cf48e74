/*
 * Pairs an Android Bitmap with a URL string; both are set once in the constructor and only read
 * afterwards.
 */
package se.ixtalin.capi.models;

import android.graphics.Bitmap;

public class ImageResponseModel {

    private Bitmap mBitmap;
    private String mUrl;

    public ImageResponseModel(final Bitmap pBitmap, final String pUrl) {
        mBitmap = pBitmap;
        mUrl = pUrl;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getUrl() {
        return mUrl;
    }
}
