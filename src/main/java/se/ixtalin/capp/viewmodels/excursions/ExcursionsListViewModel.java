/*
 * Loads the excursions for one reservation in two chained asynchronous steps. First it fetches
 * features and localizations, then it fetches excursions using them. The result is mapped to a UI
 * model and flattened into one list of section titles and rows. The constructor starts the chain,
 * and updateExcursions runs it again. The delegate hears about success or excursion failure. Until
 * a load succeeds, the getters return null, false or an empty list. onCleared cancels both steps.
 */
package se.ixtalin.capp.viewmodels.excursions;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.ExcursionsInteractor;
import se.ixtalin.capp.interactor.FeaturesAndLocalizationsInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionsUiModel;
import se.ixtalin.capp.models.ui.mapper.booking.excursions.ExcursionsUiMapper;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

import timber.log.Timber;

public class ExcursionsListViewModel implements ArchViewModel,
        FeaturesAndLocalizationsInteractor.Callback,
        ExcursionsInteractor.Callback {



    private final String reservationCode;
    private final String resortCode;
    private final String checkinDate;

    /**
     * Null until the first excursion result arrives, which is why every reader checks it first. A
     * later successful load replaces it.
     */
    private ExcursionsUiModel uiModel;

    private final FeaturesAndLocalizationsInteractor featuresAndLocalizationsInteractor;
    private final ExcursionsInteractor excursionsInteractor;
    private final ExcursionsUiMapper mapper;



    private final ExcursionListDelegate delegate;

    public ExcursionsListViewModel(@NonNull Resources resources,
                                   @NonNull String reservationCode,
                                   @NonNull String resortCode,
                                   @NonNull String checkinDate,
                                   @NonNull InteractorFactory interactorFactory,
                                   @NonNull ExcursionsUiMapper mapper,
                                   @NonNull ExcursionListDelegate delegate) {
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
        this.checkinDate = checkinDate;
        this.mapper = mapper;
        this.delegate = delegate;
        this.featuresAndLocalizationsInteractor = interactorFactory.getFeaturesAndLocalizationsInteractor(this);
        // Only the excursions interactor gets a localization provider, built from the passed
        // resources.
        this.excursionsInteractor = interactorFactory.getExcursionsInteractor(new LocalizationProviderImpl(resources), this);

        // Loading starts as soon as the object is constructed, so callers need no separate start
        // call.
        updateExcursions();
    }

    public void updateExcursions() {
        featuresAndLocalizationsInteractor.execute();
    }

    @Override
    public void onLocalizationsAndFeaturesRetrievalFailed(Exception e) {
        // A failure in the first step is not passed to the delegate. It is thrown as an
        // IllegalStateException from the callback, and the cause is dropped.
        throw new IllegalStateException("Localizations and features are not loaded.");
    }

    @Override
    public void onLocalizationsAndFeaturesRetrieved(final LocalizationsModel localizationsModel,
                                                    final FeaturesModel featuresModel) {
        // The second step runs only after the first succeeds. It takes the reservation, resort and
        // check-in values fixed in the constructor.
        excursionsInteractor.execute(reservationCode, resortCode, checkinDate, localizationsModel, featuresModel);
    }

    @Override
    public void onExcursionsRetrieved(final LocalizedExcursionsModel localizedExcursionsModel) {
        // The delegate is told the data has loaded before it is asked to log analytics, so any
        // screen data it logs can already read the new model.
        uiModel = mapper.map(localizedExcursionsModel);
        delegate.onAllDataLoaded();
        delegate.logAnalyticsScreenData();
    }

    @Override
    public void onExcursionsRetrievalFailed(Exception e) {
        // A failed excursion load leaves uiModel untouched, so after an earlier success the
        // getters keep returning the old data.
        Timber.w(e);
        delegate.onFail();
    }

    @Nullable
    public String getTitle() {
        return uiModel != null ? uiModel.getTitle() : null;
    }

    @Nullable
    public String getInternetMessageText() {
        return uiModel != null ? uiModel.getNoInternetMessageText() : null;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public String getResortCode() {
        return resortCode;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    /**
     * True once any excursion load has succeeded, and it stays true after later failures.
     */
    public boolean isAnalyticsShouldLogOpenScreen() {
        return uiModel != null;
    }

    /**
     * Sections come in a fixed order: booked, then bookable, then the rest. Each section adds its
     * title only when its list is non-empty. For example, 2 booked, 0 bookable and 3 other
     * excursions give title plus 2, then title plus 3, for 7 items. Before a load the result is an
     * empty list.
     */
    @NonNull
    public List<ExcursionListItem> getListItems() {
        final List<ExcursionListItem> listItems = new ArrayList<>();
        listItems.addAll(getBookedExcursionsListItems());
        listItems.addAll(getBookableExcursionsListItems());
        listItems.addAll(getExcursionsListItems());
        return listItems;
    }

    @NonNull
    private List<ExcursionListItem> getBookedExcursionsListItems() {
        final List<ExcursionListItem> itemList = new ArrayList<>();

        if (uiModel == null) {
            return itemList;
        }

        if (hasBookedExcursions()) {
            itemList.add(uiModel.getBookedExcursionsSectionTitleUiModel());
            itemList.addAll(uiModel.getBookedExcursionUiModelList());
        }

        return itemList;
    }

    @NonNull
    private List<ExcursionListItem> getBookableExcursionsListItems() {
        final List<ExcursionListItem> itemList = new ArrayList<>();

        if (uiModel == null) {
            return itemList;
        }

        // The bookable section also needs the bookable feature flag on the model. Without it the
        // section is left out even when bookable excursions exist.
        if (hasBookableFeatureEnabled() && hasBookableExcursions()) {
            itemList.add(uiModel.getBookableExcursionsSectionTitleUiModel());
            itemList.addAll(uiModel.getBookableExcursionUiModelList());
        }

        return itemList;
    }

    @NonNull
    private List<ExcursionListItem> getExcursionsListItems() {
        final List<ExcursionListItem> itemList = new ArrayList<>();

        if (uiModel == null) {
            return itemList;
        }

        if (hasExcursions()) {
            itemList.add(uiModel.getExcursionsSectionTitleUiModel());
            itemList.addAll(uiModel.getExcursionUiModelList());
        }

        return itemList;
    }

    private boolean hasBookedExcursions() {
        // A null list and an empty list count the same, so a missing list never adds an empty
        // section.
        return uiModel != null && uiModel.getBookedExcursionUiModelList() != null && !uiModel.getBookedExcursionUiModelList().isEmpty();
    }

    private boolean hasBookableFeatureEnabled() {
        return uiModel != null && uiModel.isBookableExcursionsEnabled();
    }

    private boolean hasBookableExcursions() {
        return uiModel != null && uiModel.getBookableExcursionUiModelList() != null && !uiModel.getBookableExcursionUiModelList().isEmpty();
    }

    private boolean hasExcursions() {
        return uiModel != null && uiModel.getExcursionUiModelList() != null && !uiModel.getExcursionUiModelList().isEmpty();
    }

    /**
     * Cancels both steps, so neither callback is meant to act after the owner is cleared.
     */
    @Override
    public void onCleared() {
        featuresAndLocalizationsInteractor.cancel();
        excursionsInteractor.cancel();
    }

    /**
     * Section title models and excursion models are added to the same list, so both must implement
     * this row contract.
     */
    public interface ExcursionListItem {

        int getType();

        boolean isSameItemAs(ExcursionListItem otherItem);

        boolean hasSameContentsAsItem(ExcursionListItem otherItem);

    }

    /**
     * Callbacks raised on excursion success or failure, in the order used by
     * onExcursionsRetrieved.
     */
    public interface ExcursionListDelegate {

        void onAllDataLoaded();

        void onFail();

        void logAnalyticsScreenData();

    }

}
