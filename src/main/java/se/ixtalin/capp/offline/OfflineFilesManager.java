package se.ixtalin.capp.offline;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import se.ixtalin.capi.Api;
import se.ixtalin.capp.persistence.OfflineFilesMetadataPersister;
import se.ixtalin.capp.util.Log;

/**
 * Maps absolute source URLs to cached files and persists that mapping. Every public entry point
 * first normalizes URLs through Api.getAbsoluteUrl, so relative and absolute forms of a URL reach
 * the same entry.
 */
public class OfflineFilesManager {

    private static final String TAG = "OfflineFilesManager";

    public static final String OFFLINE_FOLDER_NAME = "offline";

    private OfflineFilesMetadataPersister mOfflineFilesMetadataPersister;
    private OfflineMetadataContainer<OfflineFileMetadata> mOfflineMetadataContainer;

    private Context mContext;
    private Api mApi;

    /**
     * Used to construct a new instance of the offline file cache manager.
     *
     * @param context                     used to resolve private storage directories
     * @param offlineFilesMetadataPersister instance of the FilesMetadataPersister that will be used to persist the metadata store
     * @param api                         api instance used to resolve URL paths
     */
    public OfflineFilesManager(Context context, OfflineFilesMetadataPersister offlineFilesMetadataPersister, Api api) {
        this.mContext = context;
        this.mApi = api;
        this.mOfflineFilesMetadataPersister = offlineFilesMetadataPersister;

        // Same fallback as the bookings manager: a missing, unreadable or invalid store is
        // replaced by an empty one, so the container is set after construction.
        if (mOfflineFilesMetadataPersister.fileExists()) {
            try {
                mOfflineFilesMetadataPersister.loadFromFileSync();
                mOfflineMetadataContainer = mOfflineFilesMetadataPersister.getPersistedObject();
                if (mOfflineMetadataContainer == null || !mOfflineMetadataContainer.isValid()) {
                    initEmptyOfflineManager();
                }
            } catch (IOException | ClassNotFoundException e) {
                initEmptyOfflineManager();
            }
        } else {
            initEmptyOfflineManager();
        }
    }

    private void initEmptyOfflineManager() {
        if (mOfflineFilesMetadataPersister.fileExists()) {
            mOfflineFilesMetadataPersister.deleteFile();
        }
        mOfflineMetadataContainer = new OfflineMetadataContainer<>();
        mOfflineFilesMetadataPersister.setPersistedObject(mOfflineMetadataContainer);
        // A write failure is only logged. The empty in-memory container is used regardless.
        writeMetadataToFile();
    }

    // region Public Methods

    /**
     * Tells whether a file exists and has been cached on the file system for a given file URL.
     *
     * @param fileUrl the url for which file existence should be checked
     * @return whether the file exists for the given URL
     */
    public synchronized boolean fileExistForUrl(String fileUrl) {
        // Returns true only when there is an entry and its file is still on disk. An entry whose
        // file was removed outside this class counts as absent.
        String absoluteUrl = getAbsoluteUrl(fileUrl);

        if (mOfflineMetadataContainer != null && mOfflineMetadataContainer.containsKey(absoluteUrl)) {
            OfflineFileMetadata offlineFileMetadata = mOfflineMetadataContainer.get(absoluteUrl);

            File file = new File(offlineFileMetadata.filePath);

            return file.exists();
        }

        return false;
    }

    /**
     * Returns a File object with unspecified MIME type associated with the URL provided
     *
     * @param fileUrl the source URL for which a File object should be returned
     * @return the File object encapsulating the associated downloaded file for the provided URL
     */
    public File getFileFromUrl(String fileUrl) {
        return getFileFromUrl(fileUrl, null);
    }

    /**
     * Returns a File object given a URL to the original file source. PDF files are stored in the external
     * files folder, all other files in the internal files folder.
     *
     * @param fileUrl the source URL for which a File object should be returned
     * @param mimeType associated MIME type
     * @return the File object encapsulating the associated downloaded file for the provided URL
     */
    public File getFileFromUrl(String fileUrl, String mimeType) {
        String absoluteFileUrl = getAbsoluteUrl(fileUrl);
        // The hash of the absolute URL is put before the last path segment, so two URLs ending in
        // the same name get different files. For example, ".../a/doc.pdf" becomes
        // "<hash>_doc.pdf". The hash can be negative, which gives a leading "-".
        String filename = String.valueOf(absoluteFileUrl.hashCode()) + "_" + Uri.parse(absoluteFileUrl).getLastPathSegment();

        // A PDF MIME type forces the ".pdf" suffix, and that suffix alone selects the external
        // folder.
        if (mimeType != null && mimeType.equals("application/pdf") && !filename.endsWith(".pdf")) {
            filename = filename + ".pdf";
        }

        // The folder depends only on the file name suffix, not on the explicitlyPersistent flag
        // given to setFileForUrl.
        boolean explicitDocument = filename.endsWith(".pdf");
        File folder = getFolder(explicitDocument);

        // Only the folder is created; the file itself is not.
        return new File(folder, filename);
    }

    /**
     * Saves a given downloaded file in the cache for a given source URL. Files saved using this method are marked
     * as implicitly persisted and may be removed when offline data is cleaned.
     *
     * @param fileUrl source URL
     * @param file downloaded file
     */
    public void setFileForUrl(String fileUrl, File file) {
        // The metadata is written to disk at once, and the file may be removed by any non-forced
        // clean.
        setFileForUrl(fileUrl, file, false);
    }

    /**
     * Saves a given downloaded file in the offline cache for a given source URL with a given explicitlyPersistent policy.
     *
     * @param fileUrl source URL
     * @param file downloaded file
     * @param explicitlyPersistent if set to true, the associated file will not be removed from the cache unless deletion is forced
     * @return whether the metadata was written successfully
     */
    public synchronized boolean setFileForUrl(String fileUrl, File file, boolean explicitlyPersistent) {
        return setFileForUrl(fileUrl, file, explicitlyPersistent, true);
    }

    /**
     * Writes the internal contents of the offline store to the appropriate file.
     *
     * @return whether the metadata was written successfully
     */
    public synchronized boolean writeMetadataToFile() {
        try {
            mOfflineFilesMetadataPersister.saveObjectSync();
            return true;
        } catch (IOException e) {
            Log.w(TAG, e);
        }
        return false;
    }

    /**
     * Method to delete a certain file identified by the absolute file source URL unless the file is explicitly stored
     * and deletion is not forced. Files without a metadata entry are deleted as well.
     *
     * @param fileUrl source URL
     * @param explicitly whether to delete the file regardless of its associated explicitlyPersisted flag
     */
    private synchronized void internalCleanFileWithUrl(String fileUrl, boolean explicitly) {
        // Deletes without saving. The public callers save once afterwards, so a batch costs a
        // single write.
        String absoluteFileUrl = getAbsoluteUrl(fileUrl);
        OfflineFileMetadata metadata = mOfflineMetadataContainer.get(absoluteFileUrl);
        File fileToDelete;

        if (metadata != null) {
            fileToDelete = new File(metadata.filePath);
        } else {
            // With no MIME type, only URLs ending in ".pdf" resolve to the external folder.
            fileToDelete = getFileFromUrl(absoluteFileUrl);
        }

        if (metadata != null) {
            // Without force, an explicitly persisted file keeps both its entry and its file.
            if (explicitly || !metadata.explicitlyPersisted) {
                mOfflineMetadataContainer.remove(absoluteFileUrl);
                fileToDelete.delete();
            }
        } else {
            // A file found at the derived path with no entry is removed as orphaned.
            if (fileToDelete.exists()) {
                Log.w(TAG, "Delseting file: " + fileToDelete.getPath() + " since it is missing a metadata entry");
                fileToDelete.delete();
            }
        }
    }

    /**
     * Deletes a file from the offline cache given its source URL
     *
     * @param fileUrl file's source URL
     * @param explicitly whether to delete the file regardless of its associated explicitlyPersisted flag
     */
    public synchronized void cleanFileWithUrl(String fileUrl, boolean explicitly) {
        internalCleanFileWithUrl(fileUrl, explicitly);

        try {
            mOfflineFilesMetadataPersister.saveObjectSync();
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Deletes a collection of files from the offline cache given a set of file source URLs.
     *
     * @param urls collection of urls to be deleted
     * @param explicitly whether to delete the file regardless of its associated explicitlyPersisted flag
     */
    public synchronized void cleanFilesWithUrl(Set<String> urls, boolean explicitly) {
        // Removes entries while iterating urls, so urls must not be the live key set from
        // getUrlsForOfflineFiles.
        for (String url : urls) {
            internalCleanFileWithUrl(url, explicitly);
        }

        try {
            mOfflineFilesMetadataPersister.saveObjectSync();
        } catch (IOException e) {
            Log.w(TAG, e);
        }
    }

    /**
     * Returns a set of all URLs that are currently referenced by the offline files manager
     * @return the absolute URLs of all files with a metadata entry
     */
    public Set<String> getUrlsForOfflineFiles() {
        // This is a live view backed by the container. Copy it before iterating while files are
        // being cleaned.
        return mOfflineMetadataContainer.keySet();
    }

    // endregion

    // region Private Methods

    private String getAbsoluteUrl(String fileUrl) {
        return mApi.getAbsoluteUrl(fileUrl);
    }

    private File getFolder(boolean explicitlyPersistent) {
        // PDFs go under the app-specific external files directory and all other files under
        // internal storage, both in the "offline" subfolder.
        File dataDir = explicitlyPersistent ? mContext.getExternalFilesDir(null) : mContext.getFilesDir();
        File folder = new File(dataDir, OFFLINE_FOLDER_NAME);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        return folder;
    }

    /**
     * Passing writeToFile false lets callers add many entries and then call writeMetadataToFile
     * once. An existing entry for the same URL is replaced.
     */
    public synchronized boolean setFileForUrl(String fileUrl, File file, boolean explicitlyPersistent, boolean writeToFile) {
        fileUrl = getAbsoluteUrl(fileUrl);
        OfflineFileMetadata newMeta = new OfflineFileMetadata(file.getAbsolutePath(), fileUrl, explicitlyPersistent);
        mOfflineMetadataContainer.put(fileUrl, newMeta);

        if (writeToFile) {
            return writeMetadataToFile();
        }

        return true;
    }

    // endregion
}
