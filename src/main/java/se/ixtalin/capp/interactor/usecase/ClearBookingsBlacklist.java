/*
 * Clears the booking repository's blacklist once its data is loaded, blocking the caller for up to
 * five seconds and returning whether the clear ran in that time.
 */
package se.ixtalin.capp.interactor.usecase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import se.ixtalin.data.repository.BookingRepository;

import timber.log.Timber;

public class ClearBookingsBlacklist implements NoArgUseCase<Boolean> {

    private final BookingRepository bookingRepository;

    public ClearBookingsBlacklist(BookingRepository bookingRepository) {
        this.bookingRepository = bookingRepository;
    }

    @Override
    public Boolean perform() {
        // A lambda cannot assign a local variable, so a one-element array carries the flag out of
        // the callback; it stays false if the callback has not run when the wait ends.
        final boolean[] result = {false};
        CountDownLatch countDownLatch = new CountDownLatch(1);

        bookingRepository.ensureLoadedData(() -> {
            bookingRepository.clearBookingsBlacklist();
            result[0] = true;
            countDownLatch.countDown();
        });

        try {
            // The boolean that await returns on timeout is ignored, so the flag alone decides the
            // result.
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Timber.d(e);
        }

        return result[0];
    }
}
