/*
 * Persists an OfflineMetadataContainer of OfflineBookingMetadata under one fixed file name; the
 * anonymous TypeToken subclass captures the full generic type, so Gson restores the element type
 * when loading JSON.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.offline.OfflineMetadataContainer;

public class OfflineBookingsMetadataPersister extends ObjectPersister<OfflineMetadataContainer<OfflineBookingMetadata>> {

    /**
     * Base name only; ObjectPersister appends .json or .ser.
     */
    public final static String FILE_NAME = "se.ixtalin.offline_bookings_metadata";

    public OfflineBookingsMetadataPersister(Context context) {
        super(context, new TypeToken<OfflineMetadataContainer<OfflineBookingMetadata>>() {
        }.getType());
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
