// Stand-in for Google Tag Manager's ContainerHolder (com.google.android.gms.tagmanager): the served
// play-services-analytics 8.4.0 does not run beside play-services-basement 17.
package com.google.android.gms.tagmanager;

import android.content.Context;

import androidx.annotation.RawRes;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds the current container of one container id. Loading reads the default container, a JSON
 * object in a raw resource; the status tells whether that worked. refresh() loads it again and
 * hands the holder to the listener.
 */
public final class ContainerHolder implements Result {
    private final Context context;
    private final String containerId;
    @RawRes
    private final int defaultContainerResourceId;
    private Status status;
    private Container container;
    private ContainerAvailableListener listener;

    public interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    ContainerHolder(Context context, String containerId, @RawRes int defaultContainerResourceId) {
        this.context = context;
        this.containerId = containerId;
        this.defaultContainerResourceId = defaultContainerResourceId;
        load();
    }

    @Override
    public synchronized Status getStatus() {
        return status;
    }

    /** The container, or null when loading failed. */
    public synchronized Container getContainer() {
        return container;
    }

    public synchronized void setContainerAvailableListener(ContainerAvailableListener listener) {
        this.listener = listener;
    }

    /** Loads the container again; a successful load is reported to the listener. */
    public void refresh() {
        ContainerAvailableListener current;
        synchronized (this) {
            load();
            current = status.isSuccess() ? listener : null;
        }
        if (current != null) {
            current.onContainerAvailable(this, containerId);
        }
    }

    private void load() {
        try (InputStream in = context.getResources().openRawResource(defaultContainerResourceId)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            new JSONObject(bytes.toString("UTF-8"));
            container = new Container(true);
            status = Status.RESULT_SUCCESS;
        } catch (IOException | JSONException | RuntimeException e) {
            container = null;
            status = new Status(CommonStatusCodes.ERROR, "Default container not loaded: " + e);
        }
    }
}
