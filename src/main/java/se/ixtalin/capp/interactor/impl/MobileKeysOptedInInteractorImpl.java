/*
 * Answers whether a booking has opted in to mobile keys, and clears all stored opt-ins. Both work
 * synchronously on the caller's thread through the opted-in repository.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.MobileKeysOptedInInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;
import se.ixtalin.data.repository.RepositoryFactory;

public class MobileKeysOptedInInteractorImpl extends AbstractInteractor implements MobileKeysOptedInInteractor {

    private final RepositoryFactory repositoryFactory;

    public MobileKeysOptedInInteractorImpl(final @NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                           final @NonNull MainThreadExecutor mainThreadExecutor,
                                           final @NonNull RepositoryFactory repositoryFactory) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.repositoryFactory = repositoryFactory;
    }

    @Override
    public boolean isOptedInForBooking(final BookingModel bookingModel) {
        final List<MobileKeysBookingEntity> optedIn = repositoryFactory.getMobileKeysOptedInRepository().getOptedInBookings();
        if (optedIn == null) {
            return false;
        }
        for (final MobileKeysBookingEntity bookingEntity : optedIn) {
            if (bookingEntity.getBookingNumber().equals(bookingModel.getReservationCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeOptedInBookings() {
        repositoryFactory.getMobileKeysOptedInRepository().deleteAllOptedIn();
    }

    @Override
    public void run() {
        // Empty on purpose
    }
}
