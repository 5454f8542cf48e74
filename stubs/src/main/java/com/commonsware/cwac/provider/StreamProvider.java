// Stand-in for CWAC Provider's StreamProvider (com.commonsware.cwac.provider), which is not served.
// androidx.core's FileProvider does the serving; its paths come from the provider's
// "android.support.FILE_PROVIDER_PATHS" meta-data (an xml <paths> resource).
package com.commonsware.cwac.provider;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the app's files to other apps through content URIs. It remembers its context by
 * authority when the system attaches it, so URIs can be made without a Context.
 */
public class StreamProvider extends FileProvider {
    private static final Map<String, Context> CONTEXTS = new HashMap<>();

    @Override
    public void attachInfo(@NonNull Context context, @NonNull ProviderInfo info) {
        super.attachInfo(context, info);
        synchronized (CONTEXTS) {
            for (String authority : info.authority.split(";")) {
                CONTEXTS.put(authority, context);
            }
        }
    }

    /**
     * The content URI of a file, or null when the file lies outside the provider's paths.
     */
    @Nullable
    public static Uri getUriForFile(@NonNull String authority, @NonNull File file) {
        Context context;
        synchronized (CONTEXTS) {
            context = CONTEXTS.get(authority);
        }
        if (context == null) {
            throw new IllegalStateException("No StreamProvider declared with authority " + authority);
        }
        try {
            return FileProvider.getUriForFile(context, authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
