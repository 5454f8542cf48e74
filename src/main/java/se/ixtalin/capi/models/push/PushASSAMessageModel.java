/*
 * Holds the "updateKeys" flag of a push message, read from JSON by Gson; it stays false when the
 * key is absent.
 */
package se.ixtalin.capi.models.push;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushASSAMessageModel implements Serializable {
    private static final long serialVersionUID = -2732030265145169816L;

    @SerializedName("updateKeys")
    private boolean mUpdateKeys;

    public boolean getUpdateKeys() {
        return mUpdateKeys;
    }
}
