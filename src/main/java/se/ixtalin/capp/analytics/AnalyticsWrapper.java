/*
 * Declares the analytics calls the app makes: screen and web view logging, and events for trips,
 * search, checklists, notifications, promotions, app rating and excursions. It also declares
 * builders of base data that such events can carry. The interface holds no behaviour; each
 * implementation decides how a call is recorded. Nullability annotations state which booking,
 * filter and day arguments callers may leave out.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HolidayPlannerDayModel;
import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capi.models.push.PushNotificationMessageModel;
import se.ixtalin.capp.models.appstate.AppState;
import se.ixtalin.capp.models.business.notification.UrbanAirshipPushNotificationModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPassengerUiModel;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.presentation.model.analytics.Analytics;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel;
import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;

public interface AnalyticsWrapper {

    String getCurrentScreenId();

    String getPreviousScreenId();

    String getString(@StringRes int resourceId);

    void loadContainer();

    void refreshContainer();

    void setAppState(AppState appState);

    void stitchProfile(ProfileModel profile);

    /**
     * The map variant attaches extra key/value data to the screen view. Both arguments are
     * non-null, so a caller with nothing to add passes an empty map rather than null.
     */
    void logScreenView(@NonNull String name, @NonNull Map<String, Object> additionalData);

    void logScreenView(@NonNull String name);

    /**
     * screenId is required; contentType and booking may be null.
     */
    void logWebView(@NonNull String screenId, @Nullable String contentType, @Nullable BookingModel bookingModel);

    void logLocalNotificationPressed(NotificationModel.NotificationType type);

    void logError(String errorName);

    /**
     * The booking may be null here and in most trip events below, so these calls can be made when
     * no booking is loaded.
     */
    void logTripError(String errorName, @Nullable BookingModel bookingModel);

    void logContactInfoScreenView(String contactInfoTitle, Boolean isExpanded, @Nullable BookingModel bookingModel);

    /**
     * position and totalSlides report a slide relative to the whole set, alongside its id.
     */
    void logOnboardingScreenView(int position, int totalSlides, String slideId);

    void logDestinationCardEvent(String resortCode, boolean isExpanded, @Nullable BookingModel bookingModel);

    void logHotelCardEvent(String resortCode, boolean isExpanded, @Nullable BookingModel bookingModel);

    void logPaymentCardEvent(boolean isExpanded, String paymentTerm, @Nullable BookingModel bookingModel);

    void logTripScreenView(@NonNull String screenId, @Nullable BookingModel bookingModel);

    /**
     * This overload identifies the trip by reservation code and a redesign flag instead of a
     * BookingModel.
     */
    void logTripScreenView(@NonNull String screenId, @NonNull String reservationCode, boolean isRedesign);

    /**
     * Both the booking and the accommodation list may be null.
     */
    void logOfflineDownload(@Nullable BookingModel bookingModel, @Nullable List<AccommodationModel> accommodations);

    void logEditMyProfile(boolean valuesChanged);

    void logFeedbackSubmit(@Nullable String feedback);

    void logFeedbackNotAppRelated(@Nullable String feedback);

    void logForcedUpdate(boolean doUpdate, boolean isBlocker);

    /**
     * Both timing calls take the duration as a long, and only the failure variant also reports
     * whether it was a timeout. The booking here carries no nullable mark.
     */
    void logTimingBoardingPassDeliveryFailed(long duration, boolean isTimeout, BookingModel bookingModel);

    void logTimingBoardingPassDeliverySuccess(long duration, BookingModel bookingModel);

    void logClimateGuideMonthSelected(String month);

    /**
     * The holiday planner calls share a nullable booking and filter list. The day is marked
     * nullable only in logFilteredHolidayPlannerSchedule.
     */
    void logHolidayPlannerBookButton(@NonNull String screenId, @Nullable BookingModel bookingModel, @Nullable List<HolidayPlannerFilterViewModel> filters, HolidayPlannerDayModel day);

    void logSelectedHolidayPlannerDay(@Nullable BookingModel bookingModel, @Nullable List<HolidayPlannerFilterViewModel> filters, HolidayPlannerDayModel day);

    void logFilteredHolidayPlannerSchedule(@Nullable BookingModel bookingModel, HolidayPlannerFilterViewModel filterViewModel, @Nullable List<HolidayPlannerFilterViewModel> filters, @Nullable HolidayPlannerDayModel day);

    /**
     * Both login events take a map of extra data built by the caller.
     */
    void logLoginWithEmail(Map<String, Object> additionalData);

    void logLoginWithFacebook(Map<String, Object> additionalData);

    void logTripViewSocialShare(@Nullable BookingModel bookingModel);

    void logHotelLinkSocialShare(@Nullable BookingModel bookingModel);

    void logDeleteHotelWishlist(String label);

    void logInviteCoPaxEvent(BookingModel bookingModel);

    void logSeatingChangeBooking(@Nullable BookingModel bookingModel, FlightCardSeatingViewModel itemViewModel);

    /**
     * The short overload carries only the JSON. The long one adds an optional reservation code and
     * a redesign flag.
     */
    void logProvidedAnalyticsData(@NonNull String analyticsJson, @Nullable String reservationCode, boolean isRedesign);

    void logProvidedAnalyticsData(@NonNull String analyticsJson);

    /**
     * The recent search events carry only a count, a variant name or a list position.
     */
    void logRecentSearchesCount(int size);

    void logRecentSearchABTestEvent(String variant);

    void logRecentSearchClicked(int positionInList);

    /**
     * Tile and tab selections require the booking and the trip resort code, unlike most trip
     * events.
     */
    void logSelectDestinationTileItem(@NonNull BookingModel bookingModel, @NonNull String tripResortCode, String id, int positionInList);

    void logSelectDestinationTabItem(@NonNull BookingModel bookingModel, @NonNull String tripResortCode, String id, int positionInList);

    void logLastMinuteSalesSearch(Set<String> airportCodes);

    void logFreeTextSearchEvent(@NonNull AnalyticsUiModel uiModel, String searchPhrase);

    void logFreeTextSearchTab(@NonNull String label, String searchPhrase);

    void logFreeTextSearchScreenView(@NonNull String screenName, @Nullable String searchPhrase);

    void logChecklistCompleted(BookingModel bookingModel);

    void logChecklistEditItem(BookingModel bookingModel);

    void logChecklistAddItem(BookingModel bookingModel);

    void logChecklistRemoveItem(BookingModel bookingModel);

    void logChecklistCheckItemProperty(BookingModel bookingModel, boolean isChecked);

    void logExplorePOI(BookingModel bookingModel, String poiName, String poiCategory);

    /**
     * Returning kotlin Unit rather than void lets the call be the last expression of a Kotlin
     * lambda that must return Unit.
     */
    Unit logTripCardExpandEvent(String reservationCode, GAExpandData expandData);

    Unit logTripCardBookSeatingClickEvent(String reservationCode, GATripAncillariesData ancillariesData);

    Unit logTripPaymentCardPayAction(String reservationCode);

    Unit logTripPaymentCardLinkClick(String reservationCode);

    /**
     * Sneak-peek events are keyed only by reservation code. Two of them return Unit and the rest
     * return void.
     */
    void logSneakPeekTripViewBackButtonPressed(@NonNull String reservationCode);

    void logSneakPeekTripViewLeaveFeedback(@NonNull String reservationCode);

    void logSneakPeekTripViewSwitchToNew(@NonNull String reservationCode);

    Unit logSneakPeekTripViewSwitchStayOnNew(@NonNull String reservationCode);

    void logSneakPeekTripViewSwitchToOld(@NonNull String reservationCode);

    Unit logSneakPeekTripViewSwitchStayOnOld(@NonNull String reservationCode);

    void logPromotionImpressions(List<AbstractPersonalizedPromotionModel> analyticsModelList);

    void logPromotionClickedEvent(AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel analyticsModel, int position);

    /**
     * Each push notification event is overloaded for two model types, and both forms accept null.
     */
    void logPushNotificationReceived(@Nullable PushNotificationMessageModel.PushNotificationAnalyticsModel analyticsModel);

    void logPushNotificationReceived(@Nullable UrbanAirshipPushNotificationModel analyticsModel);

    void logPushNotificationPressed(@Nullable PushNotificationMessageModel.PushNotificationAnalyticsModel analyticsModel, boolean isInApp);

    void logPushNotificationPressed(@Nullable UrbanAirshipPushNotificationModel analyticsModel, boolean isInApp);

    /**
     * Tab selection requires the analytics model and the reservation code, along with the tab
     * position.
     */
    void logSelectedBookingTab(@NonNull Analytics analyticsModel, int tabPosition, @NonNull String reservationCode);

    /**
     * The rate-app calls pair a loveIt flag with a label; the first-dialog variant takes the label
     * alone.
     */
    void logRateAppAction(boolean loveIt, String label);

    void logRateAppNeverAgain(boolean loveIt, String label);

    void logRateAppNotNow(boolean loveIt, String label);

    void logRateAppNotNowFirstDialog(String label);

    /**
     * The get methods from here on return data rather than log it, and are marked non-null, so
     * callers need no null check on the result.
     */
    @NonNull
    Map<String, Object> getTripBaseDataWithExcursionProduct(String excursionProductName, @Nullable BookingModel bookingModel);

    @NonNull
    Map<String, Object> getBaseHolidayPlannerTripData(@Nullable BookingModel bookingModel, @Nullable List<HolidayPlannerFilterViewModel> filter, @Nullable HolidayPlannerDayModel day);

    /**
     * Both overloads return GATripData; the shorter one takes no trip resort code.
     */
    @NonNull
    GATripData getTripBaseData(@Nullable BookingModel bookingModel, @Nullable String tripResortCode);

    @NonNull
    GATripData getTripBaseData(@Nullable BookingModel bookingModel);

    @NonNull
    Map<String, Object> getExcursionBaseData(@Nullable String excursionName, @Nullable String excursionId, @Nullable BookingModel bookingModel);

    /**
     * Passengers come as a Set, so by ExcursionPassengerUiModel equality each passenger appears at
     * most once.
     */
    void logExcursionBookingEvent(@Nullable String excursionName, @Nullable String excursionId, @Nullable BookingModel bookingModel, @Nullable String variantId, @Nullable String label, Set<ExcursionPassengerUiModel> passengers);

    /**
     * The model itself may be null.
     */
    void logAnalyticsUiModelEvent(@Nullable AnalyticsUiModel model);

    @NonNull
    Map<String, Object> getTripBaseDataWithBookingCards(@Nullable BookingModel bookingModel, @Nullable List<BookingCard> cards);

    /**
     * Reports which image index became the main image for a resort code.
     */
    void logGallerySetMainImage(int imageIndex, String resortCode);
}
