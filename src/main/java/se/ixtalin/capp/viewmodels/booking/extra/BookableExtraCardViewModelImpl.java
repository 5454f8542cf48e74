/*
 * Holds the data for the bookable-extras booking card, built in one of two ways. The first takes
 * already-loaded extra models, localized texts and a display limit from the features manager. The
 * second takes an interactor that loads the card by reservation code. With the second, fetchExtras
 * runs the interactor and onBookableExtrasCardRetrieved replaces the extras, texts and limit;
 * until that happens the texts are null and the limit is 0. getShownExtras and showShowAllButton
 * both compare the extra count against maxExtrasShown to split the list into shown and hidden
 * parts.
 */
package se.ixtalin.capp.viewmodels.booking.extra;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.interactor.BookableExtrasCardInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.business.booking.extras.BookableExtrasCard;
import se.ixtalin.capp.models.business.mapper.booking.extras.BookableExtraMapper;
import se.ixtalin.capp.models.ui.mapper.extras.BookableExtraUIModelMapper;

public class BookableExtraCardViewModelImpl implements BookableExtraCardViewModel, BookableExtrasCardInteractor.Callback {
    private List<BookableExtraUIModel> extras = new ArrayList<>();
    private String title;
    private String showAllText;
    private String offlineText;
    private String reservationCode;
    private int maxExtrasShown;

    private BookableExtrasCardInteractor extrasInteractor;

    /**
     * Needs no interactor: the extras are mapped at once, first to business models and then to UI
     * models.
     */
    public static BookableExtraCardViewModelImpl getFrom(List<BookableExtraModel> extras, String reservationCode,
                                                         LocalizationManager l10nManager, FeaturesManager featuresManager) {
        BookableExtraCardViewModelImpl model = new BookableExtraCardViewModelImpl();
        model.reservationCode = reservationCode;
        model.title = l10nManager.getStringForKey(R.string.tc_localized_booking_card_bookable_extras_title);
        model.showAllText = l10nManager.getStringForKey(R.string.tc_localized_booking_card_bookable_extras_button_show_all);
        model.offlineText = l10nManager.getStringForKey(R.string.tc_localized_booking_card_shop_offline_text);
        model.extras = new ArrayList<>();
        model.maxExtrasShown = featuresManager.getMaxShowBookableExtras();

        BookableExtraMapper bookableExtrasMapper = new BookableExtraMapper();
        BookableExtraUIModelMapper bookableExtraUIModelMapper = new BookableExtraUIModelMapper();

        model.extras.addAll(bookableExtraUIModelMapper.safeMapList(bookableExtrasMapper.safeMapList(extras)));
        return model;
    }

    public static BookableExtraCardViewModelImpl getFrom(InteractorFactory interactorFactory, LocalizationProvider localizationProvider, String reservationCode){
        BookableExtraCardViewModelImpl viewModel = new BookableExtraCardViewModelImpl();
        // Passes this view model as the callback, so the interactor's results arrive in
        // onBookableExtrasCardRetrieved below.
        viewModel.extrasInteractor = interactorFactory.getBookableExtraCardInteractor(localizationProvider, viewModel);
        viewModel.reservationCode = reservationCode;
        return viewModel;
    }

    @Override
    public void fetchExtras() {
        // Only the interactor-based getFrom sets extrasInteractor; on a model from the other
        // factory this call throws a NullPointerException.
        extrasInteractor.execute(reservationCode);
    }

    @Override
    public void onBookableExtrasCardRetrieved(BookableExtrasCard card) {
        BookableExtraUIModelMapper bookableExtraUIModelMapper = new BookableExtraUIModelMapper();
        // Clearing in place is a structural change to extras, so any subList obtained earlier from
        // getShownExtras throws a ConcurrentModificationException if it is used afterwards.
        extras.clear();
        extras.addAll(bookableExtraUIModelMapper.safeMapList(card.getBookableExtras()));
        this.title = card.getTitle();
        this.maxExtrasShown = card.getMaxExtrasShown();
        this.offlineText = card.getOfflineText();
        this.showAllText = card.getShowAllText();
    }

    @Override
    public void onBookableExtrasCardRetrievalFailed(Exception e) {

    }

    public List<BookableExtraUIModel> getAllExtras() {
        return extras;
    }

    public List<BookableExtraUIModel> getShownExtras(){
        // The shown count is the smaller of the total and the limit: 5 extras with a limit of 3
        // give 3, and 2 extras give 2.
        int numberOfExtras = Math.min(extras.size(), maxExtrasShown);
        // Returns a view backed by extras, not a copy.
        return extras.subList(0, numberOfExtras);
    }

    public String getTitle() {
        return title;
    }

    public boolean showShowAllButton(){
        // True only when there are more extras than the limit: with a limit of 4, 4 extras give
        // false and 5 give true.
        return getAllExtras() != null && getAllExtras().size() > maxExtrasShown;
    }

    public String getShowAllText() {
        return showAllText;
    }

    public String getOfflineText() {
        return offlineText;
    }

    public String getReservationCode(){
        return reservationCode;
    }
}
