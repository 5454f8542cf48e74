/*
 * Drives the booking panel list. While a form request runs, the list shows a header, shimmering
 * placeholder rows and a search footer. When the form arrives, it becomes a header, filter rows
 * sorted by their server order, the search footer and an optional recent searches row, and each
 * list reaches a single adapter through diff updates. Localized texts must arrive through
 * onLocalizationsRetrieved before any form response, because the row builders and the error
 * message read them. The request model is the shared state: it is restored from a bundle, rebuilt
 * from each response, edited by picker results, and sent again on retry, reconnect or after a
 * pick.
 */
package se.ixtalin.capp.viewmodels.bookingpanel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcels;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter;
import se.ixtalin.capp.helpers.booking.BookingPanelUtils;
import se.ixtalin.capp.interactor.BookingPanelFormInteractor;
import se.ixtalin.capp.interactor.BookingPanelRecentSearchFeatureInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;
import se.ixtalin.capp.models.bookingpanel.destination.DestinationModel;
import se.ixtalin.capp.models.bookingpanel.duration.DurationModel;
import se.ixtalin.capp.models.bookingpanel.guests.GuestModel;
import se.ixtalin.capp.models.bookingpanel.when.DayDataModel;
import se.ixtalin.capp.models.bookingpanel.when.FlexibleDataModel;
import se.ixtalin.capp.models.bookingpanel.when.SelectedDatesHolder;
import se.ixtalin.capp.models.bookingpanel.when.WhenBookingPanelDataHolder;
import se.ixtalin.capp.models.business.bookingpanel.BookingPanelRootModel;
import se.ixtalin.capp.models.business.bookingpanel.RecentSearchesFeaturesModel;
import se.ixtalin.capp.models.ui.bookingpanel.RecentSearchesUiModel;
import se.ixtalin.capp.models.ui.mapper.bookingpanel.RecentSearchItemUiMapper;
import se.ixtalin.capp.models.ui.mapper.bookingpanel.RecentSearchesUiMapper;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.AirportBookingPanelItemViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.BaseBookingPanelItemViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelHeaderViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.DestinationBookingPanelItemViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.DummyBookingPanelItemViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.DurationBookingPanelItemViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.GuestsBookingPanelItemViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.RecentSearchesViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.item.WhenBookingPanelItemViewModel;
import se.ixtalin.data.api.entity.mapper.bookingpanel.BookingPanelFormRequestMapper;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.AirportComponent;
import se.ixtalin.data.api.entity.response.bookingpanel.form.AirportItem;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.DateComponent;
import se.ixtalin.data.api.entity.response.bookingpanel.form.DestinationComponent;
import se.ixtalin.data.api.entity.response.bookingpanel.form.DurationComponent;
import se.ixtalin.data.api.entity.response.bookingpanel.form.FlexibleComponent;
import se.ixtalin.data.api.entity.response.bookingpanel.form.GuestComponent;

/**
 * All interactor callbacks, the search footer's button click and the recent searches callbacks
 * land on this one object, which updates the adapter and forwards navigation, titles and alert
 * bars to the delegate.
 */
public class BookingPanelViewModel extends LocalizationViewModel implements
    BookingPanelFormInteractor.Callback,
    BookingPanelRecentSearchFeatureInteractor.Callback,
    BookingPanelFooterViewModel.BookingPanelFooterInterface,
    RecentSearchesViewModel.RecentSearchesDelegate
{
    /**
     * Number of placeholder rows shown between the header and the search footer while a form
     * request is running.
     */
    private static final int DUMMY_ITEMS_COUNT = 5;

    /**
     * Bundle key under which onSaveInstanceState stores the wrapped request model and
     * onViewStateRestored reads it back.
     */
    private static final String KEY_BOOKING_PANEL_FORM_REQUEST_MODEL = "booking_panel_form_request_model";

    /**
     * Token inside the localized load-failure text that prepareClickableSpan replaces with the
     * clickable retry text.
     */
    private static final String RETRY_PLACEHOLDER = "{{retryText}}";

    private final BookingPanelFormRequestMapper bookingPanelFormRequestMapper;
    private final RecentSearchesUiMapper recentSearchesUiMapper;

    @Nullable
    private String analyticsScreenIdPrefix;
    /**
     * Receives the title, alert bars, analytics events and navigation, and is also handed to every
     * filter row view model, so rows report to the same place.
     */
    private BookingPanelViewModelDelegate delegate;

    private BookingPanelHeaderViewModel headerViewModel;
    private BookingPanelFooterViewModel searchViewModel;
    private RecentSearchesViewModel recentSearchesViewModel;

    /**
     * Built once in the constructor and reused for every load, so the shimmer start and stop calls
     * reach the same instances that are shown in the list.
     */
    private List<BaseBookingPanelItemViewModel> dummyPanelItems;
    private TcDataBindingRecyclerViewAdapter<ItemViewHolderInterface> adapter;

    private final BookingPanelFormInteractor bookingPanelFormInteractor;
    private final BookingPanelRecentSearchFeatureInteractor recentSearchFeatureInteractor;

    /**
     * Lets only the first resume start a load; later loads come from setOffline, the retry span or
     * picker results.
     */
    private boolean firstOnResume = true;

    /**
     * Form link from the last response, handed to the recent searches view model when
     * onRecentSearchStateDefined initializes it.
     */
    private String bookingPanelLink;

    /**
     * Request model given to the constructor; the first onResume uses it only when no restored
     * requestModel exists.
     */
    private BookingPanelFormRequestModel bookingPanelFormRequestModel;
    /**
     * Current request. It is restored from the bundle, replaced by mapping each response that
     * carries a form, edited by onActivityResult, and reused by retry and reconnect.
     */
    private BookingPanelFormRequestModel requestModel;
    /**
     * Last form response, passed to saveRecentSearch when the search button is clicked; set even
     * when it is null.
     */
    private BookingPanelFormResponseModel responseModel;
    /**
     * Filter rows of the current form. The list is cleared when loading starts and when a response
     * arrives, and it stays empty if the response has no form; hasContent reads exactly this.
     */
    private List<BaseBookingPanelItemViewModel> currentPanelItems;

    /**
     * Web search result link. It is only overwritten when a response has valid links, so an
     * earlier value survives a response without them.
     */
    private String searchUrl;
    private String destinationSearchLink;

    /**
     * Titles and texts below are filled by onLocalizationsRetrieved and passed unchanged to the
     * row constructors, so they are null until that call.
     */
    private String whenTitle;
    private String airportTitle;
    private String destinationTitle;
    private String durationTitle;
    private String guestsTitle;

    private String morePlaceholder;

    private String flexibleText;
    private String guestsPlaceholder;

    private String roomTextSingular;
    private String roomTextPlural;
    private String guestsTextSingular;
    private String guestsTextPlural;
    private String noInternetConnectionText;

    /**
     * Clickable load-failure message built from localizations; onBookingPanelFormRetrievalFailed
     * shows it in a non-cancelable alert bar.
     */
    private SpannableString spannableErrorMessage;
    /**
     * A tap on the retry text hides the current alert bar before reloading with whatever
     * requestModel holds at that moment.
     */
    private SpannableUtil.OnTextClickedListener retryClickListener = new SpannableUtil.OnTextClickedListener() {
        @Override
        public void onClick(String placeholder) {
            delegate.hideAlertBar();
            loadBookingPanel(requestModel);
        }
    };

    /**
     * Builds the header, footer, recent searches view models and placeholder rows before the
     * adapter and interactors, so the first load can show them at once. The form interactor gets
     * the start URL string and the feature interactor gets a remote config key, and both call back
     * into this object. No request starts here; the first onResume starts it.
     */
    public BookingPanelViewModel(@NonNull InteractorFactory interactorFactory,
                                 @NonNull BookingPanelFormRequestMapper bookingPanelFormRequestMapper,
                                 @NonNull RecentSearchesUiMapper recentSearchesUiMapper,
                                 @NonNull Context context,
                                 @NonNull BookingPanelViewModelDelegate delegate,
                                 @NonNull OfflineStateDelegate offlineStateDelegate,
                                 @Nullable String analyticsScreenIdPrefix,
                                 @Nullable BookingPanelFormRequestModel bookingPanelFormRequestModel)
    {
        super(context.getResources());
        this.bookingPanelFormRequestMapper = bookingPanelFormRequestMapper;
        this.recentSearchesUiMapper = recentSearchesUiMapper;
        this.analyticsScreenIdPrefix = analyticsScreenIdPrefix;
        this.delegate = delegate;
        headerViewModel = new BookingPanelHeaderViewModel();
        searchViewModel = new BookingPanelFooterViewModel(this);
        recentSearchesViewModel = new RecentSearchesViewModel(context, interactorFactory,
            new RecentSearchItemUiMapper(), this);
        dummyPanelItems = generateDummyItems();
        adapter = new TcDataBindingRecyclerViewAdapter<ItemViewHolderInterface>(generateViewHolderTypes());
        currentPanelItems = new ArrayList<>();
        bookingPanelFormInteractor = interactorFactory.getBookingPanelFormInteractor(
            context.getString(R.string.tc_url_start),
            this,
            offlineStateDelegate);
        recentSearchFeatureInteractor = interactorFactory.getBookingPanelRecentSearchFeatureInteractor(
            context.getString(R.string.tc_remote_config_recent_searches_enabled_key),
            this);
        this.bookingPanelFormRequestModel = bookingPanelFormRequestModel;
    }

    /**
     * Only the current request model is saved, wrapped with Parceler; rows are rebuilt from a new
     * load.
     */
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        bundle.putParcelable(KEY_BOOKING_PANEL_FORM_REQUEST_MODEL, Parcels.wrap(requestModel));
    }

    /**
     * Running before onResume lets the first load use the saved selections instead of the
     * constructor's request model.
     */
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            requestModel = Parcels.unwrap(savedInstanceState.getParcelable(KEY_BOOKING_PANEL_FORM_REQUEST_MODEL));
        }
    }

    public void onResume() {
        // Loads only once, and only when nothing is loading and no rows are shown. A restored
        // requestModel wins over the constructor one, for example after rotation with saved
        // selections.
        if (firstOnResume && !isLoading() && !hasContent()) {
            loadBookingPanel(requestModel != null ? requestModel : bookingPanelFormRequestModel);
            // Cleared after the load is started, so a failed first load is not retried by later
            // resumes.
            firstOnResume = false;
        }
    }

    /**
     * Keys are the view types returned by each item's getType(). Every item type put into the
     * adapter needs an entry here, and removeRecentSearchItem depends on the recent searches row
     * staying at RECENT. All entries use the same binding variable id.
     */
    private SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> generateViewHolderTypes() {
        SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> viewTypes = new SparseArray<>();

        //header view holder
        viewTypes.append(BookingPanelViewModelDelegate.HEADER,
            createBindingMetadata(R.layout.tc_widget_booking_panel_header_item, BR.viewModel));

        //booking panel item view holders, all sharing one layout
        viewTypes.append(BookingPanelViewModelDelegate.DUMMY,
            createBindingMetadata(R.layout.tc_widget_booking_panel_item, BR.viewModel));

        viewTypes.append(BookingPanelViewModelDelegate.AIRPORT,
            createBindingMetadata(R.layout.tc_widget_booking_panel_item, BR.viewModel));

        viewTypes.append(BookingPanelViewModelDelegate.DESTINATION,
            createBindingMetadata(R.layout.tc_widget_booking_panel_item, BR.viewModel));

        viewTypes.append(BookingPanelViewModelDelegate.DURATION,
            createBindingMetadata(R.layout.tc_widget_booking_panel_item, BR.viewModel));

        viewTypes.append(BookingPanelViewModelDelegate.WHEN,
            createBindingMetadata(R.layout.tc_widget_booking_panel_item, BR.viewModel));

        viewTypes.append(BookingPanelViewModelDelegate.GUESTS,
            createBindingMetadata(R.layout.tc_widget_booking_panel_item, BR.viewModel));

        //search footer item view holder
        viewTypes.append(BookingPanelViewModelDelegate.SEARCH,
            createBindingMetadata(R.layout.tc_widget_booking_panel_search_item, BR.viewModel));

        //recent searches item view holder
        viewTypes.append(BookingPanelViewModelDelegate.RECENT,
            createBindingMetadata(R.layout.tc_widget_booking_panel_recent_items, BR.viewModel));

        return viewTypes;
    }

    /**
     * Pairs a layout with the binding variable id that the adapter sets to each item of that view
     * type.
     */
    private TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata createBindingMetadata(
        @LayoutRes int layoutResId,
        @AnyRes int viewModelId)
    {
        return new TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata(layoutResId, viewModelId);
    }

    private List<BaseBookingPanelItemViewModel> generateDummyItems() {
        List<BaseBookingPanelItemViewModel> dummyItems = new ArrayList<>(DUMMY_ITEMS_COUNT);
        // One color resolved from the application context and shared by all placeholder rows.
        int dummyItemsBackground = ContextCompat.getColor(TcApplication.getApp(), R.color.tc_djuret_color_black_l5);
        for (int i = 0; i < DUMMY_ITEMS_COUNT; ++i) {
            //generate dummy items
            dummyItems.add(new DummyBookingPanelItemViewModel(dummyItemsBackground));
        }
        return dummyItems;
    }

    /**
     * Placeholder list in the same order as a loaded list: header, dummy rows, search footer, then
     * recent searches only if it has items. The same header, footer and recent searches instances
     * appear in both lists.
     */
    private List<ItemViewHolderInterface> getDummyItems() {
        List<ItemViewHolderInterface> dummyItems = new ArrayList<>();
        dummyItems.add(headerViewModel);
        dummyItems.addAll(dummyPanelItems);
        dummyItems.add(searchViewModel);
        if (recentSearchesViewModel.hasItems()) {
            dummyItems.add(recentSearchesViewModel);
        }
        return dummyItems;
    }

    /**
     * Cancels both interactors and clears the recent searches view model after the base class
     * cleanup.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        bookingPanelFormInteractor.cancel();
        recentSearchFeatureInteractor.cancel();
        recentSearchesViewModel.onCleared();
    }

    /**
     * Placeholders are shown and currentPanelItems cleared before the request is handed to the
     * interactor, so the list already reflects loading when execute starts.
     */
    private void loadBookingPanel(BookingPanelFormRequestModel requestModel) {
        onLoadingStarted();
        bookingPanelFormInteractor.setBookingPanelForm(requestModel);
        bookingPanelFormInteractor.execute();
    }

    public TcDataBindingRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only a switch back online acts here; going offline is shown by onOfflineError. The reload
     * happens only when idle and empty, so a filled panel is kept as it is.
     */
    public void setOffline(boolean offline)
    {
        if (!offline && !isLoading() && !hasContent())
        {
            setOfflineViewVisibility(false);
            loadBookingPanel(requestModel);
        }
    }

    /**
     * Loading state is whatever the form interactor reports; the recent searches interactor is not
     * counted.
     */
    private boolean isLoading() {
        return bookingPanelFormInteractor.isRunning();
    }

    /**
     * Content means filter rows from a form response; a header and footer alone do not count.
     */
    private boolean hasContent() {
        return !currentPanelItems.isEmpty();
    }

    /**
     * Showing needs a non-empty localized offline text; if that text is missing, for example
     * before localizations arrive, a request to show hides the bar instead.
     */
    private void setOfflineViewVisibility(boolean isVisible){
        if (isVisible && !TextUtils.isEmpty(noInternetConnectionText)){
            AlertBarMessage offlineAlertBar = new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                .setTitle(noInternetConnectionText)
                .setCancelable(false)
                .build();
            delegate.showAlertBar(offlineAlertBar);
        } else {
            delegate.hideAlertBar();
        }
    }

    /**
     * Every row title and message depends on localizations, so failing to get them ends in an
     * exception rather than a panel with null texts.
     */
    @Override
    public void onLocalizationsRetrievalFailed(Exception e) {
        throw new IllegalStateException("Can't retrieve localizations!", e);
    }

    @Override
    public void onLocalizationsRetrieved(LocalizationsModel localizationsModel) {
        // load localizations
        setLocalizations(localizationsModel.getLocalizations());

        // set localized texts
        delegate.setTitle(getString(R.string.tc_localized_booking_panel_view_form_title));
        whenTitle = getString(R.string.tc_localized_booking_panel_view_form_filter_title_date);
        airportTitle = getString(R.string.tc_localized_booking_panel_view_form_filter_title_airport);
        destinationTitle = getString(R.string.tc_localized_booking_panel_view_form_filter_title_destination);
        durationTitle = getString(R.string.tc_localized_booking_panel_view_form_filter_title_duration);
        guestsTitle = getString(R.string.tc_localized_booking_panel_view_form_filter_title_travellers);
        morePlaceholder = getString(R.string.tc_localized_booking_panel_view_form_filter_placeholder_more);
        flexibleText = getString(R.string.tc_localized_booking_panel_view_form_filter_text_flexible);
        guestsPlaceholder = getString(R.string.tc_localized_booking_panel_view_form_filter_placeholder_guests);
        roomTextSingular = getString(R.string.tc_localized_booking_panel_view_form_filter_text_room_singular);
        roomTextPlural = getString(R.string.tc_localized_booking_panel_view_form_filter_text_room_plural);
        guestsTextSingular = getString(R.string.tc_localized_booking_panel_view_form_filter_text_guests_singular);
        guestsTextPlural = getString(R.string.tc_localized_booking_panel_view_form_filter_text_guests_plural);
        noInternetConnectionText = getString(R.string.tc_localized_general_texts_no_internet_connection);
        headerViewModel.setHeaderTitle(
            getString(R.string.tc_localized_booking_panel_view_form_header_title));
        searchViewModel.setSearchButtonTitle(
            getString(R.string.tc_localized_booking_panel_view_form_search_button_title));
        // Turns the retry placeholder inside the failure text into a clickable span that runs
        // retryClickListener.
        spannableErrorMessage = SpannableUtil.prepareClickableSpan(
            getString(R.string.tc_localized_booking_panel_view_form_info_message_load_data_failure_placeholder),
            getString(R.string.tc_localized_booking_panel_view_form_info_message_load_data_failure_retry_text),
            RETRY_PLACEHOLDER,
            retryClickListener);
    }

    /**
     * The search button stays disabled and the placeholder rows from onLoadingStarted remain,
     * since nothing replaces the list here.
     */
    @Override
    public void onBookingPanelFormRetrievalFailed(Exception exception) {
        onLoadingFinished(false);
        onNoConnection(spannableErrorMessage);
    }

    /**
     * Shows the offline bar, then stops the shimmer with search disabled; a later
     * setOffline(false) reloads when the panel is still empty.
     */
    @Override
    public void onOfflineError()
    {
        setOfflineViewVisibility(true);
        onLoadingFinished(false);
    }

    /**
     * Not cancelable, so the bar stays until the retry tap or the switch back online hides it.
     */
    private void onNoConnection(SpannableString spannable) {
        AlertBarMessage latestAlertBarMessage = new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
            .setTitle(spannable)
            .setCancelable(false)
            .build();
        delegate.showAlertBar(latestAlertBarMessage);
    }

    /**
     * Stores the links and the response, rebuilds the request model and the rows, and pushes the
     * new list to the adapter. On the first response, loading is finished later by
     * onRecentSearchStateDefined instead of here.
     */
    @Override
    public void onBookingPanelFormRetrieved(BookingPanelRootModel bookingPanelRootModel,
                                            BookingPanelFormResponseModel bookingPanelFormResponseModel,
                                            BookingPanelFormRequestModel requestModel)
    {
        // Once recent searches are initialized, loading ends here; otherwise the search button
        // stays disabled until the feature state arrives.
        if (recentSearchesViewModel.isInitialized()) {
            onLoadingFinished(true);
        } else {
            //trigger recent searches feature fetching only if this is first initialization
            if (!recentSearchFeatureInteractor.isRunning()) {
                recentSearchFeatureInteractor.execute();
            }
        }
        // Links are read before the rows are built, because createDestinationViewModel reads
        // destinationSearchLink.
        bookingPanelLink = bookingPanelRootModel.getBookingPanelFormLink();
        destinationSearchLink = bookingPanelRootModel.getDestinationSearchLink();
        responseModel = bookingPanelFormResponseModel;
        currentPanelItems.clear();
        List<ItemViewHolderInterface> itemsToSet = new ArrayList<>();

        if (bookingPanelFormResponseModel != null) {
            // The request is rebuilt from the response so it mirrors the server's selections;
            // later picker results edit this object.
            this.requestModel = bookingPanelFormRequestMapper.map(bookingPanelFormResponseModel);

            // Final order is header, sorted filter rows, search footer, then the recent searches
            // row if it has items.
            itemsToSet.add(headerViewModel);
            currentPanelItems.add(createWhenViewModel(
                bookingPanelFormResponseModel.getDates(),
                bookingPanelFormResponseModel.getFlexible()));
            currentPanelItems.add(createAirportViewModel(
                bookingPanelFormResponseModel.getAirports()));
            currentPanelItems.add(createDestinationViewModel(
                bookingPanelFormResponseModel.getDestinations(),
                bookingPanelFormResponseModel.getAirports().getSelected()));
            currentPanelItems.add(createDurationViewModel(
                bookingPanelFormResponseModel.getDurations()));
            currentPanelItems.add(createGuestsViewModel(
                bookingPanelFormResponseModel.getGuests()));
            // Sorts by each component's server order, for example orders 3, 1, 2 become 1, 2, 3.
            // Collections.sort is stable, so equal orders keep the build order: when, airport,
            // destination, duration, guests.
            Collections.sort(currentPanelItems, new BookingPanelItemOrderComparator());
            // The search URL is replaced only when links are present and valid.
            if (bookingPanelFormResponseModel.getBookingPanelLinks() != null &&
                bookingPanelFormResponseModel.getBookingPanelLinks().isValid())
            {
                searchUrl = bookingPanelFormResponseModel.getBookingPanelLinks().getWebSearchResultLink().getHref();
            }
            itemsToSet.addAll(currentPanelItems);
            itemsToSet.add(searchViewModel);
            if (recentSearchesViewModel.hasItems()) {
                itemsToSet.add(recentSearchesViewModel);
            }
        } else {
            // Without a form, the callback's request is kept, or an empty one if it is null, so
            // later loads and picker results have a model to edit. The adapter then gets an empty
            // list and hasContent stays false.
            this.requestModel = (null == requestModel) ? new BookingPanelFormRequestModel() : requestModel;
        }
        // Replaces the whole list, placeholders included, through a diff update.
        adapter.updateAdapterWithDiffUtils(itemsToSet);
    }

    /**
     * Maps the feature state, sets its localized title, initializes recent searches with the form
     * link and sends the analytics label when it is not empty.
     */
    @Override
    public void onRecentSearchStateDefined(@NonNull RecentSearchesFeaturesModel recentSearchesFeaturesModel) {
        final RecentSearchesUiModel recentSearchesUiModel =
            recentSearchesUiMapper.map(recentSearchesFeaturesModel);
        recentSearchesUiModel.setTitle(getString(R.string.tc_localized_booking_panel_view_recent_searches_title));
        recentSearchesViewModel.initialize(recentSearchesUiModel, bookingPanelLink);
        final String eventLabel = recentSearchesFeaturesModel.getEventLabel();
        if (Util.isNotEmpty(eventLabel)) {
            delegate.sendRecentSearchAnalyticsEvent(eventLabel);
        }
        // Finishes the loading started by the first form response and enables the search button.
        onLoadingFinished(true);
        // When enabled, stored searches are fetched and the row is added in
        // onRecentSearchesFetched; when disabled, any recent searches row is removed at once.
        if (recentSearchesViewModel.isEnabled())
        {
            recentSearchesViewModel.fetchData();
        }
        else
        {
            // Edits the adapter's own data list in place rather than through a diff update.
            removeRecentSearchItem(adapter.getData());
        }
    }

    /**
     * Public refresh that does nothing while the feature is disabled.
     */
    public void fetchRecentSearches() {
        if (recentSearchesViewModel.isEnabled())
        {
            recentSearchesViewModel.fetchData();
        }
    }

    /**
     * With the feature on, navigation waits for the save and then uses the current search URL.
     */
    @Override
    public void onRecentSearchesSaved() {
        delegate.onSearchClick(searchUrl);
    }

    @Override
    public void onRecentSearchesItemClicked(String url, int pos) {
        delegate.onRecentSearchesItemClicked(url, pos);
    }

    /**
     * With recent searches enabled, the search is saved first and onRecentSearchesSaved navigates;
     * otherwise the search opens at once.
     */
    @Override
    public void onSearchButtonClicked() {
        if (recentSearchesViewModel.isEnabled())
        {
            recentSearchesViewModel.saveRecentSearch(responseModel);
        }
        else
        {
            delegate.onSearchClick(searchUrl);
        }
    }

    /**
     * Works on a copy of the adapter list: old recent rows are removed and the current one is
     * appended if it has items, so the row ends up last and appears only once.
     */
    @Override
    public void onRecentSearchesFetched() {
        List<ItemViewHolderInterface> itemsToSet = new ArrayList<>(adapter.getData());
        //Remove all previous recent searches item to refresh recent searches
        removeRecentSearchItem(itemsToSet);
        if (recentSearchesViewModel.hasItems()) {
            itemsToSet.add(recentSearchesViewModel);
        }
        adapter.updateAdapterWithDiffUtils(itemsToSet);
    }

    @Override
    public void onRecentSearchesRefreshed(int searchesCount) {
        delegate.onRecentSearchesRefreshed(searchesCount);
    }

    /**
     * Removes every row of type RECENT, not just the first, through the iterator so the list can
     * change while it is walked.
     */
    private void removeRecentSearchItem(List<ItemViewHolderInterface> items) {
        final Iterator<ItemViewHolderInterface> listIterator = items.listIterator();
        while (listIterator.hasNext()) {
            if (listIterator.next().getType() == BookingPanelViewModelDelegate.RECENT) {
                listIterator.remove();
            }
        }
    }

    private WhenBookingPanelItemViewModel createWhenViewModel(DateComponent dateModel,
                                                              FlexibleComponent flexibleComponent)
    {
        WhenBookingPanelDataHolder dataHolder = new WhenBookingPanelDataHolder(
            DayDataModel.getFrom(dateModel.getChoices()),
            DayDataModel.getFrom(dateModel.getSelected()),
            FlexibleDataModel.from(flexibleComponent.getChoices()),
            FlexibleDataModel.from(flexibleComponent.getSelected()));
        return new WhenBookingPanelItemViewModel(
            dataHolder,
            dateModel.getOrder(),
            whenTitle,
            dateModel.getMessage(),
            flexibleText,
            delegate,
            AnalyticsUtil.combineScreenIds(analyticsScreenIdPrefix, getResources().getString(R.string.tc_screen_booking_panel_when)));
    }

    private AirportBookingPanelItemViewModel createAirportViewModel(AirportComponent airportModel) {
        return new AirportBookingPanelItemViewModel(
            AirportModel.getFrom(airportModel.getSelected()),
            AirportModel.getFrom(airportModel.getChoices()),
            airportModel.getOrder(),
            airportTitle,
            airportModel.getMessage(),
            morePlaceholder,
            delegate,
            AnalyticsUtil.combineScreenIds(analyticsScreenIdPrefix, getResources().getString(R.string.tc_screen_booking_panel_flying_from)));
    }

    private DestinationBookingPanelItemViewModel createDestinationViewModel(DestinationComponent destinationModel,
                                                                            List<AirportItem> airportModel) {
        return new DestinationBookingPanelItemViewModel(
            DestinationModel.getFrom(destinationModel.getSelected()),
            DestinationModel.getFrom(destinationModel.getChoices()),
            destinationModel.getOrder(),
            destinationTitle,
            destinationModel.getMessage(),
            morePlaceholder,
            destinationSearchLink,
            AirportModel.getFrom(airportModel),
            delegate,
            AnalyticsUtil.combineScreenIds(analyticsScreenIdPrefix, getResources().getString(R.string.tc_screen_booking_panel_where_to)));
    }

    private DurationBookingPanelItemViewModel createDurationViewModel(DurationComponent durationModel) {
        return new DurationBookingPanelItemViewModel(
            DurationModel.getFrom(durationModel.getSelected()),
            DurationModel.getFrom(durationModel.getChoices()),
            durationModel.getOrder(),
            durationTitle,
            durationModel.getMessage(),
            delegate,
            AnalyticsUtil.combineScreenIds(analyticsScreenIdPrefix, getResources().getString(R.string.tc_screen_booking_panel_duration)));
    }

    private GuestsBookingPanelItemViewModel createGuestsViewModel(GuestComponent guestComponent) {
        return new GuestsBookingPanelItemViewModel(
            GuestModel.getFrom(guestComponent.getSelected()),
            guestComponent.getOrder(),
            guestsTitle,
            guestComponent.getMessage(),
            guestsPlaceholder,
            guestsTextSingular,
            guestsTextPlural,
            roomTextSingular,
            roomTextPlural,
            delegate,
            AnalyticsUtil.combineScreenIds(analyticsScreenIdPrefix, getResources().getString(R.string.tc_screen_booking_panel_travellers)));
    }

    /**
     * Applies a picker result to the request model, keyed by a requestCode that uses the row type
     * constants, then reloads. Each picker returns its result in the extra "selected_values":
     * string lists for destination, airport and duration, parcelables for guests that are turned
     * into codes, and a SelectedDatesHolder for dates and flexibility.
     */
    public void onActivityResult(int requestCode, Intent data) {
        switch (requestCode)
        {
            case BookingPanelViewModelDelegate.DESTINATION:
                requestModel.setDestinations(
                    data.getStringArrayListExtra("selected_values"));
                break;
            case BookingPanelViewModelDelegate.AIRPORT:
                requestModel.setAirports(
                    data.getStringArrayListExtra("selected_values"));
                break;
            case BookingPanelViewModelDelegate.DURATION:
                requestModel.setDurations(
                    data.getStringArrayListExtra("selected_values"));
                break;
            case BookingPanelViewModelDelegate.GUESTS:
                // The parcelable list is copied into a new list before BookingPanelUtils turns it
                // into guest codes.
                final ArrayList values = new ArrayList<>(data.getParcelableArrayListExtra("selected_values"));
                requestModel.setGuests(BookingPanelUtils.defineGuestsCodes(values));
                break;
            case BookingPanelViewModelDelegate.WHEN:
                // Dates and flexibility come from one holder, so both are replaced together.
                final SelectedDatesHolder holder = data.getParcelableExtra("selected_values");
                requestModel.setDates(holder.getSelectedDayCodes());
                requestModel.setFlexible(holder.getFlexibleCodes());
                break;
            default:
                break;
        }

        // Runs for every request code, including unmatched ones, which reload with an unchanged
        // model.
        loadBookingPanel(requestModel);
    }

    /**
     * Placeholders go in first, then the rows are cleared so hasContent turns false, then the
     * shimmer starts and search stays disabled until onLoadingFinished.
     */
    private void onLoadingStarted() {
        adapter.updateAdapterWithDiffUtils(getDummyItems());
        currentPanelItems.clear();
        startShimmerAnimation();
        searchViewModel.setSearchButtonEnabled(false);
    }

    /**
     * Stops the shimmer on the placeholder rows whether or not they are still shown, and sets the
     * search button to the given state.
     */
    private void onLoadingFinished(boolean enableSearchButton) {
        stopShimmerAnimation();
        searchViewModel.setSearchButtonEnabled(enableSearchButton);
    }

    /**
     * Shimmer runs only on the placeholder rows, never on the header, footer or filter rows.
     */
    private void startShimmerAnimation() {
        for (BaseBookingPanelItemViewModel item : dummyPanelItems) {
            item.startShimmerAnimation();
        }
    }

    private void stopShimmerAnimation() {
        for (BaseBookingPanelItemViewModel item : dummyPanelItems) {
            item.stopShimmerAnimation();
        }
    }

    @Nullable
    public String getAnalyticsScreenIdPrefix() {
        return analyticsScreenIdPrefix;
    }

    /**
     * Divider drawable for the list's item decoration.
     */
    @DrawableRes
    public int getItemDecorationResource() {
        return R.drawable.tc_booking_panel_item_divider;
    }

    /**
     * Ascending by order: orders 2 and 5 give -3, so the row with order 2 comes first.
     */
    private static class BookingPanelItemOrderComparator implements Comparator<BaseBookingPanelItemViewModel> {
        @Override
        public int compare(BaseBookingPanelItemViewModel o1, BaseBookingPanelItemViewModel o2) {
            return o1.getOrder() - o2.getOrder();
        }
    }
}
