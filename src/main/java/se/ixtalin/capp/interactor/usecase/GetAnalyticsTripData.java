/*
 * Maps one booking into analytics trip data. The booking is looked up by identifier after waiting
 * up to five seconds for the booking repository to load. retrieveBooking can produce null, and
 * that null is passed straight to the mapper.
 */
package se.ixtalin.capp.interactor.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.analytics.GATripData;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.repository.BookingRepository;

import timber.log.Timber;

public class GetAnalyticsTripData implements ArgUseCase<GATripData, String> {

    private final BookingRepository bookingRepository;
    private final Mapper<BookingModel, GATripData> mapper;

    public GetAnalyticsTripData(BookingRepository bookingRepository,
                                Mapper<BookingModel, GATripData> mapper) {
        this.bookingRepository = bookingRepository;
        this.mapper = mapper;
    }

    @Override
    @NonNull
    public GATripData perform(final String bookingIdentifier) {
        // The mapper receives null here whenever the wait in retrieveBooking is interrupted.
        return mapper.map(retrieveBooking(bookingIdentifier));
    }

    @Nullable
    private BookingModel retrieveBooking(final String bookingIdentifier) {
        try {
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            bookingRepository.ensureLoadedData(countDownLatch::countDown);

            // A timeout still falls through to getBooking, so the lookup runs against whatever
            // data has loaded by then.
            countDownLatch.await(5, TimeUnit.SECONDS);
            return bookingRepository.getBooking(bookingIdentifier);
        } catch (InterruptedException e) {
            Timber.d(e);
        }

        // Reached only when the waiting thread is interrupted.
        return null;
    }

}
