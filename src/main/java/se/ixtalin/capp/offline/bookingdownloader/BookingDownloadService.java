/*
 * Runs as an Android started service that downloads the files a booking needs for offline use, one
 * booking at a time. onStartCommand either starts a booking through initiateDownloadForBooking or
 * queues its reference, skipping the booking in progress and any already queued. Each booking gets
 * a new FilesDownloadManager that shares one listener. The listener writes progress and persisted
 * flags into the booking's offline metadata and sends local broadcasts, and on completion it
 * starts the next queued reference or stops the service. Cancel broadcasts drop queued references
 * or cancel the running manager, and a connectivity receiver resumes a paused manager once the
 * network returns.
 */
package se.ixtalin.capp.offline.bookingdownloader;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import se.ixtalin.capi.models.MapSettingsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.offline.OfflineBookingsManager;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.offline.OfflineUrlHelper;
import se.ixtalin.capp.util.Log;

/**
 * Download files for offline use, ignoring duplicates. Emits broadcasts to report on progress.
 * */
public class BookingDownloadService extends Service {
    /**
     * Intent extra holding the booking reference; getIntent sets it and onStartCommand reads it.
     */
    public static final String EXTRA_BOOKING_REFERENCE_NUMBER = "extra_booking_reference_number";
    /**
     * Minimum gap in milliseconds between progress broadcasts; metadata is still updated on every
     * progress callback.
     */
    private static int UPDATE_INTERVAL = 500;
    private static final String TAG = BookingDownloadService.class.getSimpleName();
    /**
     * Null until the first download starts, and onStartCommand uses that to choose between
     * starting and queueing. Nothing in this class resets it when a download ends.
     */
    private String mCurrentlyDownloadingBooking;
    private FilesDownloadManager mFilesDownloadManager;
    /**
     * System receiver that is registered only after the manager reports a connectivity issue. It
     * unregisters itself on the first event that lacks the no-connectivity flag, so each outage
     * leads to one delayed check.
     */
    private final BroadcastReceiver mConnectivityChangeListener = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                unRegisterConnectivityBroadcastReceiver();

                // Check connectivity again after a short delay before resuming download
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy nulls the manager, so a delayed check that fires after
                        // destruction does nothing.
                        if (mFilesDownloadManager != null) {
                            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                            // Both tests are needed because getActiveNetworkInfo returns null when
                            // no network is active.
                            boolean hasInternet = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
                            if (!hasInternet) {
                                // Still offline after the delay, so it waits again for the next
                                // connectivity change.
                                registerConnectivityBroadcastReceiver();
                            } else {
                                if (mFilesDownloadManager.isPaused()) {
                                    mFilesDownloadManager.resumeDownload();
                                }
                            }
                        }
                    }
                }, 2000);
            }
        }
    };

    /**
     * Local receiver for cancel requests; for a single cancel, extra_data carries the booking
     * reference.
     */
    private BroadcastReceiver mBookingDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_booking_download_cancel".equals(action)) {
                String bookingReference = intent.getStringExtra("extra_data");
                Log.i(TAG, "Service will stop download of booking: " + bookingReference);

                synchronized (mBookingsDownloadQueue) {
                    // Holding the queue lock keeps this check and cancel consistent with
                    // onCompleted, which takes the next reference under the same lock.
                    if (!mBookingsDownloadQueue.remove(bookingReference) && mFilesDownloadManager != null) { // not in download queue, stop currently downloading booking
                        mFilesDownloadManager.cancel();
                    }
                }
            } else if ("action_booking_download_cancel_all".equals(action)) {
                synchronized (mBookingsDownloadQueue) {
                    // Clearing first means the completion that follows a cancel finds an empty
                    // queue and stops the service.
                    mBookingsDownloadQueue.clear();
                    if (mFilesDownloadManager != null) {
                        mFilesDownloadManager.cancel();
                    } else {
                        // This case can happen if, for instance, all download operations have completed,
                        // but the service hasn't stopped itself yet.
                        broadcastDownloadCompleted(new FilesDownloadManager.ErrorModel(FilesDownloadManager.ErrorModel.Type.DownloadCanceled));
                    }
                }
            }
        }
    };

    /**
     * One listener is shared by every manager, so mLastTimeUpdateBroadcastSent carries over from
     * one booking to the next.
     */
    private final FilesDownloadManager.Listener mFilesDownloadManagerListener = new FilesDownloadManager.Listener() {
        long mLastTimeUpdateBroadcastSent = 0;

        @Override
        public void onConnectivityIssue() {
            // Lets a returning network resume the paused manager through
            // mConnectivityChangeListener.
            registerConnectivityBroadcastReceiver();
        }

        @Override
        public void onCompleted(FilesDownloadManager.ErrorModel error) {
            OfflineBookingsManager offlineBookingsManager = TcApplication.getApp().getOfflineBookingsManager();
            // Metadata is read, changed and written back through setMetadataForBooking below.
            OfflineBookingMetadata metadata = offlineBookingsManager.getMetadataForBooking(mCurrentlyDownloadingBooking);

            if (error == null) {
                // On success only isPersisted is set; shouldBePersisted keeps its previous value.
                metadata.isPersisted = true;
            } else { // some error happened, mark the booking as not persisted
                // Only a cancel deletes the files already saved for the booking; any other error
                // keeps them, but both cases clear the two flags.
                if (error.type == FilesDownloadManager.ErrorModel.Type.DownloadCanceled) {
                    // Download was cancelled, so clean existing data
                    BookingManager bookingManager = TcApplication.getApp().getBookingManager();
                    BookingModel booking = bookingManager.getBookingModel(mCurrentlyDownloadingBooking);
                    MapSettingsModel mapSettings = TcApplication.getApp().getAppState().getMapSettings();
                    if (booking != null) {
                        // Skipped when the booking manager no longer knows the booking.
                        offlineBookingsManager.clearOfflineDataForBooking(booking, bookingManager.getAllBookingModels(), mapSettings, false);
                    }
                }

                metadata.isPersisted = false;
                metadata.shouldBePersisted = false;
            }
            offlineBookingsManager.setMetadataForBooking(mCurrentlyDownloadingBooking, metadata);

            // Sent before the next booking starts because initiateDownloadForBooking overwrites
            // mCurrentlyDownloadingBooking, which the broadcast reads.
            broadcastDownloadCompleted(error);

            synchronized (mBookingsDownloadQueue) {
                if (mBookingsDownloadQueue.size() > 0) {
                    // First in, first out: the oldest queued reference starts next.
                    String nextBookingReference = mBookingsDownloadQueue.remove(0);
                    initiateDownloadForBooking(nextBookingReference);
                } else {
                    // Nothing is left to download; stopSelf leads to onDestroy, which unregisters
                    // both receivers.
                    stopSelf();
                }
            }
        }

        @Override
        public void onProgressUpdate(long bytesRead, int filesDownloaded, int totalFiles) {
            OfflineBookingsManager offlineBookingsManager = TcApplication.getApp().getOfflineBookingsManager();
            OfflineBookingMetadata metadata = offlineBookingsManager.getMetadataForBooking(mCurrentlyDownloadingBooking);
            // Fraction between 0 and 1; for example, 3 of 12 files gives 0.25. A manager with no
            // URLs completes without any progress callback, so totalFiles is at least 1 here.
            metadata.progress = (float) filesDownloaded / (float) totalFiles;
            metadata.bytesDownloaded = bytesRead;
            offlineBookingsManager.setMetadataForBooking(mCurrentlyDownloadingBooking, metadata);

            long currentTime = System.currentTimeMillis();
            // The counter starts at 0, so the first update is always sent. With updates at 1000,
            // 1300 and 1600 ms, broadcasts go out at 1000 and 1600, because 300 is not over 500
            // and 600 is.
            if (currentTime - mLastTimeUpdateBroadcastSent > UPDATE_INTERVAL) {
                mLastTimeUpdateBroadcastSent = currentTime;
                broadcastProgressUpdate(bytesRead, filesDownloaded, totalFiles);
            }
        }
    };

    /**
     * The state variables declared below are accessed by more than one thread at a time.
     */
    private boolean mReceiverRegistered = false;
    /**
     * Pending references in arrival order. Compound check-then-act steps lock on the list itself,
     * as the cancel receiver and onCompleted do.
     */
    private final List<String> mBookingsDownloadQueue = Collections.synchronizedList(new ArrayList<String>());

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered in onCreate so cancel requests are heard for the whole life of the service.
        registerCancelDownloadBroadcastReceiver();
    }

    /**
     * Passing this intent to startService either starts the booking or queues it.
     */
    public static Intent getIntent(Context context, String bookingReferenceNumber) {
        Intent intent = new Intent(context, BookingDownloadService.class);
        intent.putExtra(EXTRA_BOOKING_REFERENCE_NUMBER, bookingReferenceNumber);
        return intent;
    }

    private void broadcastProgressUpdate(long bytesRead, int filesDownloaded, int totalFiles) {
        Intent intent = new Intent("action_booking_download");
        intent.setAction("action_booking_download_update");
        // Receivers tell bookings apart by extra_data.
        intent.putExtra("extra_data", mCurrentlyDownloadingBooking);
        // TODO: Add number of files and downloaded data
        LocalBroadcastManager.getInstance(BookingDownloadService.this).sendBroadcast(intent);
    }

    private void broadcastDownloadCompleted(FilesDownloadManager.ErrorModel error) {
        Intent intent = new Intent("action_booking_download");
        intent.setAction("action_booking_download_completion");
        intent.putExtra("extra_data", mCurrentlyDownloadingBooking);
        LocalBroadcastManager.getInstance(BookingDownloadService.this).sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String bookingReference = intent.getStringExtra(BookingDownloadService.EXTRA_BOOKING_REFERENCE_NUMBER);
        if (mCurrentlyDownloadingBooking == null) {
            initiateDownloadForBooking(bookingReference);
        } else { // service was already running download, so we add this operation to the download queue
            // A repeated request for the running or an already queued booking is ignored.
            if (!mCurrentlyDownloadingBooking.equals(bookingReference) && !mBookingsDownloadQueue.contains(bookingReference)) {
                mBookingsDownloadQueue.add(bookingReference);
            }
        }

        // If the process is killed, the service is not recreated, and the queue is lost with it.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Uses the same lock as the register helpers, so mReceiverRegistered always matches
        // whether the receiver is registered.
        synchronized (this) {
            if (mReceiverRegistered) {
                unregisterReceiver(mConnectivityChangeListener);
                mReceiverRegistered = false;
            }
        }
        unRegisterCancelDownloadBroadcastReceiver();
        Log.i(TAG, "Destroying BookingDownloadService");
        // Clearing the manager makes a pending delayed connectivity check do nothing.
        mFilesDownloadManager = null;

        super.onDestroy();
    }

    /**
     * Sets the current booking, collects its offline URLs, removes those already stored, and
     * starts a new manager. If the app state or the booking is missing, it moves on to the next
     * queued reference.
     */
    private void initiateDownloadForBooking(String bookingReferenceNumber) {
        AppState appState = TcApplication.getApp().getAppState();
        BookingManager bookingManager = TcApplication.getApp().getBookingManager();

        // When the booking cannot be started, the next queued reference is tried, and the service
        // stops only once the queue is empty.
        if (appState == null || bookingManager == null || bookingManager.getBookingModel(bookingReferenceNumber) == null) {
            // App state might not be initialised or booking is unknown
            synchronized (mBookingsDownloadQueue) {
                if (mBookingsDownloadQueue.size() > 0) {
                    // Each call removes one reference, so the recursion depth is bounded by the
                    // queue length.
                    initiateDownloadForBooking(mBookingsDownloadQueue.remove(0));
                    return;
                }
            }
            stopSelf();
            return;
        }

        // Set only after the lookup succeeds, so a skipped reference never becomes the current
        // booking.
        mCurrentlyDownloadingBooking = bookingReferenceNumber;

        BookingModel booking = bookingManager.getBookingModel(mCurrentlyDownloadingBooking);

        OfflineFilesManager offlineFilesManager = TcApplication.getApp().getOfflineFilesManager();
        Set<String> urls = OfflineUrlHelper.getOfflineUrls(booking, appState.getMapSettings());

        // Don't download files we've already downloaded
        urls.removeAll(offlineFilesManager.getUrlsForOfflineFiles());
        urls.removeAll(offlineFilesManager.getUrlsForOfflineFiles());

        // A new manager per booking; the previous one is replaced, not reused.
        mFilesDownloadManager = new FilesDownloadManager(TcApplication.getApp().getIxtaLinApi(), TcApplication.getApp().getOfflineFilesManager(), urls, mFilesDownloadManagerListener);
        mFilesDownloadManager.execute();
    }

    private void registerConnectivityBroadcastReceiver() {
        synchronized (this) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mConnectivityChangeListener, intentFilter);
            // The flag lets unRegisterConnectivityBroadcastReceiver and onDestroy call
            // unregisterReceiver only when registered.
            mReceiverRegistered = true;
        }
    }

    private void unRegisterConnectivityBroadcastReceiver() {
        synchronized (this) {
            if (mReceiverRegistered) {
                unregisterReceiver(mConnectivityChangeListener);
                mReceiverRegistered = false;
            }
        }
    }

    private void registerCancelDownloadBroadcastReceiver() {
        IntentFilter filter = new IntentFilter("action_booking_download");
        filter.addAction("action_booking_download_cancel");
        filter.addAction("action_booking_download_cancel_all");
        // A LocalBroadcastManager receiver hears only broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBookingDownloadReceiver, filter);
    }

    private void unRegisterCancelDownloadBroadcastReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBookingDownloadReceiver);
    }

    /**
     * Simple class containing a type only, as a reason for the action failure.
     * Can be extended to have additional metadata about the error, when necessary.
     */
    public static class ErrorModel {
        /**
         * Same two categories as FilesDownloadManager.ErrorModel.Type, which getFrom maps onto.
         */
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

        /**
         * Null maps to null, DownloadCanceled to DownloadCanceled, and any other type to Other.
         */
        public static ErrorModel getFrom(FilesDownloadManager.ErrorModel errorModel) {
            if (errorModel == null) {
                return null;
            }

            switch (errorModel.type) {
                case DownloadCanceled:
                    return new ErrorModel(Type.DownloadCanceled);
                default:
                    // For now return generic model type for any other error
                    return new ErrorModel(Type.Other);
            }
        }
    }
}
