/*
 * Downloads a file from a URL into the offline file store on a background AsyncTask and reports
 * progress and completion to an optional Listener. download() skips the network when the store
 * already has a file for the URL, unless forceDownload is set. Otherwise it creates a
 * FileDownloadTask that streams the response into a ".temp" sibling, swaps it into place, and
 * registers it with OfflineFilesManager. Only the most recently started task is kept, so cancel()
 * reaches only that one.
 */
package se.ixtalin.capp.offline.filedownloader;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.data.api.IxtaLinApi;

import timber.log.Timber;

public class FileDownloadManager {

    /**
     * Callbacks from the task. A null ErrorModel in onCompleted means success, including when the
     * download was skipped because the file was already stored.
     */
    public interface Listener {

        void onProgressUpdate(long currentBytesRead, long totalBytes);

        void onCompleted(ErrorModel errorModel);

    }

    public static class ErrorModel {
    }

    private final OfflineFilesManager offlineFilesManager;
    private final IxtaLinApi api;
    /**
     * Replaced on each download() call that reaches the network; earlier tasks keep running but
     * can no longer be cancelled from here.
     */
    private FileDownloadTask downloadTask;

    public FileDownloadManager(@NonNull OfflineFilesManager offlineFilesManager, @NonNull IxtaLinApi api) {
        this.offlineFilesManager = offlineFilesManager;
        this.api = api;
    }

    public void download(@NonNull String url, boolean forceDownload) {
        download(url, null, forceDownload, null);
    }

    public void download(@NonNull String url, @Nullable String contentType, boolean forceDownload, @Nullable Listener listener) {
        // With forceDownload false and a stored file, onCompleted(null) is called at once on the
        // caller's thread and no task is created.
        if (forceDownload == false && offlineFilesManager.fileExistForUrl(url)) {
            if (listener != null) {
                listener.onCompleted(null);
            }
            return;
        }

        downloadTask = new FileDownloadTask(api, offlineFilesManager, url, contentType, listener);
        downloadTask.execute();
    }

    /**
     * Does nothing before the first network download; otherwise requests cancellation, which the
     * read loop checks between chunks.
     */
    public void cancel() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    /**
     * Runs downloadFile() off the main thread, and then finalises the file and reports the outcome
     * through the Listener.
     */
    private static class FileDownloadTask extends AsyncTask<Void, Long, ErrorModel> {

        private static final String TAG = FileDownloadManager.class.getSimpleName();
        private static final String POSTFIX_TEMPORARY_FILE = ".temp";

        private static final int BUFFER_SIZE = 1024;
        /**
         * Minimum growth in bytes between progress callbacks; see onProgressUpdate.
         */
        private static final int BYTES_UPDATE_CHUNK = 10000;

        private final IxtaLinApi api;
        private final OfflineFilesManager offlineFilesManager;
        private final Listener listener;
        private final String contentType;
        private final String url;
        private final File file;
        private final File tempFile;

        private long currentBytesRead;


        private FileDownloadTask(@NonNull IxtaLinApi api, @NonNull OfflineFilesManager offlineFilesManager, @NonNull String url, @Nullable String contentType, @Nullable Listener listener) {
            this.api = api;
            this.offlineFilesManager = offlineFilesManager;
            this.url = url;
            this.contentType = contentType;
            this.listener = listener;
            this.file = offlineFilesManager.getFileFromUrl(url, contentType);
            // Bytes go to this sibling first, so an existing copy of the file stays intact until
            // the new download is complete.
            this.tempFile = new File(file.getAbsolutePath() + POSTFIX_TEMPORARY_FILE);

            Timber.tag(TAG).d("Downloading to file: %s", file.getAbsolutePath());
        }


        @Override
        protected ErrorModel doInBackground(Void... voids) {
            ErrorModel error = downloadFile();

            // The steps short-circuit in order: the download must succeed, then any old file is
            // deleted, then the temp file is renamed. The old copy is removed only after a
            // complete download.
            if (error == null && (file.exists() == false || file.delete()) && tempFile.renameTo(file)) {
                offlineFilesManager.setFileForUrl(url, file, true);
                return null;
            }
            else {
                if (tempFile.exists()) {
                    tempFile.delete();
                }

                // When the download fails but a file is still present, it is registered again and
                // the task reports success. The previous copy is used instead.
                if (file.exists()) {
                    offlineFilesManager.setFileForUrl(url, file, true);
                    return null;
                }
                else {
                    return error != null ? error : new ErrorModel();
                }
            }
        }

        @Override
        protected void onPostExecute(ErrorModel result) {
            // On failure or cancellation the URL's entry is cleaned in OfflineFilesManager before
            // the listener hears the result.
            if (result != null || isCancelled()) {
                offlineFilesManager.cleanFileWithUrl(url, true);
            }

            if (listener != null) {
                listener.onCompleted(result);
            }
        }

        @Override
        protected void onCancelled(ErrorModel result) {
            // A cancelled task gets this call instead of onPostExecute, and ends as a failure.
            onPostExecute(result != null ? result : new ErrorModel());
        }

        private ErrorModel downloadFile() {
            InputStream input = null;
            FileOutputStream output = null;

            try {
                Response<ResponseBody> response = api.downloadFile(url).execute();
                final ResponseBody body = response.body();

                if (response.isSuccessful() == false || body == null) {
                    return new ErrorModel();
                }

                // OkHttp reports -1 when the length is unknown. The value is passed through
                // unchanged as totalBytes.
                final long contentSize = body.contentLength();
                long currentBytesDownloaded = 0;

                output = new FileOutputStream(tempFile);
                input = body.byteStream();

                byte data[] = new byte[BUFFER_SIZE];
                int count;

                // read() returns -1 at end of stream, which ends the loop; with a non-empty buffer
                // it does not return 0.
                while ((count = input.read(data)) > 0) {
                    // Cancelling stops between chunks and counts as a failure, so the partial
                    // temp file is discarded.
                    if (isCancelled()) {
                        return new ErrorModel();
                    }

                    currentBytesDownloaded += count;
                    output.write(data, 0, count);
                    // Each chunk is published; the throttling happens in onProgressUpdate on the
                    // main thread.
                    publishProgress(currentBytesDownloaded, contentSize);
                }

                output.flush();
                Timber.tag(TAG).d("File Downloaded: %s (%d kB)", file.getName(), contentSize / 1024);
            }
            catch (IOException e) {
                Timber.tag(TAG).w(e);
                return new ErrorModel();
            }
            finally {
                // Both streams are closed on every path, including the early returns inside try,
                // and a close error is only logged.
                closeStream(input);
                closeStream(output);
            }

            return null;
        }

        private void closeStream(Closeable stream) {
            try {
                if (stream != null) {
                    stream.close();
                }
            }
            catch (IOException e) {
                Timber.tag(TAG).e(e);
            }
        }

        @Override
        protected void onProgressUpdate(Long... valuesObj) {
            if (valuesObj.length == 2) {
                long currentBytesRead = valuesObj[0];
                long totalBytes = valuesObj[1];

                // Forwards progress when the download is complete or when it has grown more than
                // 10000 bytes since the last report. With 1024-byte reads from 0, the first report
                // comes at 10240, then at 20480, and so on. When totalBytes is -1, only the size
                // rule applies.
                if (currentBytesRead == totalBytes || currentBytesRead - this.currentBytesRead > BYTES_UPDATE_CHUNK) {
                    this.currentBytesRead = currentBytesRead;
                    if (listener != null) {
                        listener.onProgressUpdate(this.currentBytesRead, totalBytes);
                    }
                }
            }
        }
    }
}
