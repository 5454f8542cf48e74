/*
 * Registers or refreshes this device for push messages. updateDevice stores the device id, push
 * token, optional channel id and notification flag, then calls the inherited execute(). run()
 * checks for cancellation between blocking steps and loads the push root to find the
 * register-device link. It then waits up to five seconds for booking data, maps recent bookings
 * and sends everything in one PushUpdateDeviceRequest to that link. The result goes to the
 * optional callback on the main thread as either completion or one failure.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.PushUpdateDeviceInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.push.PushUpdateDeviceBookingRequestMapper;
import se.ixtalin.data.api.entity.request.push.PushBookingEntity;
import se.ixtalin.data.api.entity.request.push.PushUpdateDeviceRequest;
import se.ixtalin.data.api.entity.response.push.PushRootEntity;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.RepositoryFactory;

public class PushUpdateDeviceInteractorImpl extends BaseInteractor implements PushUpdateDeviceInteractor {

    /**
     * Look-back window in days for the booking cutoff passed to getAllBookingsEndingAfterDate.
     */
    private static final int EXTRA_DAYS_TO_SEND = 5;

    private final RepositoryFactory repositoryFactory;
    private final PushUpdateDeviceBookingRequestMapper bookingMapper;
    private final Callback callback;

    private BookingRepository bookingRepository;
    /**
     * Recreated on every run, so a count left from an earlier run cannot release the wait early.
     */
    private CountDownLatch latch;

    /**
     * The four request values below are written by updateDevice or the test setters before
     * execute. deviceId and firebaseToken are required; the other two are passed through as given.
     */
    private String deviceId;
    private String firebaseToken;
    private String urbanAirshipChannelId;
    private boolean notificationsEnabled;

    public PushUpdateDeviceInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                          @NonNull MainThreadExecutor mainThreadExecutor,
                                          @NonNull RepositoryFactory repositoryFactory,
                                          @NonNull PushUpdateDeviceBookingRequestMapper bookingMapper,
                                          @Nullable Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.repositoryFactory = repositoryFactory;
        this.bookingMapper = bookingMapper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            if (isCanceled) {
                return;
            }
            // Fails fast with an IOException when either required value is missing. The message
            // formats both values, so the missing one shows as null.
            if (firebaseToken == null || deviceId == null) {
                postFail(new IOException(String.format("Missing required parameters, %s, %s", firebaseToken, deviceId)));
                return;
            }
            PushRootEntity pushRoot = repositoryFactory.getPushRootRepository().load();
            if (isCanceled) {
                return;
            }
            // The register-device link's href is the endpoint for the update, so without a root or
            // that link there is nowhere to send the request.
            if (pushRoot == null || pushRoot.getRegisterDeviceLink() == null) {
                postFail(new IOException("No valid root model available for update"));
                return;
            }
            bookingRepository = repositoryFactory.getBookingRepository();
            latch = new CountDownLatch(1);
            // The repository counts the latch down once its data is ready, which lets the await
            // below return before its timeout.
            bookingRepository.ensureLoadedData(latch::countDown);

            try {
                // The boolean result is not checked, so after five seconds the run goes on with
                // whatever bookings the repository holds then.
                latch.await(5, TimeUnit.SECONDS);
                if (isCanceled) {
                    return;
                }
                List<PushBookingEntity> bookings = getBookings(repositoryFactory.getBookingRepository());

                repositoryFactory.getPushUpdateDeviceRepository(pushRoot.getRegisterDeviceLink().getHref())
                        .updateDevice(new PushUpdateDeviceRequest(deviceId, firebaseToken, urbanAirshipChannelId, notificationsEnabled, bookings));
                if (isCanceled) {
                    return;
                }
                // Reached only if updateDevice returned without throwing and the run was not
                // canceled in the meantime.
                postUpdateCompleted();
            } catch (IOException | InterruptedException e) {
                postFail(e);
            }
        } catch (IOException e) {
            postFail(e);
        }
    }

    /**
     * The callback is nullable; with no callback, both completion and failure are dropped.
     */
    private void postUpdateCompleted() {
        if (callback != null) {
            executeOnMainThread(callback::onDeviceUpdateCompleted);
        }
    }

    private void postFail(Exception error) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(error));
        }
    }

    /**
     * Returns now minus EXTRA_DAYS_TO_SEND. For a run at time T, the cutoff is T minus 120 hours.
     */
    private Date getSendEndDate() {
        DateTime dateTime = new DateTime();
        return dateTime.minusDays(EXTRA_DAYS_TO_SEND).toDate();
    }

    private List<PushBookingEntity> getBookings(@NonNull BookingRepository bookingRepository) {
        Date endDate = getSendEndDate();
        List<BookingModel> bookings = bookingRepository.getAllBookingsEndingAfterDate(endDate);
        return bookingMapper.safeMapListItems(bookings);
    }

    @VisibleForTesting
    public void setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    @VisibleForTesting
    public void setFirebaseToken(@NonNull String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    @VisibleForTesting
    public void setUrbanAirshipChannelId(@Nullable String channelId) {
        this.urbanAirshipChannelId = channelId;
    }

    @VisibleForTesting
    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    /**
     * Public entry point: stores all four values, overwriting any from a previous call, then
     * starts the run.
     */
    @Override
    public void updateDevice(@NonNull String deviceId, @NonNull String firebaseToken, @Nullable String channelId,
                             boolean notificationsEnabled) {
        setDeviceId(deviceId);
        setFirebaseToken(firebaseToken);
        setUrbanAirshipChannelId(channelId);
        setNotificationsEnabled(notificationsEnabled);
        execute();
    }
}
