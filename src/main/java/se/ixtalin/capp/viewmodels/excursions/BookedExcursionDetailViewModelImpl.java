/*
 * Loads one booked excursion in two chained steps. loadData fetches localizations, and their
 * callback passes them, with the stored identifiers, to the booked-excursion interactor. The
 * retrieved model is mapped into uiModel and handed to the delegate, and only then is analytics
 * logging requested. The identifiers may be null and are passed on unchanged, while the two flags
 * are fixed at construction and only returned.
 */
package se.ixtalin.capp.viewmodels.excursions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.BookedExcursionInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookedExcursionModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionDetailUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

import timber.log.Timber;

public class BookedExcursionDetailViewModelImpl implements BookedExcursionDetailViewModel,
        LocalizationsInteractor.Callback, BookedExcursionInteractor.Callback {

    private final UiMapper<LocalizedBookedExcursionModel, BookedExcursionDetailUiModel> mapper;
    private final BookedExcursionDetailDelegate delegate;
    private final String reservationCode;
    private final String resortCode;
    private final String checkinDate;
    private final String excursionType;
    private final Date startDate;
    private final boolean isUsedForConfirmation;
    private final boolean isOpenedFromCard;

    private LocalizationsInteractor localizationsInteractor;
    private BookedExcursionInteractor bookedExcursionInteractor;

    private BookedExcursionDetailUiModel uiModel;

    public BookedExcursionDetailViewModelImpl(@Nullable String reservationCode, @Nullable String resortCode,
                                              @Nullable String checkinDate, @Nullable String excursionType,
                                              @Nullable Date startDate, boolean isUsedForConfirmation,
                                              boolean isOpenedFromCard, @NonNull InteractorFactory interactorFactory,
                                              @NonNull LocalizationProvider localizationProvider,
                                              @NonNull UiMapper<LocalizedBookedExcursionModel, BookedExcursionDetailUiModel> mapper,
                                              @NonNull BookedExcursionDetailDelegate delegate) {
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
        this.checkinDate = checkinDate;
        this.excursionType = excursionType;
        this.startDate = startDate;
        this.isUsedForConfirmation = isUsedForConfirmation;
        this.isOpenedFromCard = isOpenedFromCard;
        this.mapper = mapper;
        this.delegate = delegate;

        // Both interactors exist from construction on, so onCleared can cancel them without null
        // checks.
        localizationsInteractor = interactorFactory.getLocalizationsInteractor(this);
        bookedExcursionInteractor = interactorFactory.getBookedExcursionInteractor(localizationProvider, this);
    }

    @Override
    public void loadData() {
        localizationsInteractor.execute();
    }

    @Override
    public void onLocalizationsRetrieved(LocalizationsModel localizationsModel) {
        // The booked-excursion request starts only after localizations arrive, and it receives
        // them ahead of the identifiers given at construction.
        bookedExcursionInteractor.execute(localizationsModel, reservationCode, resortCode, checkinDate,
                excursionType, startDate);
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception e) {
        // A failed localization fetch throws IllegalStateException; the delegate's onFatalError is
        // not called on this path.
        throw new IllegalStateException("Localizations is not loaded.");
    }

    @Override
    public void onBookedExcursionRetrieved(LocalizedBookedExcursionModel model) {
        // uiModel is assigned before either delegate call, so getters used from those callbacks
        // already see the loaded data.
        uiModel = mapper.map(model);
        delegate.onBookedExcursionDetailLoaded(uiModel);
        delegate.logAnalyticsScreenData();
    }

    @Override
    public void onBookedExcursionRetrievalFailed(Exception e) {
        // Failures of the booked lookup are logged and reported as fatal.
        Timber.w(e);
        delegate.onFatalError();
    }

    @Override
    public boolean isUsedForConfirmation() {
        return isUsedForConfirmation;
    }

    @Override
    public boolean isOpenedFromCard() {
        return isOpenedFromCard;
    }

    @Override
    public boolean isAnalyticsShouldLogOpenScreen() {
        // True only after a successful load, since uiModel is assigned only in
        // onBookedExcursionRetrieved.
        return uiModel != null;
    }

    @Override
    public String getReservationCode() {
        return reservationCode;
    }

    @Override
    public String getExcursionTitle() {
        // Null until the booking has loaded, unlike the reservation code, which is known from
        // construction.
        return uiModel != null ? uiModel.getBookedExcursionUiModel().getTitle() : null;
    }

    @Override
    public String getExcursionTypeCode() {
        return uiModel != null ? uiModel.getBookedExcursionUiModel().getTypeCode() : null;
    }

    @Override
    public void onCleared() {
        localizationsInteractor.cancel();
        bookedExcursionInteractor.cancel();
    }
}
