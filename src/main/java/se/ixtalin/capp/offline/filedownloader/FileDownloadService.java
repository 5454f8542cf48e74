/*
 * IntentService that downloads the URL given as an intent's data URI through FileDownloadManager
 * and turns the listener callbacks into local broadcasts. Every broadcast uses the action
 * "action_file_download_state" and carries a FileDownloadProgressModel under "extra_data".
 * Progress broadcasts are throttled by time; the completion broadcast is always sent.
 */
package se.ixtalin.capp.offline.filedownloader;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.offline.OfflineFilesManager;

/**
 * Handles one intent at a time on a worker thread. Each download reports through its own listener,
 * with its own url and contentType.
 */
public class FileDownloadService extends IntentService {

    private static final String WORKER_THREAD_NAME = FileDownloadService.class.getSimpleName();
    /**
     * Milliseconds; progress broadcasts closer together than this are dropped.
     */
    private static final int UPDATE_INTERVAL = 500;

    /**
     * Each listener keeps its own timestamp, so throttling is per download. The first progress
     * call always broadcasts, because the timestamp starts at 0.
     */
    private FileDownloadManager.Listener listenerFor(final String url, final String contentType) {
        return new FileDownloadManager.Listener() {

            private long lastTimeUpdateBroadcastSent = 0;

            @Override
            public void onCompleted(FileDownloadManager.ErrorModel error) {
                broadcastDownloadCompleted(url, contentType, error);
            }

            @Override
            public void onProgressUpdate(long currentBytesRead, long totalBytes) {
                long currentTimeMillis = System.currentTimeMillis();
                // For example, with callbacks at t=1000, 1300 and 1600 ms, only 1000 and 1600 are
                // broadcast, since 1300 is only 300 ms after 1000.
                if (currentTimeMillis - lastTimeUpdateBroadcastSent > UPDATE_INTERVAL) {
                    lastTimeUpdateBroadcastSent = currentTimeMillis;
                    broadcastProgressUpdate(url, contentType, currentBytesRead, totalBytes);
                }
            }
        };
    }

    public FileDownloadService() {
        super(WORKER_THREAD_NAME);
    }

    private void broadcastProgressUpdate(String url, String contentType, long currentBytesRead, long totalBytes) {
        Intent intent = new Intent("action_file_download_state");
        intent.putExtra("extra_data", new FileDownloadProgressModel(url, contentType, currentBytesRead, totalBytes));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void broadcastDownloadCompleted(String url, String contentType, FileDownloadManager.ErrorModel error) {
        Intent intent = new Intent("action_file_download_state");
        intent.putExtra("extra_data", new FileDownloadProgressModel(url, contentType, error, true));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Uri uri = intent.getData();
        // Intents without a data URI are ignored, and no broadcast is sent.
        if (uri != null) {
            String url = uri.toString();
            String contentType = intent.getStringExtra(FileDownloadServiceExtraKeys.CONTENT_TYPE_STRING);

            OfflineFilesManager offlineFilesManager = TcApplication.getApp().getOfflineFilesManager();
            FileDownloadManager downloadManager = new FileDownloadManager(offlineFilesManager, TcApplication.getApp().getIxtaLinApi());
            // The task is started with AsyncTask.execute, so this returns before the download
            // finishes. With forceDownload false, a file already stored completes immediately with
            // a success broadcast.
            downloadManager.download(url, contentType, false, listenerFor(url, contentType));
        }
    }
}
