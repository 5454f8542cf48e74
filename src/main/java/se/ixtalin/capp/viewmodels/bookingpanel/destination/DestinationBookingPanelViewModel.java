/*
 * Runs a destination search panel. The constructor requests localizations and features, and once
 * they arrive the adapter shows the popular destinations under a header. Each text change in the
 * bound SearchView goes through onQueryTextChange. An empty query restores the popular list, a
 * query shorter than the minimum length clears the list, and a longer query starts a debounced
 * search. Search results rebuild the adapter as destination and hotel sections. The single
 * isEmptyResult flag drives two opposite visibilities. Clicked items either pass their codes to
 * OnSelectListener or raise an info alert, and onDestroy cancels the features request, the pending
 * debounce and any running search.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.destination;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.bookingpanel.DestinationBookingPanelAdapter;
import se.ixtalin.capp.interactor.FeaturesAndLocalizationsInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.SearchDestinationInteractor;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;
import se.ixtalin.capp.models.bookingpanel.destination.DestinationItem;
import se.ixtalin.capp.models.bookingpanel.destination.DestinationModel;
import se.ixtalin.capp.models.bookingpanel.destination.HeaderItem;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.util.Debouncer;
import se.ixtalin.capp.util.LocalizationUtil;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.data.api.entity.response.bookingpanel.search.DestinationSearchResult;
import se.ixtalin.data.api.entity.response.bookingpanel.search.DestinationsSearchResult;
import se.ixtalin.data.api.entity.response.bookingpanel.search.HotelsSearchResult;

import timber.log.Timber;

public class DestinationBookingPanelViewModel extends LocalizationViewModel
        implements FeaturesAndLocalizationsInteractor.Callback, SearchView.OnQueryTextListener,
        SearchDestinationInteractor.Callback, DestinationItem.OnItemClickListener {

    /**
     * Started at the end of the constructor and cancelled in onDestroy.
     */
    private final FeaturesAndLocalizationsInteractor flInteractor;

    private final DestinationBookingPanelAdapter destinationAdapter;

    private final String searchUrl;
    private final OnSelectListener onSelectListener;
    private final Debouncer debouncer;
    /**
     * Null until the first search runs, hence the null check in cancelSearchInteractor; each
     * search cancels the previous instance and replaces it.
     */
    private SearchDestinationInteractor searchInteractor;
    private final InteractorFactory interactorFactory;

    /**
     * Set to true only by a failed search or by a search that returns neither destinations nor
     * hotels; an empty or too-short query resets it to false.
     */
    private boolean isEmptyResult;
    /**
     * Defaults to 3 and is overwritten from the features model when it holds booking panel
     * features; with 3, typing "St" clears the list and "Sto" schedules a search.
     */
    private int startSearchTextLength = 3;

    private final List<AirportModel> airports;
    private static final int DEBOUNCE_DELAY = 600;
    private final AlertBarViewModel alertBarViewModel;
    private final Delegate delegate;

    /**
     * Built in the constructor without a header, because the header title needs localized text;
     * the header is inserted at index 0 when localizations arrive, and this same list instance is
     * given back to the adapter for empty queries.
     */
    private List<DisplayableItem> popularDestinationItems;

    public DestinationBookingPanelViewModel(@NonNull Context context,
                                            @NonNull InteractorFactory interactorFactory,
                                            @NonNull String searchUrl,
                                            @NonNull List<AirportModel> airports,
                                            @NonNull List<DestinationModel> popularDestinations,
                                            @NonNull OnSelectListener onSelectListener,
                                            @NonNull Delegate delegate) {
        super(context.getResources());

        this.searchUrl = searchUrl;
        this.airports = airports;
        this.onSelectListener = onSelectListener;
        this.delegate = delegate;

        popularDestinationItems = createPopularDestinationItems(popularDestinations);
        // Starts empty and is first filled when localizations are retrieved.
        destinationAdapter = new DestinationBookingPanelAdapter(new ArrayList<>());
        this.interactorFactory = interactorFactory;
        alertBarViewModel = new AlertBarViewModel();
        debouncer = new Debouncer();

        // The request starts only after every field is assigned, so the callback finds the adapter
        // and the popular items in place.
        flInteractor = interactorFactory.getFeaturesAndLocalizationsInteractor(this);
        flInteractor.execute();
    }

    public void onDestroy() {
        flInteractor.cancel();
        debouncer.reset();
        cancelSearchInteractor();
    }

    private void cancelSearchInteractor() {
        if (searchInteractor != null) {
            searchInteractor.cancel();
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return destinationAdapter;
    }

    /**
     * This and getEmptyResultVisibility are always opposite, so exactly one of the list and the
     * empty text is visible.
     */
    @Bindable
    public int getDestinationsVisibility() {
        return isEmptyResult ? View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getEmptyResultVisibility() {
        return isEmptyResult ? View.VISIBLE : View.GONE;
    }

    /**
     * Both properties derive from the one flag, so both must be notified together or the views
     * fall out of sync.
     */
    private void changeEmptyResultState(boolean isEmptyResult) {
        this.isEmptyResult = isEmptyResult;
        notifyPropertyChanged(BR.destinationsVisibility);
        notifyPropertyChanged(BR.emptyResultVisibility);
    }

    @NonNull
    private List<DisplayableItem> createPopularDestinationItems(List<DestinationModel> popularDestinations) {
        List<DisplayableItem> items = new ArrayList<>();
        for (DestinationModel d : popularDestinations) {
            // Popular items get a null query, while search results pass the typed query to their
            // items.
            DestinationItem destinationItem = new DestinationItem(d.getTitle(), d.getCode(), d.isEnabled(), null, this);
            items.add(destinationItem);
        }
        return items;
    }

    /**
     * Flattens every airport's code list into one list and skips airports with a null list;
     * airports with [A, B] and [C] give [A, B, C].
     */
    @NonNull
    private List<String> getAirportCodes() {
        List<String> codes = new ArrayList<>();
        for (AirportModel airport : airports) {
            if (airport.getCode() != null) {
                codes.addAll(airport.getCode());
            }
        }
        return codes;
    }

    /**
     * Submitting only hides the keyboard, because searching is already driven by text changes;
     * returning true marks the event as handled.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        delegate.hideKeyboard();
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        // Reset first, so a search still pending from an earlier keystroke is dropped whichever
        // branch runs next.
        debouncer.reset();

        if (TextUtils.isEmpty(query)) {
            cancelSearchInteractor();
            destinationAdapter.setItems(popularDestinationItems);
            changeEmptyResultState(false);
        } else if (query.length() < startSearchTextLength) {
            // Cancelling here keeps a slower earlier search from filling the list after the text
            // has become too short.
            cancelSearchInteractor();
            destinationAdapter.setItems(new ArrayList<>());
            changeEmptyResultState(false);
        } else {
            // Only the last query typed within the delay reaches doSearch.
            debouncer.debounce(() -> doSearch(query), DEBOUNCE_DELAY);
        }
        return true;
    }

    /**
     * Builds a new interactor for each search, using the current airport codes, after cancelling
     * the previous one.
     */
    private void doSearch(String query) {
        cancelSearchInteractor();
        searchInteractor = interactorFactory.getSearchDestinationInteractor(searchUrl, getAirportCodes(), this);
        searchInteractor.search(query);
    }

    @Override
    public void onLocalizationsAndFeaturesRetrievalFailed(Exception e) {
        // Failure is not recovered here; the exception is rethrown wrapped in
        // IllegalStateException.
        throw new IllegalStateException("Can't retrieve localizations!", e);
    }

    @Override
    public void onLocalizationsAndFeaturesRetrieved(LocalizationsModel localizationsModel,
                                                    FeaturesModel featuresModel) {

        setLocalizations(LocalizationUtil.findLocalizations(localizationsModel.getLocalizations(), getResources(),
                R.string.tc_localized_booking_panel_view_where_title,
                R.string.tc_localized_booking_panel_view_where_search_header,
                R.string.tc_localized_booking_panel_view_where_section_header_hotel,
                R.string.tc_localized_booking_panel_view_where_section_header_destination,
                R.string.tc_localized_booking_panel_view_where_section_header_popular_destinations,
                R.string.tc_localized_booking_panel_view_where_search_placeholder,
                R.string.tc_localized_booking_panel_view_where_empty_text,
                R.string.tc_localized_general_texts_no_internet_connection,
                R.string.tc_localized_booking_panel_view_where_validation_message_prohibited_destination));

        // Refreshes every bound property, since any localized text may have changed.
        notifyChange();

        if (featuresModel.getBookingPanelFeaturesModel() != null) {
            startSearchTextLength = featuresModel.getBookingPanelFeaturesModel().getMinDestinationSearchCharacters();
        }

        // The header goes in only now because its title comes from the localizations just set.
        HeaderItem headerItem = new HeaderItem(getString(R.string.tc_localized_booking_panel_view_where_section_header_popular_destinations));
        popularDestinationItems.add(0, headerItem);
        destinationAdapter.setItems(popularDestinationItems);
    }

    @Override
    public void onSearchFailed(@NonNull Exception e) {
        Timber.e(e);
        changeEmptyResultState(true);
    }

    @Override
    public void onSearchResultObtained(@Nullable String query, @NonNull DestinationsSearchResult response) {
        List<DisplayableItem> destinationItems = new ArrayList<>();

        if (!Util.isEmpty(response.getDestinations())) {
            destinationItems.add(new HeaderItem(getString(R.string.tc_localized_booking_panel_view_where_section_header_destination)));
            for (DestinationSearchResult destination : response.getDestinations()) {
                DestinationItem item = new DestinationItem(destination.getTitle(), destination.getCode(), destination.enabled(), query, this);
                destinationItems.add(item);
            }
        }

        if (!Util.isEmpty(response.getHotels())) {
            destinationItems.add(new HeaderItem(getString(R.string.tc_localized_booking_panel_view_where_section_header_hotel)));
            for (HotelsSearchResult hotel : response.getHotels()) {
                DestinationItem item = new DestinationItem(hotel.getTitle(), hotel.getCode(), hotel.enabled(), query, this);
                destinationItems.add(item);
            }
        }

        destinationAdapter.setItems(destinationItems);
        changeEmptyResultState(destinationItems.isEmpty());
    }

    public AlertBarViewModel getAlertBarViewModel() {
        return alertBarViewModel;
    }

    /**
     * The error bar is shown only when the localized no-connection text is non-empty, and it
     * cannot be dismissed by the user.
     */
    public void showOfflineView() {
        String noInternetText = getString(R.string.tc_localized_general_texts_no_internet_connection);
        if (!TextUtils.isEmpty(noInternetText)) {
            AlertBarMessage alertBarMessage =
                    new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                            .setTitle(noInternetText)
                            .setCancelable(false).build();

            alertBarViewModel.showAlert(alertBarMessage);
        }
    }

    public void hideOfflineView() {
        alertBarViewModel.hideAlert();
    }

    @Override
    public void onItemClick(DestinationItem item) {
        if (item.isEnabled()) {
            onSelectListener.onDestinationSelected(item.getCodes());
        } else if (!alertBarViewModel.isShown()){
            AlertBarMessage alertBarMessage =
                    new AlertBarMessage.Builder(AlertBarMessage.Style.Info)
                            .setTitle(getString(R.string.tc_localized_booking_panel_view_where_validation_message_prohibited_destination))
                            .setCancelable(true).build();
            alertBarViewModel.showAlert(alertBarMessage);
        }
    }

    public boolean getNestedScrollingEnabled() {
        return false;
    }

    public SearchView.OnQueryTextListener getOnQueryTextListener() {
        return this;
    }

    public int getSearchHintAppearance() {
        return R.style.tc_Text_Discrete;
    }

    public int getSearchTextAppearance() {
        return R.style.tc_Text_Primary;
    }

    public interface OnSelectListener {
        void onDestinationSelected(List<String> code);
    }

    public interface Delegate {
        void hideKeyboard();
    }
}
