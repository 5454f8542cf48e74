/*
 * Holds one excursion's details for its detail screen and fetches localizations for the screen
 * title. The constructor starts the localizations interactor at once. On success the localizations
 * are stored, the title is read from them, and the delegate is told through
 * onLocalizationRetrieved, so the title is only meaningful after that call. The other getters read
 * straight from the ExcursionDetailsUiModel passed in, and the resort and reservation codes are
 * kept as given. onCleared cancels the interactor.
 */
package se.ixtalin.capp.viewmodels.booking.excursioncard;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionDetailsUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPricesUiModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

import timber.log.Timber;

public class ExcursionDetailViewModel extends LocalizationViewModel implements LocalizationsInteractor.Callback {
    private final ExcursionDetailsUiModel excursionDetailsUiModel;
    private final String resortCode;
    private final String reservationCode;
    private final ExcursionDetailDelegate delegate;
    private final LocalizationsInteractor localizationsInteractor;

    private String screenTitle;

    public ExcursionDetailViewModel(
            @NonNull Resources resources,
            @NonNull ExcursionDetailsUiModel excursionDetailsUiModel,
            @NonNull String reservationCode,
            @NonNull String resortCode,
            @NonNull InteractorFactory interactorFactory,
            @NonNull ExcursionDetailDelegate delegate
    ) {
        super(resources);
        this.excursionDetailsUiModel = excursionDetailsUiModel;
        this.resortCode = resortCode;
        this.reservationCode = reservationCode;
        this.delegate = delegate;
        // This object is registered as the interactor's callback, and loading starts inside the
        // constructor, so no separate call is needed to begin it.
        this.localizationsInteractor = interactorFactory.getLocalizationsInteractor(this);
        this.localizationsInteractor.execute();
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception e) {
        // Failure is logged rather than thrown; the delegate is not notified and the screen
        // title stays null.
        Timber.w(e);
    }

    @Override
    public void onLocalizationsRetrieved(LocalizationsModel localizations) {
        // The localizations are stored before getString is called for the title, and both happen
        // before the delegate is notified, so the delegate finds the title already set.
        setLocalizations(localizations.getLocalizations());
        screenTitle = getString(R.string.tc_localized_excursion_page_excursion_title);
        delegate.onLocalizationRetrieved();
    }

    @Nullable
    public String getScreenTitle() {
        // Null until localizations load, and it stays null if they fail.
        return screenTitle;
    }

    public String getExcursionTitle() {
        return excursionDetailsUiModel.getTitle();
    }

    public List<String> getExcursionDescription() {
        return excursionDetailsUiModel.getDescriptions();
    }

    @NonNull
    public List<ExcursionPricesUiModel.ExcursionFee> getExcursionFees() {
        return excursionDetailsUiModel.getExcursionFees();
    }

    public String getExcursionImageHref() {
        return excursionDetailsUiModel.getImageHref();
    }

    @Nullable
    public String getExcursionCurrency() {
        return excursionDetailsUiModel.getExcursionCurrency();
    }

    public String getResortCode() {
        return resortCode;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the localization request that was started in the constructor.
        localizationsInteractor.cancel();
    }

    public interface ExcursionDetailDelegate {
        void onLocalizationRetrieved();
    }
}
