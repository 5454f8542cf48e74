/*
 * Sends the still-valid mobile keys opt-ins for this device to the backend and removes locally
 * stored opt-ins that are no longer valid. updateDevice stores the device ID and calls execute.
 * run then checks the digital keys feature and loads the root model for the update link. It waits
 * up to 5000 ms for bookings to load, using a latch that the booking repository releases. Opt-ins
 * are kept when their booking number matches a booking with digital keys returned for a cutoff
 * five days back; the rest are removed from storage, and the kept list is sent. A NetworkException
 * with code 409 instead deletes all stored opt-ins and posts onResetDevice. Every other outcome
 * posts onDeviceUpdateCompleted.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.MobileKeysUpdateDeviceInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysUpdateDeviceRequest;
import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;
import se.ixtalin.data.exception.NetworkException;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.MobileKeysRootRepository;
import se.ixtalin.data.repository.RepositoryFactory;

public class MobileKeysUpdateDeviceInteractorImpl extends BaseInteractor implements MobileKeysUpdateDeviceInteractor {

    /**
     * Number of days subtracted from now to build the cutoff date passed to the booking query.
     */
    private static final int EXTRA_DAYS_TO_SEND = 5;
    private static final String RESET_DEVICE_COMMAND = "reset-device";
    /**
     * Response code that handleNetworkException treats as a request to reset the device.
     */
    private static final int RESET_DEVICE_CODE = 409;

    private final RepositoryFactory repositoryFactory;
    private final Callback callback;
    private String deviceId;
    /**
     * Single-use gate released by the booking repository's loaded callback. It is replaced right
     * after each wait because a CountDownLatch cannot be reset, and the next run needs a fresh
     * count of one.
     */
    private CountDownLatch latch;
    private BookingRepository bookingRepository;

    public MobileKeysUpdateDeviceInteractorImpl(@NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
                                                @NonNull final MainThreadExecutor mainThreadExecutor,
                                                @NonNull final RepositoryFactory repositoryFactory,
                                                @Nullable final Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.repositoryFactory = repositoryFactory;
        this.callback = callback;
        initLatch();
    }

    private void initLatch() {
        latch = new CountDownLatch(1);
    }

    @Override
    public void run() {
        try {
            final FeaturesModel features = loadLocally(repositoryFactory.getFeaturesRepository());
            if (isCanceled) {
                return;
            }
            // No point updating if our features won't enable it.
            if (features == null || !features.digitalKeys.isDigitalKeysV2Enabled()) {
                // Reported as an unsuccessful update with no exception, so the callback can tell a
                // disabled feature apart from an error.
                postUpdateCompleted(false, null);
                return;
            }
            final MobileKeysRootRepository rootRepo = repositoryFactory.getMobileKeysRootRepository();
            final MobileKeysRootModel rootModelDeviceUpdate = rootRepo.load();
            if (isCanceled) {
                return;
            }
            if (rootModelDeviceUpdate == null || rootModelDeviceUpdate.getUpdateDeviceLink() == null) {
                postUpdateCompleted(false, new IOException("No valid root model available for update"));
                return;
            }
            bookingRepository = repositoryFactory.getBookingRepository();
            // The method reference binds to the latch object that is current at this moment. The
            // callback therefore still counts down that latch even after initLatch replaces the
            // field.
            bookingRepository.ensureLoadedData(this.latch::countDown);

            try {
                //Will throw InterruptedException
                final boolean bookingsLoaded = latch.await(5000, TimeUnit.MILLISECONDS);
                // await gives up after 5000 ms. If the bookings are not loaded by then, the run
                // fails instead of validating opt-ins against missing bookings.
                initLatch();

                // A run canceled during the wait returns without posting and leaves the stored
                // opt-ins untouched.
                if (isCanceled) {
                    return;
                }

                if (!bookingsLoaded) {
                    postUpdateCompleted(false, new IOException("Bookings were not loaded in time"));
                    return;
                }

                // Opted in bookings stored locally.
                final List<MobileKeysBookingEntity> optedInBookings = repositoryFactory.getMobileKeysOptedInRepository().getOptedInBookings();

                // Now I have a list of opted in bookings and a list of valid bookings
                final List<MobileKeysBookingEntity> validOptedInBookings = getValidOptedInBookings(bookingRepository, optedInBookings);

                // #1. Remove invalid opted ins
                removeInvalidOptIns(optedInBookings, validOptedInBookings);

                // #2. Request valid opted ins to backend service
                final String url = rootModelDeviceUpdate.getUpdateDeviceLink().getHref();
                // validOptedInBookings is null when nothing is stored as opted in, and the request
                // is then built with null. When opt-ins exist but none match, it is an empty list.
                final MobileKeysUpdateDeviceRequest deviceUpdate = new MobileKeysUpdateDeviceRequest(deviceId, validOptedInBookings);
                // A NetworkException from this request is caught separately from other failures so
                // that its response code can be inspected.
                repositoryFactory.getMobileKeysUpdateDeviceRepository(url).updateDevice(deviceUpdate);

                if (isCanceled) return;

                // Success is posted only after the request returns, and only if the run was not
                // canceled while the request was in flight.
                postUpdateCompleted(true, null);
            } catch (NetworkException e) {
                handleNetworkException(e);
            } catch (InterruptedException | IOException e) {
                postUpdateCompleted(false, e);
            }
        } catch (IOException e) {
            postUpdateCompleted(false, e);
        }
    }

    /**
     * Only a 409 response triggers the reset path. Every entry currently stored is passed to
     * removeInvalidBookings, so all stored opt-ins are deleted, and onResetDevice is posted
     * instead of onDeviceUpdateCompleted. Any other code is reported as a failed update carrying
     * the exception.
     */
    private void handleNetworkException(final NetworkException e) {
        // Special treatment
        if (e.getErrorResponse().code() == RESET_DEVICE_CODE) {
            // Remove the opt in entities stored
            removeInvalidBookings(repositoryFactory.getMobileKeysOptedInRepository().getOptedInBookings());
            postResetDevice();
        } else {
            postUpdateCompleted(false, e);
        }
    }

    private void removeInvalidOptIns(@Nullable final List<MobileKeysBookingEntity> optedInBookings, @Nullable final List<MobileKeysBookingEntity> validOptedInBookings) {
        if (optedInBookings == null || validOptedInBookings == null) {
            return;
        }
        // retainAll drops every stored entry not equal to one in the valid list and reports
        // whether anything changed; storage is rewritten only then. The valid list holds the same
        // objects taken from the stored list, so the equality checks succeed. For example, stored
        // X and Y with valid list X returns true and X is saved, while stored X with valid X
        // returns false and nothing is written.
        final boolean changed = optedInBookings.retainAll(validOptedInBookings);
        if (changed) {
            repositoryFactory.getMobileKeysOptedInRepository().setOptedInBookings(validOptedInBookings);
        }
    }

    private void removeInvalidBookings(@Nullable final List<MobileKeysBookingEntity> invalidBookings) {
        if (invalidBookings == null) {
            return;
        }
        // Deletes exactly the entries passed in, and a null list does nothing.
        repositoryFactory.getMobileKeysOptedInRepository().deleteOptIn(invalidBookings);
    }

    // THE ACTUAL APP LOGIC FOR DELETING AND CONTACTING BACKEND IS PLACED BEFORE THIS CALLBACK!
    private void postResetDevice() {
        if (callback != null) {
            executeOnMainThread(callback::onResetDevice);
        }
    }

    private void postUpdateCompleted(final boolean result, final @Nullable Exception e) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onDeviceUpdateCompleted(result, e));
        }
    }

    /**
     * Date after which bookings must end to still be sent.
     *
     * @return The current date minus {@link #EXTRA_DAYS_TO_SEND} days.
     */
    private Date getSendEndDate() {
        // For example, a run on the 10th gives a cutoff of the 5th at the same time of day, taken
        // in the default time zone.
        final DateTime dateTime = new DateTime().minusDays(EXTRA_DAYS_TO_SEND);
        return dateTime.toDate();
    }

    /**
     * This method compare all booking numbers that is opt in.
     *
     * @param bookingRepository Repository holding the loaded bookings.
     * @param optedInBookings   The opted in bookings to check.
     * @return The opted in bookings matching a valid booking with digital keys, or null if there are none to check.
     */
    private List<MobileKeysBookingEntity> getValidOptedInBookings(final @NonNull BookingRepository bookingRepository, final @Nullable List<MobileKeysBookingEntity> optedInBookings) {
        // Returns null rather than an empty list when nothing is stored, which makes
        // removeInvalidOptIns skip its work.
        if (optedInBookings == null || optedInBookings.isEmpty()) {
            return null;
        }
        final List<BookingModel> allBookings = bookingRepository.getAllBookingsEndingAfterDate(getSendEndDate());
        final List<MobileKeysBookingEntity> validOptedInBookings = new LinkedList<>();
        // Every stored entry is checked against every fetched booking, and an entry is added once
        // for each matching booking that has digital keys. For example, stored A and B with
        // bookings A (with keys) and B (without keys) gives [A], so B is dropped.
        for (final MobileKeysBookingEntity optedInBooking : optedInBookings) {
            for (final BookingModel bookingModel : allBookings) {
                if (bookingModel.hasDigitalKeys() && optedInBooking.getBookingNumber().equals(bookingModel.getReservationCode())) {
                    validOptedInBookings.add(optedInBooking);
                }
            }
        }
        return validOptedInBookings;
    }

    /**
     * Method for testing purposes.
     *
     * @param deviceId The installation device ID.
     */
    @VisibleForTesting
    public void setDeviceId(final @NonNull String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void updateDevice(final @NonNull String deviceId) {
        // The ID is stored before execute so the background run includes it in the update request.
        setDeviceId(deviceId);
        execute();
    }
}
