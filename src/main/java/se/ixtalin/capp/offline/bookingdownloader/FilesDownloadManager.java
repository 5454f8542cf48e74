/*
 * Downloads a fixed set of URLs into files tracked by OfflineFilesManager, using up to four
 * AsyncTasks on the shared thread pool that each pull URLs from one synchronized list until it is
 * empty. Progress counters are atomic. A RequestLatch is counted down in each task's
 * onPostExecute, and when it reaches zero it writes file metadata and passes the first reported
 * error to onCompleted. A socket or host error pauses all tasks, requeues the URL and notifies the
 * listener, which must call resumeDownload; cancel wakes waiting tasks so they stop. Construct it
 * on a thread with a Looper, because the Handler binds to that thread, then call execute.
 */
package se.ixtalin.capp.offline.bookingdownloader;

import android.os.AsyncTask;
import android.os.Handler;
import android.webkit.URLUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capp.helpers.dataloaders.RequestLatch;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.util.Log;
import se.ixtalin.data.api.IxtaLinApi;

import timber.log.Timber;

/**
 * Handles download of multiple files, in parallel (up to {@link #MAX_ASYNC_TASK_COUNT}).
 * Listeners are informed on progress.
 * */
public class FilesDownloadManager {

    private static final String TAG = FilesDownloadManager.class.getSimpleName();
    /**
     * Upper bound on parallel tasks; fewer start when there are fewer URLs.
     */
    private static final int MAX_ASYNC_TASK_COUNT = 4;

    /**
     * The field below is accessed by more than one thread at a time.
     */
    private final List<String> mUrls;
    /**
     * The field below is accessed by more than one thread at a time.
     */
    private final AtomicLong mFilesDownloaded;
    /**
     * The field below is accessed by more than one thread at a time.
     */
    private final AtomicLong mBytesRead;
    /**
     * The field below is accessed by more than one thread at a time.
     */
    private final AtomicBoolean mDownloadPaused;

    /**
     * Monitor that paused tasks wait on; resumeDownload and cancel call notifyAll on it.
     */
    private final Object mWaitObject = new Object();
    private final OfflineFilesManager mOfflineFilesManager;
    private final ArrayList<AsyncTask<Void, Long, ErrorModel>> mAsyncTasksList;
    private final IxtaLinApi mApi;
    private final Listener mListener;
    private Handler mHandler;
    /**
     * Volatile so worker loops see a cancel without taking a lock.
     */
    private volatile boolean mDownloadCancelled;

    /**
     * First non-null error from any task; it is written only in onPostExecute, which runs on the
     * main thread.
     */
    private ErrorModel mError;

    /**
     * Counts tasks still running; execute creates it with the task count.
     */
    private RequestLatch mAsyncTaskLatch;
    private final Runnable mAsyncTasksCompletedRunnable = new Runnable() {
        @Override
        public void run() {
            if (mError != null) {
                Log.i(TAG, "Done, with error: " + mError.toString());
            }
            mOfflineFilesManager.writeMetadataToFile();
            mListener.onCompleted(mError);
        }
    };

    /**
     * Fixed at construction, so requeued URLs do not change it and progress is measured against
     * the original count.
     */
    private final int mTotalFiles;

    public FilesDownloadManager(IxtaLinApi api, OfflineFilesManager offlineFilesManager, Set<String> urls, Listener listener) {
        mApi = api;
        mOfflineFilesManager = offlineFilesManager;
        // A list lets tasks take URLs from the front while requeued ones go to the back.
        mUrls = Collections.synchronizedList(new ArrayList<String>());
        mUrls.addAll(urls);
        mListener = listener;
        mAsyncTasksList = new ArrayList<>();
        mTotalFiles = mUrls.size();
        mFilesDownloaded = new AtomicLong(0);
        mBytesRead = new AtomicLong(0);
        mDownloadPaused = new AtomicBoolean(false);
        mHandler = new Handler();
    }

    public void execute() {
        if (mUrls.size() > 0) {
            // For example, 10 URLs start 4 tasks and 2 URLs start 2.
            int numOfTasks = Math.min(MAX_ASYNC_TASK_COUNT, mUrls.size());
            mAsyncTaskLatch = new RequestLatch(numOfTasks);
            mAsyncTaskLatch.setOnZeroReachedRunnable(mAsyncTasksCompletedRunnable);
            for (int i = 0; i < numOfTasks; i++) {
                mAsyncTasksList.add(new FilesDownloadTask(i));
            }

            // Now start AsyncTasks
            for (int i = 0; i < numOfTasks; i++) {
                // THREAD_POOL_EXECUTOR runs the tasks in parallel; AsyncTask's default executor is
                // serial.
                mAsyncTasksList.get(i).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else {
            // With nothing to download, success is reported at once, without a latch or a metadata
            // write.
            mListener.onCompleted(null);
        }
    }

    /** This method always accesses {@link #mUrls} inside a synchronized block. */
    private String grabNextUrl() {
        synchronized (mUrls) {
            if (mUrls.size() > 0) {
                return mUrls.remove(0);
            }
            return null;
        }
    }

    private class FilesDownloadTask extends AsyncTask<Void, Long, ErrorModel> {
        private static final int BUFFER_SIZE = 1024;
        private final byte[] mBuffer = new byte[BUFFER_SIZE];
        private final int mId;

        private FilesDownloadTask(int id) {
            super();
            mId = id;
        }

        @Override
        protected ErrorModel doInBackground(Void... params) {
            String url = null;

            // The loop ends on cancel, on an empty list, or on the first IOException that is not a
            // connection loss.
            while (!mDownloadCancelled) {
                try {
                    // Wait while paused (i.e. lost internet connection) until resumed or cancelled
                    synchronized (mWaitObject) {
                        // resumeDownload and cancel both wake this wait; after a cancel the loop
                        // condition ends the task.
                        if (mDownloadPaused.get() && !mDownloadCancelled) {
                            Log.v(TAG, "AsyncTask: " + mId + " is now waiting");
                            mWaitObject.wait();
                        }
                    }

                    synchronized (mUrls) {
                        url = grabNextUrl();
                        // An empty list ends this task while others may still be working, so the
                        // latch reaches zero only after every task has drained the list or failed.
                        if (url == null) {
                            break;
                        }
                    }
                    // An invalid URL is dropped and never counted, so filesDownloaded can stay
                    // below mTotalFiles.
                    if (URLUtil.isValidUrl(url)) {
                        File file = mOfflineFilesManager.getFileFromUrl(url);
                        boolean success = downloadFile(url, file);

                        // A file cut short by cancel is not registered, and a failed HTTP response
                        // is skipped with no retry.
                        if (!mDownloadCancelled && success) {
                            mOfflineFilesManager.setFileForUrl(url, file, false, false);
                            mFilesDownloaded.incrementAndGet();
                            updateProgress(url);
                        }
                    } else {
                        Log.w(TAG, "Skipping invalid url: " + url);
                    }
                } catch (SocketException|UnknownHostException e) {
                    // These errors could happen if connection was lost, pause and resume
                    handleConnectionLoss(url);
                } catch (IOException e) {
                    // Any other I/O error ends this task with an error
                    Log.w(TAG, e);
                    // Ends only this task; the others keep draining the list, and this error
                    // becomes mError only if it is reported first.
                    return new ErrorModel(ErrorModel.Type.Other);
                } catch (InterruptedException e) {
                    // Only the wait can throw this, so a cancel that interrupts it is reported as
                    // such.
                    if (mDownloadCancelled) {
                        return new ErrorModel(ErrorModel.Type.DownloadCanceled);
                    } else {
                        return new ErrorModel(ErrorModel.Type.Other);
                    }
                }
            }

            // Null means this task drained the list without a cancel.
            return mDownloadCancelled ? new ErrorModel(ErrorModel.Type.DownloadCanceled) : null;
        }

        @Override
        protected void onPostExecute(ErrorModel error) {
            // Later errors are dropped, so onCompleted sees only the first.
            if (mError == null) { // there was no previous error, so report on the current failure, if any
                mError = error;
            }

            // The last countdown runs mAsyncTasksCompletedRunnable.
            mAsyncTaskLatch.countDown();
        }

        private boolean downloadFile(String url, File file) throws IOException {
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                // execute makes the HTTP call synchronously on this worker thread, so network
                // failures come out as IOException and reach the catches in doInBackground.
                Response<ResponseBody> response = mApi.downloadFile(url).execute();
                ResponseBody body = response.body();

                if (!response.isSuccessful() || body == null) {
                    return false;
                }

                inputStream = body.byteStream();
                fos = new FileOutputStream(file);
                int linesRead;
                // Stops at end of stream, where read returns -1, or on cancel; mBytesRead is
                // shared, so it totals bytes across all tasks.
                while ((linesRead = inputStream.read(mBuffer)) > 0 && !mDownloadCancelled) {
                    fos.write(mBuffer, 0, linesRead);
                    mBytesRead.addAndGet(linesRead);
                }

                fos.flush();
            } finally {
                closeStream(inputStream);
                closeStream(fos);
            }

            // Also true when cancel cut the copy short; the caller checks mDownloadCancelled.
            return true;
        }

        private void closeStream(Closeable stream) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    // Close failures are logged, not thrown, so a failure closing the input still
                    // lets the output close.
                    Timber.tag(TAG).e(ex);
                }
            }
        }

        private void updateProgress(String url) {
            if (!mDownloadCancelled) {
                Log.v(TAG, mId + " is downloading: " + url + "; " + mBytesRead.get() + " bytes, and  " + mFilesDownloaded.get() + " files out of " + mTotalFiles);
                // Values are bytes, files and total, sent as Long and turned back into int in
                // onProgressUpdate.
                publishProgress(mBytesRead.get(), mFilesDownloaded.get(), (long) mTotalFiles);
            }
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            // Runs on the main thread; skipped after a cancel or once the latch has reached zero,
            // so no progress arrives after completion.
            if (!mDownloadCancelled && mAsyncTaskLatch.getCount() > 0) {
                mListener.onProgressUpdate(values[0], values[1].intValue(), values[2].intValue());
            }
        }
    }

    /**
     * Synchronized so that when several tasks fail together, only the first pauses, writes
     * metadata and notifies the listener.
     */
    private synchronized void handleConnectionLoss(final String url) {
        if (!isPaused()) {
            // First connection loss, so pause the download
            pauseDownload();
            mOfflineFilesManager.writeMetadataToFile();
            mHandler.post(new Runnable() {
                @Override
                public void run() { // notify the listener on the thread that created this manager
                    // Runs on the thread that created this manager, through mHandler.
                    mListener.onConnectivityIssue();
                }
            });
        }

        Log.d(TAG, "Connection lost, pausing booking download");
        // Add URL back to queue to be downloaded again later
        mOfflineFilesManager.cleanFileWithUrl(url, false);
        mUrls.add(url);
    }

    public void resumeDownload() {
        Log.i(TAG, "Resuming download of booking");
        // The flag is cleared before notifyAll so woken tasks do not wait again.
        mDownloadPaused.set(false);
        synchronized (mWaitObject) {
            mWaitObject.notifyAll();
        }
    }

    public void pauseDownload() {
        mDownloadPaused.set(true);
    }

    public boolean hasMoreWork() {
        // Counts only unclaimed URLs, including requeued ones, and not downloads in flight.
        return mUrls.size() > 0;
    }

    public boolean isPaused() {
        return mDownloadPaused.get();
    }

    public void cancel() {
        // Running downloads stop at their next buffer read; paused tasks are woken below.
        mDownloadCancelled = true;
        synchronized (mWaitObject) {
            mWaitObject.notifyAll();
        }
    }

    public interface Listener {
        /**
         * Receives null on success, otherwise the first error reported by any task.
         */
        void onCompleted(ErrorModel error);
        void onProgressUpdate(long bytesRead, int filesDownloaded, int totalFiles);
        void onConnectivityIssue();
    }

    /**
     * Simple class containing a type only, as a reason for the action failure.
     * Can be extended to have additional metadata about the error, when necessary.
     */
    public static class ErrorModel {
        public enum Type {
            /** This type happens when Service was requested to cancel */
            DownloadCanceled,

            /** Model type reserved for any other error type that we are yet to support */
            Other
        }

        public Type type;

        public ErrorModel(Type type) {
            this.type = type;
        }

        @Override public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("ErrorModel");
            builder.append("{");
            builder.append("type=").append(type);
            builder.append("}");
            return builder.toString();
        }
    }
}
