// Stand-in for Google Tag Manager's TagManager (com.google.android.gms.tagmanager): the served
// play-services-analytics 8.4.0 does not run beside play-services-basement 17.
package com.google.android.gms.tagmanager;

import android.content.Context;

import androidx.annotation.RawRes;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;

/**
 * Loads containers and owns the data layer. There is no Tag Manager server here, so the "prefer
 * non-default" load always ends with the default container from the raw resource.
 */
public final class TagManager {
    static final String TAG = "GoogleTagManager";

    private static TagManager instance;

    private final Context context;
    private final DataLayer dataLayer = new DataLayer(this);
    private volatile boolean verboseLoggingEnabled;

    private TagManager(Context context) {
        this.context = context;
    }

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setVerboseLoggingEnabled(boolean enabled) {
        verboseLoggingEnabled = enabled;
    }

    boolean isVerboseLoggingEnabled() {
        return verboseLoggingEnabled;
    }

    public PendingResult<ContainerHolder> loadContainerPreferNonDefault(String containerId, @RawRes int defaultContainerResourceId) {
        return PendingResults.immediatePendingResult(new ContainerHolder(context, containerId, defaultContainerResourceId));
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }
}
