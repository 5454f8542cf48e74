/*
 * Reloads bookings on the worker thread by blocking. It first fetches the user's account booking
 * links, then runs LoadBookingHelper over them and waits on a latch until the helper calls back.
 * Only an interrupted wait reports failure; a skipped or failed link fetch just yields an empty
 * list. The job is optional and uses the long timeout.
 */
package se.ixtalin.capp.sync.job;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import se.ixtalin.capp.helpers.booking.LoadBookingHelper;
import se.ixtalin.capp.models.business.mapper.HalLinkMapper;
import se.ixtalin.capp.util.Util;

import timber.log.Timber;

public class BookingJob extends BaseJob {

    /**
     * Starts at the long tier, 360000 ms.
     */
    private Long mAsyncOperationTimeout = LONG_ASYNC_OPERATION_TIMEOUT;

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        try {
            Timber.d("Starting Booking Job with timeout: %d", mAsyncOperationTimeout);
            List<Link> accountUrls = blockingGetAccountUrls();
            Timber.d("Reloading bookings, including %d account urls", accountUrls.size());
            blockingReloadBookings(accountUrls);
            Timber.d("Job Completed.");
            callback.onFinish(true);
        } catch (InterruptedException e) {
            Timber.w("Job interrupted before Completion");
            callback.onFinish(false);
        }
    }

    /**
     * Blocking retrieval of account urls
     *
     * @return list of account links, OR an empty list if the account urls could not be retrieved
     */
    private List<Link> blockingGetAccountUrls() {
        List<Link> accountUrls = new ArrayList<>();
        // An unauthenticated user has no account links, and the empty list is still passed on to
        // the reload.
        if (!getApp().isUserAuthenticated()) {
            return accountUrls;
        }

        try {
            HalLinkMapper mapper = new HalLinkMapper();
            accountUrls = mapper.safeMapListItems(getApp().getInteractorFactory().getAccountBookingUrlsInteractor(null).retrieveSync());
        } catch (IOException e) {
            Timber.w(e, "Failed to retrieve Account urls despite being logged in");
        }

        return accountUrls;
    }

    /**
     * blocking reloading bookings, taking potential account urls into account
     */
    private void blockingReloadBookings(List<Link> accountUrls) throws InterruptedException {
        LoadBookingHelper loadBookingHelper = new LoadBookingHelper(getApp(),
                getApp().getIxtaLinApi(), getApp().getApi(), getApp().getBookingManager(),
                getApp().getBookingsPersister(), getApp().getOfflineFilesManager(), () -> Util.isNetworkAvailable(getApp()));

        // The helper reports through a callback, so the latch turns it into a blocking call: the
        // callback counts down once and await returns. The latch has no timeout, so the wait lasts
        // until the callback fires or the thread is interrupted.
        final CountDownLatch loadLatch = new CountDownLatch(1);
        loadBookingHelper.loadAllBookings(accountUrls, bookingsLocalLoadCallback -> loadLatch.countDown());

        loadLatch.await();
    }

    @Override
    public long getAsyncOperationTimeout() {
        if (mAsyncOperationTimeout == null) {
            mAsyncOperationTimeout = calcAsyncOperationTimeout();
        }
        return mAsyncOperationTimeout;
    }

    private long calcAsyncOperationTimeout() {
        return LONG_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return false;
    }
}
