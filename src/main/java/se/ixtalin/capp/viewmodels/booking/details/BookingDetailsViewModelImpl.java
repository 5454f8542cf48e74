/*
 * Loads a booking's details by reservation code and exposes them as UI values. onBind runs the
 * interactor, which calls back into this object. On success the localized model is mapped into a
 * BookingDetailsUiModel and the delegate is handed this view model to apply. On failure the error
 * is logged and the delegate gets onFatalError. Until the first successful load every getter
 * except getReservationCode returns null, and hasBookingExtras returns false. onCleared cancels
 * the interactor.
 */
package se.ixtalin.capp.viewmodels.booking.details;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.interactor.BookingDetailsInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.details.LocalizedBookingDetailsModel;
import se.ixtalin.capp.models.ui.booking.details.BookingDetailsUiModel;
import se.ixtalin.capp.models.ui.booking.details.PassengerUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.details.BookingDetailsUiMapper;
import se.ixtalin.capp.models.ui.mapper.booking.details.PassengerUiMapper;

import timber.log.Timber;

public class BookingDetailsViewModelImpl implements BookingDetailsViewModel, BookingDetailsInteractor.Callback {

    private final String reservationCode;
    private final BookingDetailsInteractor interactor;
    private final BookingDetailsDelegate delegate;
    private BookingDetailsUiModel uiModel;
    private final UiMapper<LocalizedBookingDetailsModel, BookingDetailsUiModel> uiMapper;

    public BookingDetailsViewModelImpl(
            @NonNull String reservationCode,
            @NonNull LocalizationProvider localizationProvider,
            @NonNull InteractorFactory interactorFactory,
            @NonNull BookingDetailsDelegate delegate
    ) {

        this.reservationCode = reservationCode;
        // The interactor is built with this object as its callback, so results arrive through
        // onBookingDetailsLoadCompleted or onBookingDetailsLoadFailed.
        this.interactor = interactorFactory.getBookingDetailsInteractor(localizationProvider, this);
        this.delegate = delegate;
        this.uiMapper = new BookingDetailsUiMapper(new PassengerUiMapper());
    }

    @Override
    public void onBind() {
        // Each bind executes the interactor again with the same reservation code.
        interactor.execute(reservationCode);
    }

    @Override
    public List<String> getBookingExtras() {
        return uiModel != null ? uiModel.getBookingExtras() : null;
    }

    @Override
    public List<PassengerUiModel> getPassengers() {
        return uiModel != null ? uiModel.getPassengers() : null;
    }

    @Override
    public String getTitle() {
        return uiModel != null ? uiModel.getTitle() : null;
    }

    @Override
    public String getBookingExtrasTitle() {
        return uiModel != null ? uiModel.getBookingExtrasTitle() : null;
    }

    @Override
    public boolean hasBookingExtras() {
        // Example: null or empty extras give false, and a list with one entry gives true.
        return uiModel != null && uiModel.getBookingExtras() != null && uiModel.getBookingExtras().size() > 0;
    }

    @Override
    public String getReservationCode() {
        return reservationCode;
    }

    @Override
    public void onBookingDetailsLoadCompleted(@NonNull LocalizedBookingDetailsModel localizedBookingDetails) {
        // uiModel is replaced before the delegate is called, so the getters already return the new
        // data during applyViewModel.
        uiModel = uiMapper.map(localizedBookingDetails);
        delegate.applyViewModel(this);
    }

    @Override
    public void onBookingDetailsLoadFailed(Exception e) {
        Timber.d(e);
        delegate.onFatalError();
    }

    @Override
    public void onCleared() {
        interactor.cancel();
    }
}
