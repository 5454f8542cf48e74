/*
 * Builds analytics payloads for app events and screen views and hands each one to a log
 * interactor, while a separate container interactor loads or refreshes the analytics container.
 * Public log methods pick a category, action and label from the constants below and often merge
 * trip data mapped from a BookingModel. They then funnel through a few private builders
 * (logGenericEvent and its trip, payload and value variants) into logWithBaseData or
 * logWithTripData. Those two replace the shared logInteractor field with a copy of itself before
 * each execute. Screen ids, online state, authentication state and the currency code come from the
 * AnalyticsDataProvider. The profile used for transaction ids and identity stitching is read from
 * the AppState passed to setAppState.
 */
package se.ixtalin.capp.analytics;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HolidayPlannerDayModel;
import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capi.models.push.PushNotificationMessageModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.BuildHelper;
import se.ixtalin.capp.bravirex.BravirexController;
import se.ixtalin.capp.interactor.AnalyticsContainerInteractor;
import se.ixtalin.capp.interactor.AnalyticsLogInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.models.business.notification.UrbanAirshipPushNotificationModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.presentation.model.analytics.Analytics;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel;
import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;

import timber.log.Timber;

/**
 * The only instance is handed out by getInstance. It is also the callback target of both
 * interactors it creates, so their load, refresh and logging results arrive in the on… methods
 * below.
 */
public class AnalyticsWrapperImpl implements AnalyticsWrapper,
    AnalyticsContainerInteractor.Callback,
    AnalyticsLogInteractor.Callback {

    /**
     * Delimiter for every list that is squeezed into one value here: booking card names, active
     * holiday planner filters, last minute airport codes and offline resort codes.
     */
    public static final String COMMA_SEPARATOR = ",";

    //----CATEGORIES - constants------
    public static final String EVENT_CATEGORY_TRIP_VIEW = "Trip view";
    /**
     * Categories marked public can be read by other classes as well; the private ones are only
     * used by the methods of this class.
     */
    public static final String EVENT_CATEGORY_BOOKING_PANEL = "Search and Book";
    private static final String EVENT_CATEGORY_SOCIAL_SHARING = "Social Sharing";
    private static final String EVENT_CATEGORY_TRAVEL = "Travel";
    private static final String EVENT_CATEGORY_CARD = "Card";
    private static final String EVENT_CATEGORY_CHECKLIST = "Checklist";
    private static final String EVENT_CATEGORY_ECOMMERCE = "Ecommerce";
    private static final String EVENT_CATEGORY_NOTIFICATION = "Notification";
    private static final String EVENT_CATEGORY_TIMINGS_BOARDINGPASS = "User Timings Boarding Pass";
    private static final String EVENT_CATEGORY_HOTEL_ACTIVITY_CAROUSEL = "Hotel Activity Carousel";
    private static final String EVENT_CATEGORY_HOTEL_ACTIVITY_FILTER = "Hotel Activity Filter";
    private static final String EVENT_CATEGORY_EXCURSION_BOOKING = "Excursion Booking";
    private static final String EVENT_CATEGORY_ERROR = "Error";
    private static final String EVENT_CATEGORY_GALLERY = "Image Gallery";
    private static final String EVENT_CATEGORY_WISHLIST = "Wishlist";
    private static final String EVENT_CATEGORY_TRIP = "Trip";
    private static final String EVENT_CATEGORY_MY_ACCOUNT = "My Account";
    private static final String EVENT_CATEGORY_RATING = "Rating";
    private static final String EVENT_CATEGORY_DESTINATION = "Destination";
    private static final String EVENT_CATEGORY_FREE_TEXT_SEARCH = "Free text search";
    private static final String EVENT_CATEGORY_FEEDBACK = "Feedback";
    private static final String EVENT_CATEGORY_ECOMMERCE_PRODUCTS = "Booking Extras/EXC";
    public static final String EVENT_CATEGORY_AB_TEST_RECENT_SEARCH = "Experiment";
    public static final String EVENT_CATEGORY_TRIP_VIEW_PAYMENT_DETAILS_CLICK = "Payment Detail Clicks";
    public static final String EVENT_CATEGORY_TRIP_VIEW_PAYMENT_CLICK_ACTION = "Payment Button Clicks";
    public static final String EVENT_CATEGORY_TRIP_VIEW_PAYMENT_LABEL = "Payment";
    /**
     * Has the same text as EVENT_CATEGORY_TRIP, so climate guide month events land in the same
     * "Trip" category as trip events and are told apart only by their action.
     */
    private static final String EVENT_CATEGORY_CLIMATE_GUIDE = "Trip";

    //-----CATAGOROY ACTIONS - constants-----
    private static final String EVENT_ACTION_LOGIN = "Login";
    /**
     * Notification actions: scheduledLocal when a local notification is pressed, Received when a
     * push arrives, and inAPP or outsideAPP for a pressed push, chosen by the isInApp flag.
     */
    private static final String EVENT_ACTION_NOTIFICATION_SCHEDULED_LOCAL = "scheduledLocal";
    private static final String EVENT_ACTION_NOTIFICATION_RECEIVED = "Received";
    private static final String EVENT_ACTION_NOTIFICATION_IN_APP = "inAPP";
    private static final String EVENT_ACTION_NOTIFICATION_OUTSIDE_APP = "outsideAPP";
    private static final String EVENT_ACTION_DONE = "Done";
    private static final String EVENT_ACTION_INVITE_CO_PAX = "Invite Co-Pax";
    private static final String EVENT_ACTION_TRIPVIEW_ATTENTION_SHARE = "Tripview: Attention";
    private static final String EVENT_ACTION_HOTEL_CARD_ATTENTION_SHARE = "Hotel card: Attention";
    private static final String EVENT_ACTION_SEATING_CHANGE = "Change";
    private static final String EVENT_ACTION_HOTEL_ACTIVITY_CHECK = "Check";
    private static final String EVENT_ACTION_HOTEL_ACTIVITY_CLICK = "Click";
    private static final String EVENT_ACTION_EXPLORE_POI = "explorePOI";
    private static final String EVENT_ACTION_DOWNLOAD_BOOKING = "download booking";
    private static final String EVENT_ACTION_DOWNLOAD_TRAVEL_GUIDE = "download travel guide";
    private static final String EVENT_ACTION_ADD_BOOKING = "added booking";
    /**
     * Boarding pass timing actions: Success, or one of the two failure texts chosen by the
     * isTimeout flag in logTimingBoardingPassDeliveryFailed.
     */
    private static final String EVENT_ACTION_TIMINGS_BOARDINGPASS_SUCCESS = "Success";
    private static final String EVENT_ACTION_TIMINGS_BOARDINGPASS_FAILED_COULD_NOT_LOAD =
        "Failed Could Not Load";
    private static final String EVENT_ACTION_TIMINGS_BOARDINGPASS_FAILED_TIMED_OUT = "Failed Timed Out";
    private static final String EVENT_ACTION_ECOMMERCE_PURCHASE = "Purchase";
    private static final String EVENT_ACTION_ECOMMERCE_PROMOTION_VIEW = "promotionView";
    private static final String EVENT_ACTION_WISHLIST_REMOVE = "Remove";
    private static final String EVENT_ACTION_CG_MONTH_SELECTOR = "Climate Guide - Month Selector";
    private static final String EVENT_ACTION_CHECKLIST_ADD = "Add";
    /**
     * Has the same text as EVENT_ACTION_WISHLIST_REMOVE; only the category (Checklist or Wishlist)
     * tells the two events apart.
     */
    private static final String EVENT_ACTION_CHECKLIST_REMOVE = "Remove";
    private static final String EVENT_ACTION_CHECKLIST_CHECK = "Check";
    private static final String EVENT_ACTION_CHECKLIST_UNCHECK = "Uncheck";
    private static final String EVENT_ACTION_CHECKLIST_EDIT = "Edit";
    private static final String EVENT_ACTION_CHECKLIST_COMPLETED = "Completed";
    private static final String EVENT_ACTION_FREE_TEXT_SEARCH = "Tab";
    private static final String EVENT_ACTION_SEARCH = "Search";
    public static final String EVENT_ACTION_RECENT_SEARCH_CLICK = "Recent search item click";
    public static final String EVENT_ACTION_RECENT_SEARCH_COUNT = "Recent search items count";
    public static final String EVENT_ACTION_AB_TEST_RECENT_SEARCH = "Assigned";
    public static final String FIREBASE_EVENT_NAME_BOOKING_PANEL_SEARCH_CLICKED =
        "bookingPanelSearchWebViewOpened";
    private static final String EVENT_ACTION_FEEDBACK = "Give us feedback";

    /**
     * Rating actions are split by whether the user picked love it or don't like it;
     * EVENT_ACTION_REMIND is the plain not now sent by logRateAppNotNowFirstDialog, which has no
     * such split.
     */
    private static final String EVENT_ACTION_LOVE_IT_RATE = "Love it: Rate App";
    private static final String EVENT_ACTION_LOVE_IT_REMIND = "Love it: Not now";
    private static final String EVENT_ACTION_LOVE_IT_DONT_ASK = "Love it: Dont ask again";
    private static final String EVENT_ACTION_DONT_LIKE_SEND_FEEDBACK = "Dont like it: Send us feedback";
    private static final String EVENT_ACTION_DONT_LIKE_REMIND = "Dont like it: Not now";
    private static final String EVENT_ACTION_DONT_LIKE_DONT_ASK = "Dont like it: Dont ask again";
    private static final String EVENT_ACTION_REMIND = "Not now";
    private static final String EVENT_ACTION_EXPAND = "Expand";
    private static final String EVENT_ACTION_DESTINATION_TILE_CLICK = "Tile";
    private static final String EVENT_ACTION_DESTINATION_TAB_CLICK = "Tab";

    /**
     * Label for events that have nothing to put in the label, such as promotion events, error
     * events and co-passenger invites.
     */
    private static final String EVENT_LABEL_NO_LABEL = "";
    /**
     * Fixed label for both social sharing events, whatever is being shared.
     */
    private static final String EVENT_LABEL_SOCIAL_SHARING = "Not accessable";
    private static final String EVENT_LABEL_OUT_FLIGHT = "Out flight";
    private static final String EVENT_LABEL_HOME_FLIGHT = "Home flight";
    public static final String EVENT_LABEL_AB_TEST_RECENT_SEARCH_ON = "recentsearch:new";
    public static final String EVENT_LABEL_AB_TEST_RECENT_SEARCH_OFF = "recentsearch:old";

    private static final String EVENT_LABEL_FEEDBACK_SEND = "Submit";
    private static final String EVENT_LABEL_FEEDBACK_NOT_APP_RELATED = "Not app related questions";

    //--------FIREBASE - constants-------
    public static final String EVENT_OPEN_SCREEN = "openScreen";
    public static final String EVENT_GENERIC_GA = "GAevent";
    private static final String EVENT_GENERIC_GA_WITH_VALUE = "GAeventValue";
    public static final String SIGNIFICANT_EVENT_LOGIN = "Log in";
    public static final String SIGNIFICANT_EVENT_ADD_BOOKING = "Booking added";

    //-------Data Keys - constants--------
    private static final String DATA_KEY_CONTENT_TYPE = "contentType";
    private static final String DATA_VALUE_HOTEL_CARD = "Hotel";
    private static final String DATA_VALUE_RESORT_CARD = "Resort";
    private static final String DATA_VALUE_PAYMENT_CARD = "Payment";
    private static final String DATA_VALUE_CONTACT_INFO_CARD = "ContactInfo";

    /**
     * Sent as the label of every checklist event, whichever checklist action happened.
     */
    private static final String EVENT_ACTION_CHECKLIST_NOT_USED = "Not Used";
    private static final String EVENT_LABEL_EDITED = "Edited";
    private static final String EVENT_LABEL_NOT_EDITED = "Not Edited";
    public static final String ON = "on";
    public static final String OFF = "off";
    public static final String TRUE = "True";
    public static final String FALSE = "False";
    public static final String ONLINE = "Online";
    public static final String OFFLINE = "Offline";

    /**
     * Forced update values: this category, a label chosen by isBlocker and an action chosen by
     * doUpdate in logForcedUpdate.
     */
    private static final String DATA_KEY_FORCED_UPDATE_CATEGORY = "Forced Update";
    private static final String DATA_KEY_FORCED_UPDATE_LABEL_WARNING = "Warning";
    private static final String DATA_KEY_FORCED_UPDATE_LABEL_BLOCKER = "Blocker";
    private static final String DATA_KEY_FORCED_UPDATE_ACTION_ACCEPT = "Accept";
    private static final String DATA_KEY_FORCED_UPDATE_ACTION_DISMISS = "Dismiss";
    /**
     * Payload keys added beside the trip data by logExplorePOI, the free text search methods, the
     * excursion methods and the feedback methods.
     */
    private static final String DATA_KEY_POI_NAME = "poiName";
    private static final String DATA_KEY_POI_CATEGORY = "poiCategory";
    private static final String DATA_KEY_CURRENT_SEARCH_PHRASE = "currentSearchPhrase";
    private static final String DATA_KEY_EXCURSION_PRODUCT_NAME = "excursionProductName";
    private static final String DATA_KEY_EXCURSION_PRODUCT_ID = "excursionProductID";
    /**
     * Affiliation written into every excursion purchase action.
     */
    private static final String ECOMMERCE_AFFILIATION = "Companion App";
    private static final String DATA_KEY_REASON = "reason";

    public static final String DATA_VALUE_FLIGHT_CARD_OUT_FLIGHT = "OutFlight";
    public static final String DATA_VALUE_FLIGHT_CARD_HOME_FLIGHT = "HomeFlight";
    public static final String DATA_VALUE_FLIGHT_CARD_RETURN = "ReturnFlight";
    public static final String DATA_VALUE_FLIGHT_CARD_DEPARTURE = "DepartureFlight";

    /**
     * Tokens in the onboarding screen name template, replaced by the one-based slide number and
     * the slide count in logOnboardingScreenView.
     */
    private static final String PLACEHOLDER_CURRENT_SLIDE = "{CURRENT}";
    private static final String PLACEHOLDER_TOTAL_SLIDES = "{TOTAL}";

    public static final String ANALYTICS_DATE_FORMAT = "yyyy-MM-dd";

    private static final String FACEBOOK = "Facebook";
    private static final String EMAIL = "Email";

    ////------Data variables-------
    private static AnalyticsWrapper instance;
    private final BravirexController bravirexController;
    /**
     * Assigned once in the constructor; load and refresh both go through it.
     */
    private AnalyticsContainerInteractor containerInteractor;
    /**
     * Replaced by a copy of itself on every logged event, so it always holds the interactor used
     * by the most recent event.
     */
    private AnalyticsLogInteractor logInteractor;
    /**
     * Null until setAppState is called; while null no profile is found, so excursion purchases get
     * no transaction id and no stitching happens.
     */
    private AppState appState;
    private final AnalyticsDataProvider dataProvider;
    private final Gson gson;

    /**
     * Synchronized lazy creation. The first call builds the instance from its arguments; every
     * later call returns that same instance and its arguments have no effect.
     */
    public static synchronized AnalyticsWrapper getInstance(@NonNull final String fileName,
                                                            @RawRes final int fileId,
                                                            @NonNull final InteractorFactory
                                                                interactorFactory,
                                                            BravirexController
                                                                bravirexController,
                                                            AnalyticsDataProvider dataProvider, final Gson gson) {
        if (instance == null) {
            instance = new AnalyticsWrapperImpl(fileName,
                fileId,
                interactorFactory,
                bravirexController,
                dataProvider,
                gson);
        }
        return instance;
    }

    private AnalyticsWrapperImpl(@NonNull final String fileName,
                                 @RawRes final int fileId,
                                 @NonNull final InteractorFactory interactorFactory,
                                 BravirexController bravirexController,
                                 AnalyticsDataProvider dataProvider,
                                 final Gson gson) {
        // Both interactors receive this object as their callback. The log interactor is also given
        // the data provider and bravirex controller straight from the parameters, because the
        // matching fields are assigned only afterwards.
        this.containerInteractor =
            interactorFactory.getAnalyticsContainerInteractor(fileName, fileId, this);
        this.logInteractor =
            interactorFactory.getAnalyticsLogInteractor(dataProvider, fileName, fileId, bravirexController, this);
        this.bravirexController = bravirexController;
        this.dataProvider = dataProvider;
        this.gson = gson;
    }

    /**
     * Starts loading the analytics container unless it is already running.
     */
    @Override
    public void loadContainer() {
        executeContainerInteractor();
    }

    /**
     * Starts refreshing the analytics container unless it is already running.
     */
    @Override
    public void refreshContainer() {
        executeContainerInteractor();
    }

    /**
     * Shared by loadContainer and refreshContainer; the interactor's loadOrRefresh decides which
     * to do. A call made while a run is in progress is dropped, not queued.
     */
    private void executeContainerInteractor() {
        if(!containerInteractor.isRunning()) {
            containerInteractor.loadOrRefresh();
        }
    }

    /**
     * Callback from interactor to know that container is loaded.
     */
    @Override
    public void onContainerLoaded() {
        // The container callbacks only write to Timber; they change no state and start no retry.
        Timber.v("Analytics container loaded.");
    }

    /**
     * Callback from interactor to know that container is failed to load.
     */
    @Override public void onContainerLoadingFailed() {
        Timber.e("Analytics container loading failed.");
    }

    /**
     * Callback from interactor to know that container is refreshed.
     */
    @Override
    public void onContainerRefreshed() {
        Timber.v("Analytics container refreshed.");
    }

    /**
     * Callback from interactor to know that container is failed to refresh.
     */
    @Override public void onContainerRefreshingFailed() {
        Timber.e("Analytics container refreshing failed.");
    }

    @Override
    public String getString(@StringRes int id) {
        // Delegates to the data provider, which resolves the string resource.
        return this.dataProvider.getString(id);
    }

    @Deprecated
    @NonNull
    @Override
    public GATripData getTripBaseData(@Nullable BookingModel model) {
        // Same result as the two-argument form with no resort code.
        return getTripBaseData(model, null);
    }

    @Deprecated
    @NonNull
    @Override
    public GATripData getTripBaseData(@Nullable BookingModel model, @Nullable String tripResortCode) {
        // The mapper turns the booking into the trip keys that most trip events carry as their
        // payload base.
        GATripData data = new GATripMapper().map(model);

        // The resort code is added only when given, under the key tripResortCode.
        if (tripResortCode != null) {
            data.put("tripResortCode", tripResortCode);
        }

        // Every map from this method carries redesign set to false. Trip view paths that need
        // another flag build GATripRedesignData themselves and send it through logWithTripData
        // instead.
        GATripRedesignData redesignData = new GATripRedesignData.Builder().setRedesign(false).build();
        data.putAll(redesignData);

        return data;
    }

    @NonNull
    @Override
    public Map<String, Object> getTripBaseDataWithBookingCards(@Nullable final BookingModel model,
                                                               @Nullable final List<BookingCard> bookingCards) {
        // Starts from the plain trip data, so the redesign flag is false here too.
        GATripData data = getTripBaseData(model);
        if(bookingCards != null) {
            List<String> cards = new ArrayList<>();

            // Each card is named by the data provider and the names are joined in list order; two
            // cards named A and B give tripCards "A,B". With a null list the tripCards key is left
            // out.
            for(final BookingCard bookingCard: bookingCards) {
                cards.add(this.dataProvider.getBookingCardName(bookingCard));
            }
            data.put("tripCards", Util.joinStringList(cards, COMMA_SEPARATOR));
        }
        return data;
    }

    @NonNull
    @Override
    public Map<String, Object> getBaseHolidayPlannerTripData(@Nullable final BookingModel model,
                                                             @Nullable final List<HolidayPlannerFilterViewModel> filterViewModels,
                                                             @Nullable final HolidayPlannerDayModel dayModel) {
        GATripData data = getTripBaseData(model);
        GATripHolidayPlannerData.Builder builder = new GATripHolidayPlannerData.Builder();

        // Only checked filters count. Filters X (checked), Y (unchecked) and Z (checked) give
        // activeFilter "X,Z". A list with none checked gives an empty string, while a null list
        // never calls setActiveFilter.
        List<String> filters = new ArrayList<>();
        if(filterViewModels != null) {
            for(HolidayPlannerFilterViewModel f : filterViewModels) {
                if(f.isChecked()) {
                    filters.add(f.getFilterName());
                }
            }
            String filterString = TextUtils.join(COMMA_SEPARATOR, filters);
            builder.setActiveFilter(filterString);
        }

        // activityDay is DateUtil.daysBetween from the current time to the day's date, as a
        // string. It is skipped when the day or its date is missing.
        if(dayModel != null && dayModel.getDate() != null) {
            int daysToGo = DateUtil.daysBetween(new Date(), dayModel.getDate());
            builder.setActivityDay(String.valueOf(daysToGo));
        }

        // The holiday planner keys are merged over the trip keys, so a key present in both takes
        // the holiday planner value.
        data.putAll(builder.build());

        return data;
    }

    @NonNull
    @Override
    public Map<String, Object> getTripBaseDataWithExcursionProduct(String excursionProductName,
                                                                   @Nullable final BookingModel model) {
        // Copies the trip data into a new HashMap and adds the product name, even when that name
        // is null.
        final Map<String, Object> data = new HashMap<>(getTripBaseData(model));
        data.put(AnalyticsWrapperImpl.DATA_KEY_EXCURSION_PRODUCT_NAME, excursionProductName);
        return data;
    }

    @NonNull
    @Override
    public Map<String, Object> getExcursionBaseData(@Nullable String excursionName, @Nullable String excursionId, @Nullable BookingModel model) {
        final Map<String, Object> data = new HashMap<>(getTripBaseData(model));

        // Both name and id must be non-empty. If either is null or empty, neither key is added and
        // only the trip data is returned.
        if(!TextUtils.isEmpty(excursionName) && !TextUtils.isEmpty(excursionId)) {
            data.put(AnalyticsWrapperImpl.DATA_KEY_EXCURSION_PRODUCT_NAME, excursionName);
            data.put(AnalyticsWrapperImpl.DATA_KEY_EXCURSION_PRODUCT_ID, excursionId);
        }

        return data;
    }

    /**
     * Publishes an event through a fresh copy of the log interactor.
     * @param eventName Name of the event to publish.
     * @param payload to publish
     */
    private void logWithBaseData(final String eventName,
                                 @Nullable final Map<String, Object> payload) {
        // The copy is taken from whatever interactor the previous event used, and the field is
        // replaced before execute runs.
        logInteractor = (AnalyticsLogInteractor) logInteractor.copy();
        logInteractor.execute(eventName, payload);
    }

    /**
     * Publishes an event for a trip through a fresh copy of the log interactor.
     * @param eventName Name of the event to publish.
     * @param payload to publish
     * @param reservationCode reservation code of the trip the event belongs to
     */
    private void logWithTripData(final String eventName,
                                 @Nullable final Map<String, Object> payload,
                                 @NonNull final String reservationCode) {
        // Same copy-then-execute rule as logWithBaseData. The reservation code goes to the
        // interactor separately from the payload.
        logInteractor = (AnalyticsLogInteractor) logInteractor.copy();
        logInteractor.execute(eventName, payload, reservationCode);
    }

    /**
     * Callback from interactor if event publishing failed.
     */
    @Override
    public void onLoggingFailed(final Exception e) {
        // Only writes the failure to Timber; the event is not sent again.
        Timber.e(e, "Failed to log analytics event.");
    }

    @Override
    public void logExcursionBookingEvent(@Nullable String excursionName,
                                         @Nullable String excursionID,
                                         @Nullable BookingModel bookingModel,
                                         @Nullable String variantId,
                                         @Nullable String label,
                                         Set<ExcursionPassengerUiModel> excursionPassengerUiModels) {
        // Sends two events per call. The first is a generic event under Excursion Booking, where
        // the label argument fills the action slot and the excursion name fills the label slot.
        // The second is a purchase event.
        logGenericEventWithPayload(EVENT_CATEGORY_EXCURSION_BOOKING, label, excursionName,
            getExcursionBaseData(excursionName, excursionID, bookingModel));

        logExcursionEcommerce(excursionName, excursionID, variantId, excursionPassengerUiModels);
    }

    private void logExcursionEcommerce(@Nullable final String excursionName,
                                       @Nullable final String excursionId,
                                       @Nullable final String variantId,
                                       final Set<ExcursionPassengerUiModel> excursionPassengerUiModels) {
        // The purchase needs both name and id. Without them only the first event is sent. Once
        // they pass, the passenger set must be non-null because it is iterated below.
        if (TextUtils.isEmpty(excursionName) || TextUtils.isEmpty(excursionId)) return;

        // Null when no authenticated profile is found, in which case the purchase label and the
        // action id are null.
        String transactionID = generateEcommerceTransactionID();
        int totalValue = 0;

        // Maps price to the number of passengers at that price; SparseIntArray.get returns 0 for a
        // missing key, so the first passenger at a price stores 1. Passengers priced 500, 500 and
        // 300 give total 1300 and counts {300: 1, 500: 2}.
        SparseIntArray costQuantityCount = new SparseIntArray();

        for (ExcursionPassengerUiModel passengerUiModel : excursionPassengerUiModels) {
            int price = passengerUiModel.getPrice();
            totalValue += price;

            costQuantityCount.put(price, costQuantityCount.get(price) + 1);
        }

        final List<GAEcommerceProduct> products = new ArrayList<>();

        // SparseIntArray keeps its keys in ascending order, so the example yields two products in
        // this order: 300 × 1, then 500 × 2, each with the same id, name and variant.
        for (int i = 0; i < costQuantityCount.size(); i++) {
            final int cost = costQuantityCount.keyAt(i);
            final int quantity = costQuantityCount.get(cost);

            final GAEcommerceProduct.Builder productBuilder = new GAEcommerceProduct.Builder();

            productBuilder.setID(excursionId);
            productBuilder.setName(excursionName);
            productBuilder.setVariant(variantId);
            productBuilder.setPrice(cost).setQuantity(quantity).setCategory(EVENT_CATEGORY_ECOMMERCE_PRODUCTS);

            products.add(productBuilder.build());
        }

        // Revenue is the summed passenger price from the loop; the same total is also the event
        // value below.
        final GAEcommerceAction action = new GAEcommerceAction.Builder()
            .setId(transactionID)
            .setRevenue(totalValue)
            .setAffiliation(ECOMMERCE_AFFILIATION).build();

        final GAEcommercePurchase.Builder ecommerceBuilder = new GAEcommercePurchase.Builder();

        final GAEcommercePurchase ecommerce = ecommerceBuilder
            .setProducts(products)
            .setAction(action)
            .build();

        final GAEvent.Builder builder = new GAEvent.Builder();
        GAEvent event = builder.setCategory(EVENT_CATEGORY_ECOMMERCE)
            .setAction(EVENT_ACTION_ECOMMERCE_PURCHASE)
            .setLabel(transactionID)
            .setValue(totalValue)
            .setEcommerce(ecommerce)
            .build();

        logWithBaseData(EVENT_GENERIC_GA, event);
    }

    @Override
    public void logPromotionImpressions(List<AbstractPersonalizedPromotionModel> analyticsModelList) {
        // A null or empty list sends nothing.
        if(analyticsModelList == null || analyticsModelList.isEmpty()) {
            return;
        }

        GAEcommercePromotion.Builder builder = new GAEcommercePromotion.Builder();
        // The position passed is the index in the whole list, so models without analytics leave
        // gaps. If only models 0 and 2 have analytics, they are reported at positions 0 and 2.
        for(int i = 0; i < analyticsModelList.size(); i++) {
            AbstractPersonalizedPromotionModel model = analyticsModelList.get(i);
            if(model.getAnalytics() != null) {
                builder.addPromotionViewed(model.getAnalytics(), i);
            }
        }

        // When no model has analytics, the event is still sent with a promotion built from no
        // entries.
        GAEcommercePromotion promotion = builder.build();
        GAEvent.Builder eventBuilder = new GAEvent.Builder();
        GAEvent event = eventBuilder.setCategory(EVENT_CATEGORY_ECOMMERCE)
            .setAction(EVENT_ACTION_ECOMMERCE_PROMOTION_VIEW)
            .setLabel(EVENT_LABEL_NO_LABEL)
            .setEcommerce(promotion)
            .build();

        logWithBaseData(EVENT_GENERIC_GA, event);
    }

    @Override
    public void logPromotionClickedEvent(AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel analyticsModel,
                                         int promotionPosition) {
        // A null model sends nothing.
        if(analyticsModel == null) {
            return;
        }
        GAEcommercePromotion.Builder ecommerceBuilder = new GAEcommercePromotion.Builder();
        ecommerceBuilder.addPromotionClicked(analyticsModel, promotionPosition);
        GAEcommercePromotion promotion = ecommerceBuilder.build();
        GAEvent.Builder builder = new GAEvent.Builder();
        // Uses the same category, action and empty label as logPromotionImpressions; only the
        // ecommerce block differs, as it is built with addPromotionClicked.
        GAEvent event = builder.setCategory(EVENT_CATEGORY_ECOMMERCE)
            .setAction(EVENT_ACTION_ECOMMERCE_PROMOTION_VIEW)
            .setLabel(EVENT_LABEL_NO_LABEL)
            .setEcommerce(promotion)
            .build();

        logWithBaseData(EVENT_GENERIC_GA, event);
    }

    @Nullable
    private String generateEcommerceTransactionID() {
        // The id is the customer id followed by the current epoch time in whole seconds. Customer
        // "abc" at 5000 ms gives "abc5". With no authenticated profile the result is null.
        final ProfileModel model = getAuthenticatedUserProfile();

        if (model != null) {
            String customerId = model.getCustomerId();
            String time = String.valueOf(System.currentTimeMillis() / 1000L);

            return String.format(Locale.ENGLISH, "%s%s", customerId, time);
        }

        return null;
    }

    @Override
    public void logContactInfoScreenView(String contactInfoTitle,
                                         Boolean isExpanded,
                                         @Nullable final BookingModel bookingModel) {
        // The four card methods differ only in the card name passed to logExpand.
        logExpand(isExpanded, DATA_VALUE_CONTACT_INFO_CARD, contactInfoTitle, bookingModel);
    }

    @Override
    public void logHotelCardEvent(String resortCode, boolean isExpanded, @Nullable final BookingModel bookingModel) {
        logExpand(isExpanded, DATA_VALUE_HOTEL_CARD, resortCode, bookingModel);
    }

    @Override
    public void logDestinationCardEvent(String resortCode, boolean isExpanded, @Nullable final BookingModel bookingModel) {
        logExpand(isExpanded, DATA_VALUE_RESORT_CARD, resortCode, bookingModel);
    }

    @Override
    public void logPaymentCardEvent(boolean isExpanded, String paymentTerm, @Nullable final BookingModel bookingModel) {
        logExpand(isExpanded, DATA_VALUE_PAYMENT_CARD, paymentTerm, bookingModel);
    }

    private void logExpand(boolean isExpanded, String cardName, String label, @Nullable final BookingModel bookingModel) {
        //creating the label value
        label = String.format("%s:%s", cardName, label);
        // Collapsing sends nothing; only expansion is tracked.
        if (isExpanded) {
            logGenericEventWithPayload(EVENT_CATEGORY_CARD, EVENT_ACTION_EXPAND, label, getTripBaseData(bookingModel));
        }
    }

    @Override
    public void logTripScreenView(@NonNull final String screenId, @Nullable final BookingModel bookingModel) {
        // Screen view whose payload is the trip data with redesign false.
        logScreenView(screenId, this.getTripBaseData(bookingModel));
    }

    @Override
    public void logTripScreenView(@NonNull String screenId, @NonNull String reservationCode, boolean isRedesign) {
        // The current screen id is updated before the build check, so the current and previous
        // screen ids follow navigation even in builds that send nothing.
        updateCurrentScreenId(screenId);

        if(!BuildHelper.shouldLogToAnalytics()) {
            return;
        }

        // The payload holds only the redesign flag; the trip itself is identified by the
        // reservation code passed to the interactor.
        GATripRedesignData redesignData = new GATripRedesignData.Builder().setRedesign(isRedesign).build();

        //publish screen view with event
        logWithTripData(EVENT_OPEN_SCREEN, redesignData, reservationCode);
    }

    @Override
    public void logOnboardingScreenView(final int position, final int totalSlides, final String slideId) {
        // The base name combines the onboarding prefix and slide template resources through
        // AnalyticsUtil.
        String baseScreenName = AnalyticsUtil.combineScreenIds(this.getString(R.string.tc_screen_onboarding_prefix),
            this.getString(R.string.tc_screen_onboarding_slide_template));

        // Position is zero-based. Position 0 with 5 slides replaces {CURRENT} with "1" and {TOTAL}
        // with "5"; replace has no effect on a placeholder the template lacks.
        String currentSlide = String.valueOf(position + 1);
        String totalSlidesText = String.valueOf(totalSlides);

        String combinedScreenName = baseScreenName
                                        .replace(PLACEHOLDER_CURRENT_SLIDE, currentSlide)
                                        .replace(PLACEHOLDER_TOTAL_SLIDES, totalSlidesText);

        // The payload carries only the slide id. Going through logScreenView means the current
        // screen id is updated as well.
        GAOnboardingData data = GAOnboardingData.builder().setSlideId(slideId).build();

        this.logScreenView(combinedScreenName, data);
    }

    /**
     * Logs a web view screen with the trip data, adding the content type when given.
     * @param id Screen id to log.
     */
    @Override
    public void logWebView(@NonNull String id, @Nullable String contentType, @Nullable BookingModel bookingModel) {
        Map<String, Object> tripBaseData = getTripBaseData(bookingModel);
        // The content type key is added only when given; otherwise the screen view carries the
        // trip data alone.
        if(contentType != null) {
            tripBaseData.put(DATA_KEY_CONTENT_TYPE, contentType);
        }

        logScreenView(id, tripBaseData);
    }

    /**
     * Logs a screen view with an empty payload.
     * @param id Screen id to log.
     */
    @Override
    public void logScreenView(@NonNull String id) {
        // Passes a new empty map rather than null, so the payload reaching the interactor is a map
        // even when the caller supplies none.
        logScreenView(id, new HashMap<>());
    }

    @Override
    public void logScreenView(@NonNull String id, @NonNull Map<String, Object> payload) {
        // Updated before the build check for the same reason as in the trip screen view method:
        // screen tracking keeps working when nothing is sent.
        updateCurrentScreenId(id);

        if(!BuildHelper.shouldLogToAnalytics()) {
            return;
        }

        //publish screen view with event
        logWithBaseData(EVENT_OPEN_SCREEN, payload);
    }

    @Override
    public void logRecentSearchClicked(int position) {
        // The position goes into the label as given, with no +1, unlike the tab order in
        // logSelectedBookingTab.
        logGenericEvent(EVENT_CATEGORY_BOOKING_PANEL, EVENT_ACTION_RECENT_SEARCH_CLICK, String.valueOf(position));
    }

    @Override
    public void logRecentSearchesCount(int count) {
        // The count is sent as the label text, not as an event value.
        logGenericEvent(EVENT_CATEGORY_BOOKING_PANEL, EVENT_ACTION_RECENT_SEARCH_COUNT, String.valueOf(count));
    }

    @Override
    public void logRecentSearchABTestEvent(String abTestBucket) {
        // The bucket string, such as EVENT_LABEL_AB_TEST_RECENT_SEARCH_ON or _OFF, is the label.
        logGenericEvent(EVENT_CATEGORY_AB_TEST_RECENT_SEARCH, EVENT_ACTION_AB_TEST_RECENT_SEARCH, abTestBucket);
    }

    @Override
    public void logLoginWithEmail(final Map<String, Object> payload) {
        // The two login methods differ only in the label, Email or Facebook; the caller's payload
        // is the base of the event.
        logGenericEventWithPayload(EVENT_CATEGORY_MY_ACCOUNT, EVENT_ACTION_LOGIN, EMAIL, payload);
    }

    @Override
    public void logLoginWithFacebook(final Map<String, Object> payload) {
        logGenericEventWithPayload(EVENT_CATEGORY_MY_ACCOUNT, EVENT_ACTION_LOGIN, FACEBOOK, payload);
    }

    @Override
    public void logEditMyProfile(boolean valuesChanged) {
        // The label records whether any profile value changed when the user pressed Done.
        logGenericEvent(EVENT_CATEGORY_MY_ACCOUNT, EVENT_ACTION_DONE, valuesChanged ? EVENT_LABEL_EDITED : EVENT_LABEL_NOT_EDITED);
    }

    @Override
    public void logInviteCoPaxEvent(final BookingModel bookingModel) {
        // No label; the trip data carries the trip the invite belongs to.
        logGenericEventWithPayload(EVENT_CATEGORY_TRIP, EVENT_ACTION_INVITE_CO_PAX, EVENT_LABEL_NO_LABEL, getTripBaseData(bookingModel));
    }

    @Override
    public void logAnalyticsUiModelEvent(@Nullable AnalyticsUiModel analyticsUiModel) {
        // A null model sends nothing; otherwise its category, action and label are sent with no
        // payload.
        if(analyticsUiModel == null) {
            return;
        }

        logGenericEvent(analyticsUiModel.getCategory(),
            analyticsUiModel.getAction(),
            analyticsUiModel.getLabel());
    }

    @Override
    public void logProvidedAnalyticsData(@NonNull final String analyticsJson) {
        // Without a reservation code the data takes the base path and gets no redesign flag.
        this.logProvidedAnalyticsData(analyticsJson, null, false);
    }

    @Override
    public void logProvidedAnalyticsData(@NonNull final String analyticsJson,
                                         @Nullable final String reservationCode,
                                         boolean isRedesign) {
        Map<String, Object> analyticsObject;
        try {
            // The TypeToken gives Gson a Map<String, Object> target. Malformed JSON throws
            // JsonSyntaxException, which is logged to Timber and ends the call with nothing sent.
            analyticsObject = this.gson.fromJson(analyticsJson, new TypeToken<Map<String, Object>>(){}.getType());
        } catch (JsonSyntaxException e) {
            Timber.e(e, "Failed to deserialize the provided Analytics Object.");
            return;
        }

        // Gson can return null, for example on empty input; in that case nothing is sent.
        if(analyticsObject != null) {
            // The data provider's currency code is set as the ecommerce currency on top of the
            // provided keys.
            String currencyCode = this.dataProvider.getCurrencyCode();
            GAProvidedAnalyticsData data = new GAProvidedAnalyticsData.Builder(analyticsObject)
                .setEcommerceCurrencyCode(currencyCode)
                .build();
            // With a reservation code the payload takes the trip path and carries the given
            // redesign flag. Without one it is sent as plain base data with no redesign flag added.
            if(reservationCode != null) {
                GATripRedesignData redesignData = new GATripRedesignData.Builder(data).setRedesign(isRedesign).build();
                logWithTripData(EVENT_GENERIC_GA, redesignData, reservationCode);
            } else {
                logWithBaseData(EVENT_GENERIC_GA, data);
            }
        }
    }

    @Override
    public void logError(String errorName) {
        // Error events, like screen views, are skipped when the build says not to log. Most other
        // event methods here have no such check.
        if(!BuildHelper.shouldLogToAnalytics()) {
            return;
        }

        logGenericEvent(EVENT_CATEGORY_ERROR, errorName, EVENT_LABEL_NO_LABEL);
    }

    @Override
    public void logTripError(String errorName, @Nullable final BookingModel bookingModel) {
        if(!BuildHelper.shouldLogToAnalytics()) {
            return;
        }

        // Same as logError with the trip data added as payload.
        logGenericEventWithPayload(EVENT_CATEGORY_ERROR, errorName, EVENT_LABEL_NO_LABEL, getTripBaseData(bookingModel));
    }

    private void updateCurrentScreenId(String screenId) {
        // The data provider keeps the current and previous screen ids that the getters below read
        // back.
        this.dataProvider.updateCurrentScreenId(screenId);
    }

    @Override
    public String getCurrentScreenId() {
        return this.dataProvider.getCurrentScreenId();
    }

    /**
     * Returns the previous screen ID.
     */
    @Override
    public String getPreviousScreenId() {
        return this.dataProvider.getPreviousScreenId();
    }

    @Override
    public void setAppState(AppState appState) {
        // The state must be stored before stitching, because the profile lookup reads it. A null
        // state finds no profile, so nothing is stitched.
        this.appState = appState;
        stitchProfile(getAuthenticatedUserProfile());
    }

    @Override
    public void stitchProfile(@Nullable ProfileModel profileModel) {
        // Stitching needs a profile with a membership id while the device is online. In any other
        // case the call does nothing, and nothing here tries again later.
        if (profileModel != null && profileModel.getMembershipId() != null && this.dataProvider.isOnline()) {
            bravirexController.setCanonicalId(profileModel.getMembershipId());
        }
    }

    @Nullable
    private ProfileModel getAuthenticatedUserProfile() {
        // Returns the profile only while the user is authenticated and the whole chain from app
        // state to profile is non-null; otherwise null.
        if (this.dataProvider.isUserAuthenticated()
            && this.appState != null
            && this.appState.getAccountPageModel() != null
            && this.appState.getAccountPageModel().getProfileModel() != null) {

            return this.appState.getAccountPageModel().getProfileModel();
        }
        return null;
    }

    @Override
    public void logLastMinuteSalesSearch(Set<String> airportCodes) {
        // The airport codes are joined with commas in the set's iteration order.
        logGenericEvent(EVENT_CATEGORY_TRAVEL, EVENT_ACTION_SEARCH, TextUtils.join(COMMA_SEPARATOR, airportCodes));
    }

    @Override
    public void logLocalNotificationPressed(NotificationModel.NotificationType type) {
        // The notification type's toString value becomes the label.
        logGenericEvent(EVENT_CATEGORY_NOTIFICATION, EVENT_ACTION_NOTIFICATION_SCHEDULED_LOCAL, type.toString());
    }

    @Override
    public void logPushNotificationReceived(@Nullable final PushNotificationMessageModel.PushNotificationAnalyticsModel analyticsModel) {
        // For this model type an empty or missing trigger type sends nothing. The Urban Airship
        // variants below only check for a null model.
        if (analyticsModel == null || TextUtils.isEmpty(analyticsModel.getPCUserTriggerType())) {
            return;
        }

        logGenericEventWithPayload(EVENT_CATEGORY_NOTIFICATION, EVENT_ACTION_NOTIFICATION_RECEIVED,
            analyticsModel.getPCUserTriggerType(),
            new GAPushNotificationData.Builder().pushAnalyticsModel(analyticsModel).build());
    }

    @Override
    public void logPushNotificationReceived(@Nullable final UrbanAirshipPushNotificationModel
                                                urbanAirshipPushNotificationModel) {
        if (urbanAirshipPushNotificationModel == null) {
            return;
        }

        // The trigger type is used as the label whatever its value, including empty or null.
        logGenericEventWithPayload(EVENT_CATEGORY_NOTIFICATION, EVENT_ACTION_NOTIFICATION_RECEIVED,
            urbanAirshipPushNotificationModel.getUserTriggerType(),
            new GAPushNotificationData.Builder().urbanAirshipPushNotificationModel(urbanAirshipPushNotificationModel).build());
    }

    @Override
    public void logPushNotificationPressed(@Nullable final PushNotificationMessageModel.PushNotificationAnalyticsModel analyticsModel, boolean isInApp) {
        if (analyticsModel == null || TextUtils.isEmpty(analyticsModel.getPCUserTriggerType())) {
            return;
        }

        // The action is inAPP when the push was pressed inside the app, outsideAPP otherwise; the
        // payload is built from the same model as for a received push.
        logGenericEventWithPayload(EVENT_CATEGORY_NOTIFICATION, isInApp ? EVENT_ACTION_NOTIFICATION_IN_APP
                : EVENT_ACTION_NOTIFICATION_OUTSIDE_APP, analyticsModel.getPCUserTriggerType(),
            new GAPushNotificationData.Builder().pushAnalyticsModel(analyticsModel).build());
    }

    @Override
    public void logPushNotificationPressed(@Nullable final UrbanAirshipPushNotificationModel
                                               urbanAirshipPushNotificationModel, boolean isInApp) {
        if (urbanAirshipPushNotificationModel == null) {
            return;
        }

        logGenericEventWithPayload(EVENT_CATEGORY_NOTIFICATION, isInApp ? EVENT_ACTION_NOTIFICATION_IN_APP
                : EVENT_ACTION_NOTIFICATION_OUTSIDE_APP, urbanAirshipPushNotificationModel.getUserTriggerType(),
            new GAPushNotificationData.Builder().urbanAirshipPushNotificationModel(urbanAirshipPushNotificationModel).build());
    }

    @Override
    public void logForcedUpdate(boolean doUpdate, boolean isBlocker) {
        // Four outcomes: Accept or Dismiss as action by doUpdate, Blocker or Warning as label by
        // isBlocker. Accepting a blocking update gives action Accept, label Blocker.
        logGenericEvent(DATA_KEY_FORCED_UPDATE_CATEGORY, doUpdate ? DATA_KEY_FORCED_UPDATE_ACTION_ACCEPT :
            DATA_KEY_FORCED_UPDATE_ACTION_DISMISS,
            isBlocker ? DATA_KEY_FORCED_UPDATE_LABEL_BLOCKER : DATA_KEY_FORCED_UPDATE_LABEL_WARNING);
    }

    /**
     * The simplest builder: no payload, no trip data, sent as GAevent.
     */
    private void logGenericEvent(String category, String action, String label) {
        GAEvent.Builder builder = new GAEvent.Builder();
        GAEvent event = builder.setCategory(category).setAction(action).setLabel(label).build();
        logWithBaseData(EVENT_GENERIC_GA, event);
    }

    /**
     * Trip variant: always marks the event redesign=true and sends the reservation code alongside.
     */
    private void logGenericTripEvent(@NonNull String reservationCode, String category, String action, String label) {
        // The event is built first and then wrapped so the redesign flag is added on top of its
        // category, action and label.
        GAEvent.Builder builder = new GAEvent.Builder();
        GAEvent baseEvent = builder.setCategory(category).setAction(action).setLabel(label).build();
        GATripRedesignData event = new GATripRedesignData.Builder(baseEvent).setRedesign(true).build();
        logWithTripData(EVENT_GENERIC_GA, event, reservationCode);
    }

    private void logGenericEventWithPayload(String category, @Nullable String action, @Nullable String label, Map<String, Object> payload) {
        // The builder starts from the given payload, so category, action and label are added to
        // the caller's keys.
        final GAEvent.Builder builder = new GAEvent.Builder(payload);
        final GAEvent event = builder.setCategory(category).setAction(action).setLabel(label).build();
        logWithBaseData(EVENT_GENERIC_GA, event);
    }

    private void logGenericTripEventWithPayload(@NonNull String reservationCode, String category, String action, String label, Map<String, Object> payload) {
        // Same as logGenericEventWithPayload but wrapped with redesign true and sent with the
        // reservation code through logWithTripData.
        final GAEvent.Builder builder = new GAEvent.Builder(payload);
        final GAEvent baseEvent = builder.setCategory(category).setAction(action).setLabel(label).build();
        final GATripRedesignData event = new GATripRedesignData.Builder(baseEvent).setRedesign(true).build();
        logWithTripData(EVENT_GENERIC_GA, event, reservationCode);
    }

    private void logGenericEventWithValueAndPayload(String category, @Nullable String action, @Nullable String label, long value, Map<String, Object> data) {
        // The only path that sends GAeventValue; the value is set beside category, action and
        // label.
        final GAEvent.Builder builder = new GAEvent.Builder(data);
        final GAEvent event = builder.setCategory(category).setAction(action).setLabel(label).setValue(value).build();
        logWithBaseData(EVENT_GENERIC_GA_WITH_VALUE, event);
    }

    @Override
    public void logRateAppAction(boolean loveIt, String label) {
        // The action depends on which branch the user took: love it leads to rate app, don't like
        // it leads to send feedback.
        logGenericEvent(EVENT_CATEGORY_RATING, loveIt ? EVENT_ACTION_LOVE_IT_RATE : EVENT_ACTION_DONT_LIKE_SEND_FEEDBACK, label);
    }

    @Override
    public void logRateAppNotNow(boolean loveIt, String label) {
        // Not now after the second prompt, split by love it or don't like it.
        logGenericEvent(EVENT_CATEGORY_RATING, loveIt ? EVENT_ACTION_LOVE_IT_REMIND : EVENT_ACTION_DONT_LIKE_REMIND, label);
    }

    @Override
    public void logRateAppNotNowFirstDialog(String label) {
        logGenericEvent(EVENT_CATEGORY_RATING, EVENT_ACTION_REMIND, label);
    }

    @Override
    public void logRateAppNeverAgain(boolean loveIt, String label) {
        // Don't ask again, split the same way.
        logGenericEvent(EVENT_CATEGORY_RATING, loveIt ? EVENT_ACTION_LOVE_IT_DONT_ASK : EVENT_ACTION_DONT_LIKE_DONT_ASK, label);
    }

    //    ---------------------------- Tracking Events ----------------------------
    @Override
    public void logFilteredHolidayPlannerSchedule(@Nullable BookingModel model, HolidayPlannerFilterViewModel filterViewModel, @Nullable List<HolidayPlannerFilterViewModel> filterViewModels, @Nullable HolidayPlannerDayModel dayModel) {
        // The label is the filter just toggled, while the payload's activeFilter lists every
        // filter now checked.
        logGenericEventWithPayload(EVENT_CATEGORY_HOTEL_ACTIVITY_FILTER,
            EVENT_ACTION_HOTEL_ACTIVITY_CHECK,
            filterViewModel.getFilterName(),
            getBaseHolidayPlannerTripData(model, filterViewModels, dayModel));
    }

    @Override
    public void logSelectedHolidayPlannerDay(@Nullable BookingModel model, @Nullable List<HolidayPlannerFilterViewModel> filterViewModels, HolidayPlannerDayModel dayModel) {
        // The label is the day offset from today as a string. A missing day or date leaves it null
        // and no event is sent.
        String label = null;
        if(dayModel != null && dayModel.getDate() != null) {
            int daysToGo = DateUtil.daysBetween(new Date(), dayModel.getDate());
            label = String.valueOf(daysToGo);
        }

        if(label != null) {
            logGenericEventWithPayload(EVENT_CATEGORY_HOTEL_ACTIVITY_CAROUSEL,
                EVENT_ACTION_HOTEL_ACTIVITY_CLICK,
                label,
                getBaseHolidayPlannerTripData(model, filterViewModels, dayModel));
        }
    }

    @Override
    public void logHolidayPlannerBookButton(@NonNull String screenId, @Nullable BookingModel model,
                                            @Nullable List<HolidayPlannerFilterViewModel> filterViewModels,
                                            HolidayPlannerDayModel dayModel) {
        // Sent as a screen view, not an event, with the holiday planner trip data as payload.
        Map<String, Object> data = getBaseHolidayPlannerTripData(model, filterViewModels, dayModel);
        logScreenView(screenId, data);
    }

    @Override
    public void logExplorePOI(@Nullable BookingModel model, String poiName, String poiCategory) {
        Map<String, Object> data = getTripBaseData(model);
        // Adds the POI keys to the trip data. The label joins category and name with a colon:
        // category Food and name Cafe give "Food:Cafe".
        data.put(DATA_KEY_POI_NAME, poiName);
        data.put(DATA_KEY_POI_CATEGORY, poiCategory);

        logGenericEventWithPayload(EVENT_CATEGORY_TRIP,
            EVENT_ACTION_EXPLORE_POI,
            String.format("%s:%s", poiCategory, poiName),
            data);
    }

    @Override
    public void logOfflineDownload(@Nullable final BookingModel bookingModel, @Nullable final List<AccommodationModel> accommodations) {
        // Resort codes come back as a set, so their order in the label follows the set's iteration
        // order.
        Set<String> bookingPooledTripResortCodes = AnalyticsUtil.getResortCodes(accommodations);
        List<String> list = new ArrayList<>(bookingPooledTripResortCodes);
        logGenericEventWithPayload(EVENT_CATEGORY_TRIP, EVENT_ACTION_DOWNLOAD_BOOKING, Util.joinStringList(list, COMMA_SEPARATOR),
            getTripBaseData(bookingModel));
    }

    // SOCIAL LOGGING
    @Override
    public void logTripViewSocialShare(@Nullable final BookingModel model) {
        logGenericEventWithPayload(EVENT_CATEGORY_SOCIAL_SHARING,
            EVENT_ACTION_TRIPVIEW_ATTENTION_SHARE,
            EVENT_LABEL_SOCIAL_SHARING,
            getTripBaseData(model));
    }

    @Override
    public void logHotelLinkSocialShare(@Nullable final BookingModel model) {
        logGenericEventWithPayload(EVENT_CATEGORY_SOCIAL_SHARING,
            EVENT_ACTION_HOTEL_CARD_ATTENTION_SHARE,
            EVENT_LABEL_SOCIAL_SHARING,
            getTripBaseData(model));
    }

    @Override
    public void logSeatingChangeBooking(@Nullable BookingModel model, FlightCardSeatingViewModel viewModel) {
        // The label is Out flight or Home flight, chosen by the seating view model.
        String label = viewModel.isOutFlight() ? EVENT_LABEL_OUT_FLIGHT : EVENT_LABEL_HOME_FLIGHT;
        logGenericEventWithPayload(EVENT_CATEGORY_TRIP, EVENT_ACTION_SEATING_CHANGE, label, getTripBaseData(model));
    }

    @Override
    public void logChecklistAddItem(BookingModel model) {
        // Every checklist event uses "Not Used" as its label; the action alone tells add, remove,
        // edit, check, uncheck and completed apart.
        logGenericEventWithPayload(EVENT_CATEGORY_CHECKLIST, EVENT_ACTION_CHECKLIST_ADD, EVENT_ACTION_CHECKLIST_NOT_USED, getTripBaseData(model));
    }

    @Override
    public void logChecklistRemoveItem(BookingModel model) {
        logGenericEventWithPayload(EVENT_CATEGORY_CHECKLIST, EVENT_ACTION_CHECKLIST_REMOVE, EVENT_ACTION_CHECKLIST_NOT_USED, getTripBaseData(model));
    }

    @Override
    public void logChecklistEditItem(BookingModel model) {
        logGenericEventWithPayload(EVENT_CATEGORY_CHECKLIST, EVENT_ACTION_CHECKLIST_EDIT, EVENT_ACTION_CHECKLIST_NOT_USED, getTripBaseData(model));
    }

    @Override
    public void logChecklistCheckItemProperty(BookingModel model, boolean isChecked) {
        // The action follows the new checked state: Check or Uncheck.
        logGenericEventWithPayload(EVENT_CATEGORY_CHECKLIST, isChecked ? EVENT_ACTION_CHECKLIST_CHECK : EVENT_ACTION_CHECKLIST_UNCHECK, EVENT_ACTION_CHECKLIST_NOT_USED, getTripBaseData(model));
    }

    @Override
    public void logChecklistCompleted(BookingModel model) {
        logGenericEventWithPayload(EVENT_CATEGORY_CHECKLIST, EVENT_ACTION_CHECKLIST_COMPLETED, EVENT_ACTION_CHECKLIST_NOT_USED, getTripBaseData(model));
    }

    @Override
    public void logClimateGuideMonthSelected(String date) {
        // The date string is sent as given as the label, with no parsing or formatting here.
        logGenericEvent(EVENT_CATEGORY_CLIMATE_GUIDE, EVENT_ACTION_CG_MONTH_SELECTOR, date);
    }

    @Override
    public void logTimingBoardingPassDeliverySuccess(long timeMillis, BookingModel model) {
        logTimingBoardingPassDelivery(EVENT_ACTION_TIMINGS_BOARDINGPASS_SUCCESS, timeMillis, model);
    }

    @Override
    public void logTimingBoardingPassDeliveryFailed(long timeMillis, boolean isTimeout, BookingModel model) {
        String action = isTimeout ? EVENT_ACTION_TIMINGS_BOARDINGPASS_FAILED_TIMED_OUT
            : EVENT_ACTION_TIMINGS_BOARDINGPASS_FAILED_COULD_NOT_LOAD;

        logTimingBoardingPassDelivery(action, timeMillis, model);
    }

    private void logTimingBoardingPassDelivery(String action, long timeMillis, BookingModel model) {
        // toSeconds truncates: 2500 ms gives value 2. The label keeps the full millisecond figure,
        // "2500".
        long timeSeconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis);

        logGenericEventWithValueAndPayload(EVENT_CATEGORY_TIMINGS_BOARDINGPASS, action, String.valueOf(timeMillis), timeSeconds, getTripBaseData(model));
    }

    @Override
    public void logGallerySetMainImage(int imageIndex, String resortCode) {
        // The image index is sent as the action text and the resort code as the label.
        logGenericEvent(EVENT_CATEGORY_GALLERY, String.valueOf(imageIndex), resortCode);
    }

    @Override
    public void logDeleteHotelWishlist(String label) {
        // The caller's label is sent under Wishlist / Remove.
        logGenericEvent(EVENT_CATEGORY_WISHLIST, EVENT_ACTION_WISHLIST_REMOVE, label);
    }

    @Override
    public void logSelectDestinationTileItem(@NonNull BookingModel bookingModel,
                                             @NonNull String tripResortCode,
                                             String id,
                                             int itemPosition) {
        // Trip data plus the resort code, then merged with the item id and position. The position
        // is sent as given, with no +1.
        GATripData baseData = getTripBaseData(bookingModel, tripResortCode);
        GATripDestinationData destinationData = new GATripDestinationData.Builder()
            .setDestinationItemId(id)
            .setDestinationItemOrder(itemPosition)
            .build();
        baseData.putAll(destinationData);

        logGenericEventWithPayload(EVENT_CATEGORY_DESTINATION,
            EVENT_ACTION_DESTINATION_TILE_CLICK,
            id,
            baseData);
    }

    @Override
    public void logSelectDestinationTabItem(@NonNull BookingModel bookingModel,
                                            @NonNull String tripResortCode,
                                            String id,
                                            int itemPosition) {
        // Identical to logSelectDestinationTileItem except for the action, Tab instead of Tile.
        GATripData baseData = getTripBaseData(bookingModel, tripResortCode);
        GATripDestinationData destinationData = new GATripDestinationData.Builder()
            .setDestinationItemId(id)
            .setDestinationItemOrder(itemPosition)
            .build();
        baseData.putAll(destinationData);

        logGenericEventWithPayload(EVENT_CATEGORY_DESTINATION,
            EVENT_ACTION_DESTINATION_TAB_CLICK,
            id,
            baseData);
    }

    @Override
    public void logFreeTextSearchEvent(@NonNull AnalyticsUiModel analyticsUiModel, String searchPhrase) {
        Map<String, Object> payload = new HashMap<>();
        // The phrase is put even when null. The screen view variant below adds it only when
        // non-null.
        payload.put(DATA_KEY_CURRENT_SEARCH_PHRASE, searchPhrase);

        logGenericEventWithPayload(analyticsUiModel.getCategory(),
            analyticsUiModel.getAction(),
            analyticsUiModel.getLabel(),
            payload);
    }

    @Override
    public void logFreeTextSearchScreenView(@NonNull String id, @Nullable String searchPhrase) {
        Map<String, Object> payload = new HashMap<>();
        if(searchPhrase != null) {
            payload.put(DATA_KEY_CURRENT_SEARCH_PHRASE, searchPhrase);
        }

        // Sent as a screen view, so the current screen id is updated too.
        logScreenView(id, payload);
    }

    @Override
    public void logFreeTextSearchTab(@NonNull String label, String searchPhrase) {
        Map<String, Object> payload = new HashMap<>();
        // The label is chosen by the caller; the category and action are fixed to free text search
        // and Tab.
        payload.put(DATA_KEY_CURRENT_SEARCH_PHRASE, searchPhrase);

        logGenericEventWithPayload(EVENT_CATEGORY_FREE_TEXT_SEARCH,
            EVENT_ACTION_FREE_TEXT_SEARCH,
            label,
            payload);
    }

    @Override
    public void logFeedbackSubmit(@Nullable String feedback) {
        Map<String, Object> payload = new HashMap<>();
        if(feedback != null) {
            // The reason key is added only when feedback text exists; otherwise the payload is
            // empty.
            payload.put(DATA_KEY_REASON, feedback);
        }

        logGenericEventWithPayload(EVENT_CATEGORY_FEEDBACK,
            EVENT_ACTION_FEEDBACK,
            EVENT_LABEL_FEEDBACK_SEND,
            payload);
    }

    @Override
    public void logFeedbackNotAppRelated(@Nullable String feedback) {
        Map<String, Object> payload = new HashMap<>();
        if(feedback != null) {
            payload.put(DATA_KEY_REASON, feedback);
        }

        // Same as logFeedbackSubmit except for the label.
        logGenericEventWithPayload(EVENT_CATEGORY_FEEDBACK,
            EVENT_ACTION_FEEDBACK,
            EVENT_LABEL_FEEDBACK_NOT_APP_RELATED,
            payload);
    }

    @Override
    public void logSneakPeekTripViewBackButtonPressed(@NonNull final String reservationCode) {
        // Every sneak peek event uses logGenericTripEvent, so each is sent with redesign true and
        // the reservation code. The category text is fixed; the action and label differ per
        // method.
        logGenericTripEvent(reservationCode, "Sneak peek Trip view Redesign", "Back Button", "Current version: New");
    }

    @Override
    public void logSneakPeekTripViewLeaveFeedback(@NonNull final String reservationCode) {
        logGenericTripEvent(reservationCode, "Sneak peek Trip view Redesign", "Leave Feedback", "Current version: New");
    }

    @Override
    public void logSneakPeekTripViewSwitchToNew(@NonNull final String reservationCode) {
        logGenericTripEvent(reservationCode, "Sneak peek Trip view Redesign", "Change to new", "Current version: Old");
    }

    @Override
    public void logSneakPeekTripViewSwitchToOld(@NonNull final String reservationCode) {
        logGenericTripEvent(reservationCode, "Sneak peek Trip view Redesign", "Change to old", "Current version: New");
    }

    @Override
    public Unit logSneakPeekTripViewSwitchStayOnNew(@NonNull final String reservationCode) {
        // Returns Unit.INSTANCE, matching a Kotlin function that returns Unit; the event itself is
        // sent just like in the void variants.
        logGenericTripEvent(reservationCode, "Sneak peek Trip view Redesign", "No change Button", "Current version: New");
        return Unit.INSTANCE;
    }

    @Override
    public Unit logSneakPeekTripViewSwitchStayOnOld(@NonNull final String reservationCode) {
        logGenericTripEvent(reservationCode, "Sneak peek Trip view Redesign", "No change Button", "Current version: Old");
        return Unit.INSTANCE;
    }

    @Override
    public void logSelectedBookingTab(@NonNull Analytics analytics, int tabPosition, @NonNull String reservationCode) {
        // The tab order is one-based: position 0 gives order 1. The tab name is the analytics
        // label.
        GATripTabData tabData = new GATripTabData.Builder()
            .setTabName(analytics.getLabel())
            .setTabOrder(tabPosition+1)
            .build();
        // Category, action and label come from the Analytics model, and the tab keys form the
        // payload of a redesign-true trip event.
        logGenericTripEventWithPayload(reservationCode, analytics.getCategory(), analytics.getAction(), analytics.getLabel(), tabData);
    }

    @Override
    public Unit logTripCardExpandEvent(String reservationCode, GAExpandData gaExpandData) {
        // Category, action and label all come from the expand data.
        logGenericTripEvent(reservationCode, gaExpandData.getCategory(), gaExpandData.getAction(), gaExpandData.getLabel());
        return Unit.INSTANCE;
    }

    @Override
    public Unit logTripCardBookSeatingClickEvent(String reservationCode, GATripAncillariesData gaTripAncillariesData) {
        // The ancillaries data's id is sent as the label.
        logGenericTripEvent(reservationCode, gaTripAncillariesData.getCategory(), gaTripAncillariesData.getAction(), gaTripAncillariesData.getId());
        return Unit.INSTANCE;
    }

    @Override
    public Unit logTripPaymentCardPayAction(String reservationCode) {
        // Here the EVENT_CATEGORY_TRIP_VIEW_PAYMENT_* constants serve as action and label:
        // category "Trip view", action "Payment Button Clicks", label "Payment".
        logGenericTripEvent(reservationCode, EVENT_CATEGORY_TRIP_VIEW, EVENT_CATEGORY_TRIP_VIEW_PAYMENT_CLICK_ACTION, EVENT_CATEGORY_TRIP_VIEW_PAYMENT_LABEL);
        return Unit.INSTANCE;
    }

    @Override
    public Unit logTripPaymentCardLinkClick(String reservationCode) {
        // Same as logTripPaymentCardPayAction but with action "Payment Detail Clicks".
        logGenericTripEvent(reservationCode, EVENT_CATEGORY_TRIP_VIEW, EVENT_CATEGORY_TRIP_VIEW_PAYMENT_DETAILS_CLICK, EVENT_CATEGORY_TRIP_VIEW_PAYMENT_LABEL);
        return Unit.INSTANCE;
    }
}
