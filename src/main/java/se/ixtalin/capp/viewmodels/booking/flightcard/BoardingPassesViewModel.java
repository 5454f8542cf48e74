/*
 * Backs the boarding passes screen. The constructor takes the passenger boarding list and carrier
 * image from the first flight's boarding passes, then starts a BoardingPassInteractor for the
 * booking number with itself as callback. When loading completes, the loaded localizations are
 * stored, the delegate receives the localized title and the screen view is logged with the
 * booking. A failure is only written to the log.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interactor.BoardingPassInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

import timber.log.Timber;

public class BoardingPassesViewModel extends LocalizationViewModel implements BoardingPassInteractor.Callback {
    private List<FlightModel.PassengerBoarding> passengerBoardingList;
    private List<FlightModel> flights;
    private String bookingNumber;
    private String carrierImageHref;
    private BoardingPassesDelegate delegate;
    private BoardingPassInteractor interactor;
    private String analyticsScreenId;
    private AnalyticsWrapper analyticsWrapper;

    public BoardingPassesViewModel(@NonNull List<FlightModel> flights,
                                   @NonNull String bookingNumber,
                                   @NonNull InteractorFactory interactorFactory,
                                   @NonNull Resources resources,
                                   @NonNull AnalyticsWrapper analyticsWrapper,
                                   String analyticsScreenId,
                                   @NonNull BoardingPassesDelegate delegate) {
        super(resources);
        // flights must not be empty. When the first flight has no boarding passes, the passenger
        // list and the carrier image href stay null.
        FlightModel.BoardingPassesModel boardingPassesModel = flights.get(0).boardingPasses;
        if (boardingPassesModel != null) {
            this.passengerBoardingList = boardingPassesModel.passengers;
            this.carrierImageHref = boardingPassesModel.carrierImageHref;
        }
        this.flights = flights;
        this.bookingNumber = bookingNumber;
        this.analyticsScreenId = analyticsScreenId;
        this.delegate = delegate;
        this.analyticsWrapper = analyticsWrapper;

        // The interactor starts last, after every field that the callbacks read has been assigned.
        interactor = interactorFactory.getBoardingPassInteractor(this);
        interactor.execute(bookingNumber);
    }

    public List<FlightModel.PassengerBoarding> getPassengerBoardingList() {
        return passengerBoardingList;
    }

    public List<FlightModel> getFlights() {
        return flights;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    public String getCarrierImageHref() {
        return carrierImageHref;
    }

    @Override
    public void onAllDataLoadCompleted(final LocalizationsModel localizationsModel,
                                       final BookingModel bookingModel) {
        // Store Localizations
        setLocalizations(localizationsModel.getLocalizations());

        // The title is looked up with getString only after the localizations from this load have
        // been stored.
        delegate.onSetTitle(getString(R.string.tc_boarding_passes_view_title));

        // The screen view is logged with the booking returned by this load.
        logScreenView(analyticsScreenId, bookingModel);
    }

    @Override
    public void onFail(Exception ex) {
        // On failure no title is set and no screen view is logged; the exception is only logged.
        Timber.e(ex);
    }

    private void logScreenView(final String analyticsScreenId, final BookingModel bookingModel) {
        analyticsWrapper.logTripScreenView(analyticsScreenId, bookingModel);
    }

    /**
     * Lets the hosting screen receive the localized title once the data has loaded.
     */
    public interface BoardingPassesDelegate {
        void onSetTitle(String title);
    }
}
