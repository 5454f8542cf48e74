/*
 * Persists an OfflineMetadataContainer of OfflineFileMetadata under one fixed file name; the
 * anonymous TypeToken subclass keeps the generic element type for Gson when loading JSON.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import se.ixtalin.capp.offline.OfflineFileMetadata;
import se.ixtalin.capp.offline.OfflineMetadataContainer;

public class OfflineFilesMetadataPersister extends ObjectPersister<OfflineMetadataContainer<OfflineFileMetadata>> {

    /**
     * Base name only; ObjectPersister appends .json or .ser.
     */
    public final static String FILE_NAME = "se.ixtalin.offline_files_metadata";

    public OfflineFilesMetadataPersister(Context context) {
        super(context, new TypeToken<OfflineMetadataContainer<OfflineFileMetadata>>() {
        }.getType());
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
