/*
 * Carries the "url" of a deep-link push, read by Gson, and returns it as an Android Uri, or null
 * when no url was given.
 */
package se.ixtalin.capi.models.push;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushDeepLinkMessageModel implements Serializable {
    private static final long serialVersionUID = -1240759853054260122L;

    @SerializedName("url")
    private String mUrl;

    public Uri getUri() {
        return mUrl != null ? Uri.parse(mUrl) : null;
    }
}
