/*
 * Builds analytics base data from the stored account profile and the full booking list. perform
 * gathers both, wraps them in a PersistedGABaseData and passes that to the mapper. The profile
 * read turns an IOException or a missing page model into null. The booking read waits up to five
 * seconds for the repository to load before it reads the bookings.
 */
package se.ixtalin.capp.interactor.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capp.analytics.GABaseData;
import se.ixtalin.capp.analytics.GABaseMapper;
import se.ixtalin.capp.analytics.PersistedGABaseData;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.MyAccountRepository;

import timber.log.Timber;

public class GetAnalyticsBaseData implements NoArgUseCase<GABaseData> {

    private final GABaseMapper mapper;
    private final BookingRepository bookingRepository;
    private final MyAccountRepository localAccountRepository;

    public GetAnalyticsBaseData(@NonNull final GABaseMapper mapper,
                                @NonNull final BookingRepository bookingRepository,
                                @NonNull final MyAccountRepository localAccountRepository) {
        this.mapper = mapper;
        this.bookingRepository = bookingRepository;
        this.localAccountRepository = localAccountRepository;
    }

    @Override
    @NonNull
    public GABaseData perform() {
        // The profile is read before the bookings, and both reads are synchronous, so perform can
        // block for the whole five-second load wait.
        return mapper.map(new PersistedGABaseData(retrieveUserProfile(),
                retrieveAllBookings()));
    }

    @Nullable
    private ProfileModel retrieveUserProfile() {
        try {
            final MyAccountPageModel model = localAccountRepository.load();

            if (model != null) {
                return model.getProfileModel();
            }
        } catch (IOException e) {
            Timber.d(e);
        }

        // Null when load throws an IOException or returns no page model; the mapper receives the
        // null as it is.
        return null;
    }

    @NonNull
    private List<BookingModel> retrieveAllBookings() {
        try {
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            bookingRepository.ensureLoadedData(countDownLatch::countDown);

            // A timeout is not treated as a failure: getAllBookings is still called and returns
            // whatever the repository holds at that moment.
            countDownLatch.await(5, TimeUnit.SECONDS);
            return bookingRepository.getAllBookings();
        } catch (InterruptedException e) {
            Timber.d(e);
        }

        // Reached only when the wait is interrupted, so this path gives the mapper an empty list
        // rather than null.
        return Collections.emptyList();
    }
}
