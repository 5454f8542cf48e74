/*
 * Supplies the excursions card with data. loadData runs the interactor for the reservation, resort
 * and check-in date given at construction. The retrieved model is mapped into an
 * ExcursionCardUiModel and announced to Observable observers. Getters read from that UI model and
 * return null, false or an empty list before it arrives. Clicks on the card image and on booked
 * excursions are turned into ExcursionCardListener calls, while the bookable and generic detail
 * callbacks do nothing.
 */
package se.ixtalin.capp.viewmodels.booking.excursioncard;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

import se.ixtalin.capp.adapters.excursions.ExcursionsListAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.ExcursionsCardInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionsCardModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionCardUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionDetailsUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionsSectionTitleUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;
import se.ixtalin.capp.viewmodels.excursions.ExcursionsListViewModel;

import timber.log.Timber;

public class ExcursionsCardViewModel extends Observable implements ArchViewModel, ExcursionsCardInteractor.Callback, ExcursionsListAdapter.ExcursionClickListener {
    private final String reservationCode;
    private final String resortCode;
    private final String checkinDate;
    private final UiMapper<LocalizedExcursionsCardModel, ExcursionCardUiModel> mapper;
    private final TcImageLoader imageLoader;
    private final ExcursionCard.ExcursionCardListener excursionCardListener;
    private ExcursionCardUiModel uiModel;
    private ExcursionsCardInteractor interactor;
    private final ExcursionsListAdapter excursionsListAdapter;

    public ExcursionsCardViewModel(
            String reservationCode,
            String resortCode,
            String checkinDate,
            UiMapper<LocalizedExcursionsCardModel, ExcursionCardUiModel> excursionsCardModelMapper,
            LocalizationProvider localizationProvider,
            InteractorFactory interactorFactory,
            TcImageLoader imageLoader,
            ExcursionCard.ExcursionCardListener excursionCardListener
    ) {

        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
        this.checkinDate = checkinDate;
        this.mapper = excursionsCardModelMapper;
        this.imageLoader = imageLoader;
        this.excursionCardListener = excursionCardListener;
        // The interactor and the list adapter both call back into this object: the first with load
        // results, the second with excursion clicks.
        this.interactor = interactorFactory.getExcursionsCardInteractor(localizationProvider, this);
        this.excursionsListAdapter = new ExcursionsListAdapter(imageLoader, this);
    }

    public void loadData() {
        // A call made while a load is in progress is ignored, so rebuilding the card view does not
        // queue another request.
        if (!interactor.isRunning()) {
            interactor.execute(reservationCode, resortCode, checkinDate);
        }
    }

    @Override
    public void onExcursionsCardDataRetrieved(LocalizedExcursionsCardModel localizedExcursionsCardModel) {
        uiModel = mapper.map(localizedExcursionsCardModel);
        // setChanged is required before notifyObservers, because without it java.util.Observable
        // notifies no one.
        setChanged();
        notifyObservers();
    }

    @Override
    public void onExcursionsCardDataRetrievalFailed(Exception e) {
        // A failure is only logged and observers are not notified, so the card keeps whatever
        // state it had before.
        Timber.e(e, "Failed to retrieve data for excursions card.");
    }

    public String getImageUrl() {
        return uiModel != null ? uiModel.getImageUrl() : null;
    }

    public String getWebsiteUrl() {
        return uiModel != null ? uiModel.getWebsiteUrl() : null;
    }

    public boolean hasWebSiteLink() {
        // TextUtils.isEmpty treats both null and an empty string as no link, so this is false
        // before data loads.
        return !TextUtils.isEmpty(getWebsiteUrl());
    }

    public List<ExcursionsListViewModel.ExcursionListItem> getBookedExcursions() {
        List<ExcursionsListViewModel.ExcursionListItem> items = new ArrayList<>();
        if (hasBookedExcursions()) {
            // A section title item goes first, followed by the booked excursions. Example: two
            // booked excursions give three items. With none booked, or before loading, the list is
            // empty and has no title.
            items.add(new ExcursionsSectionTitleUiModel(1, uiModel.getBookedExcursionsTitle()));
            items.addAll(uiModel.getBookedExcursions());
        }
        return items;
    }

    public boolean hasBookedExcursions() {
        // The UI model's booked list is dereferenced directly, so the mapper must produce a
        // non-null list.
        return uiModel != null && !uiModel.getBookedExcursions().isEmpty();
    }

    public String getReservationCode() {
        // These return codes from the loaded UI model, not the constructor values, so they are
        // null until data arrives.
        return uiModel != null ? uiModel.getReservationCode() : null;
    }

    public String getResortCode() {
        return uiModel != null ? uiModel.getResortCode() : null;
    }

    public String getCheckinDate() {
        return uiModel != null ? uiModel.getCheckinDate() : null;
    }

    public View.OnClickListener getOnImageClickListener() {
        // The listener reads state at click time. With a website link it passes the URL; otherwise
        // it passes the reservation code, resort code and check-in date, which are null before
        // loading.
        return v -> {
            if (hasWebSiteLink()) {
                excursionCardListener.onClicked(getWebsiteUrl());
            } else {
                excursionCardListener.onClicked(getReservationCode(), getResortCode(), getCheckinDate());
            }
        };
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public ExcursionsListAdapter getExcursionsListAdapter() {
        return excursionsListAdapter;
    }

    public void updateExcursionsList() {
        excursionsListAdapter.updateAdapter(getBookedExcursions());
    }

    @Override
    public void onCleared() {
        interactor.cancel();
    }

    @Override
    public void showBookableExcursionDetails(String excursionId) {
        // noop
    }

    @Override
    public void showBookedExcursionDetails(String excursionCode, Date excursionDate) {
        String reservationCode = getReservationCode();
        String resortCode = getResortCode();
        String checkinDate = getCheckinDate();
        // The click is dropped unless all three values from the loaded model are present.
        if (reservationCode != null && resortCode != null && checkinDate != null) {
            excursionCardListener.onClicked(reservationCode, resortCode, checkinDate, excursionCode, excursionDate);
        }
    }

    @Override
    public void showExcursionDetails(ExcursionDetailsUiModel excursionDetailsUiModel, String reservationCode, String resortCode) {
        //noop
    }

}
