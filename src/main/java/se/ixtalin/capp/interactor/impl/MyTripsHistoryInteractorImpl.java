/*
 * Loads the trip history in two stages and reports each stage to the callback on the main thread.
 * Localizations are read through the base class's local load and delivered first. Then, unless the
 * interactor was canceled, past trips as of the current time are read from the booking repository,
 * each is wrapped in a Booking, and the list is delivered. Any exception in either stage goes to
 * onFail, so the localizations may already have been delivered when a failure arrives.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.MyTripsHistoryInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.Booking;
import se.ixtalin.data.repository.RepositoryFactory;

public class MyTripsHistoryInteractorImpl extends BaseInteractor implements MyTripsHistoryInteractor
{
    private final RepositoryFactory repositoryFactory;
    private final Callback callback;

    public MyTripsHistoryInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                        @NonNull final MainThreadExecutor mainThread,
                                        @NonNull final RepositoryFactory repositoryFactory,
                                        @NonNull final Callback callback)
    {
        super(threadExecutor, mainThread);
        this.repositoryFactory = repositoryFactory;
        this.callback = callback;
    }

    private void postLoadedData(final LocalizationsModel lm)
    {
        executeOnMainThread(() -> callback.onInitialDataLoadCompleted(lm));
    }

    public void postLoadedData(final List<Booking> trips)
    {
        executeOnMainThread(() -> callback.onAllDataLoadCompleted(trips));
    }

    private void postFail(final Exception e)
    {
        executeOnMainThread(() -> callback.onFail(e));
    }

    @Override
    public void run()
    {
        try
        {
            // Local load for Localizations
            final LocalizationsModel lm = loadLocally(repositoryFactory.getLocalizationRepository());

            // Show localizations to the user if possible
            postLoadedData(lm);
            // Checked only after the localizations are posted, so a cancel stops the trip query
            // but not the first callback.
            if (isCanceled) return;

            final List<Booking> bookings = new ArrayList<>();
            // A new Date is taken on each run, so which trips count as past depends on the moment
            // run executes.
            for (final BookingModel bm : repositoryFactory.getBookingRepository().getPastTrips(new Date()))
            {
                bookings.add(new Booking(bm));
            }

            postLoadedData(bookings);
        }
        catch (final Exception e)
        {
            postFail(e);
        }
    }
}
