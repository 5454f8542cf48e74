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

/**
 * Single entry point for logging analytics events and building shared trip data. Many methods take
 * a nullable BookingModel, so events can be logged when no booking is present.
 */
public interface AnalyticsWrapper {

    String getCurrentScreenId();

    String getPreviousScreenId();

    String getString(@StringRes int resourceId);

    void loadContainer();

    void refreshContainer();

    void setAppState(AppState appState);

    void stitchProfile(ProfileModel profile);

    /**
     * Two overloads: name alone, or name with extra data. Both require non-null arguments.
     */
    void logScreenView(@NonNull String name, @NonNull Map<String, Object> additionalData);

    void logScreenView(@NonNull String name);

    /**
     * url is required; name and booking may be null.
     */
    void logWebView(@NonNull String url, @Nullable String name, @Nullable BookingModel bookingModel);

    void logLocalNotificationPressed(NotificationModel.NotificationType type);

    void logError(String appearsIn);

    void logTripError(String appearsIn, @Nullable BookingModel bookingModel);

    void logContactInfoScreenView(String screenName, Boolean shouldPropagateToRoot, @Nullable BookingModel bookingModel);

    void logOnboardingScreenView(int pageNumber, int screenAmount, String screenIdentifier);

    void logDestinationCardEvent(String cardName, boolean readable, @Nullable BookingModel bookingModel);

    void logHotelCardEvent(String cardName, boolean readable, @Nullable BookingModel bookingModel);

    void logPaymentCardEvent(boolean readable, String cardName, @Nullable BookingModel bookingModel);

    void logTripScreenView(@NonNull String tabName, @Nullable BookingModel bookingModel);

    void logTripScreenView(@NonNull String tabName, @NonNull String screenName, boolean isExcursions);

    void logOfflineDownload(@Nullable BookingModel bookingModel, @Nullable List<AccommodationModel> accommodations);

    void logEditMyProfile(boolean errors);

    void logFeedbackSubmit(@Nullable String source);

    void logFeedbackNotAppRelated(@Nullable String source);

    void logForcedUpdate(boolean isForced, boolean error);

    void logTimingBoardingPassDeliveryFailed(long duration, boolean stalled, BookingModel bookingModel);

    void logTimingBoardingPassDeliverySuccess(long duration, BookingModel bookingModel);

    void logClimateGuideMonthSelected(String month);

    void logHolidayPlannerBookButton(@NonNull String bookingStatus, @Nullable BookingModel bookingModel, @Nullable List<HolidayPlannerFilterViewModel> filters, HolidayPlannerDayModel day);

    void logSelectedHolidayPlannerDay(@Nullable BookingModel bookingModel, @Nullable List<HolidayPlannerFilterViewModel> filters, HolidayPlannerDayModel day);

    /**
     * Unlike the other holiday planner events, day may be null here.
     */
    void logFilteredHolidayPlannerSchedule(@Nullable BookingModel bookingModel, HolidayPlannerFilterViewModel filterViewModel, @Nullable List<HolidayPlannerFilterViewModel> filters, @Nullable HolidayPlannerDayModel day);

    void logLoginWithEmail(Map<String, Object> additionalData);

    void logLoginWithFacebook(Map<String, Object> additionalData);

    void logTripViewSocialShare(@Nullable BookingModel bookingModel);

    void logHotelLinkSocialShare(@Nullable BookingModel bookingModel);

    void logDeleteHotelWishlist(String hotelId);

    void logInviteCoPaxEvent(BookingModel bookingModel);

    void logSeatingChangeBooking(@Nullable BookingModel bookingModel, FlightCardSeatingViewModel itemViewModel);

    /**
     * The short overload carries only text. The long one adds an optional identifier and an error
     * flag.
     */
    void logProvidedAnalyticsData(@NonNull String text, @Nullable String identifier, boolean isError);

    void logProvidedAnalyticsData(@NonNull String text);

    void logRecentSearchesCount(int size);

    void logRecentSearchABTestEvent(String variant);

    void logRecentSearchClicked(int positionInList);

    void logSelectDestinationTileItem(@NonNull BookingModel bookingModel, @NonNull String id, String qualityScore, int positionInList);

    void logSelectDestinationTabItem(@NonNull BookingModel bookingModel, @NonNull String tabName, String id, int positionInList);

    void logLastMinuteSalesSearch(Set<String> destinations);

    void logFreeTextSearchEvent(@NonNull AnalyticsUiModel uiModel, String id);

    void logFreeTextSearchTab(@NonNull String id, String screenName);

    void logFreeTextSearchScreenView(@NonNull String screenName, @Nullable String source);

    void logChecklistCompleted(BookingModel bookingModel);

    void logChecklistEditItem(BookingModel bookingModel);

    void logChecklistAddItem(BookingModel bookingModel);

    void logChecklistRemoveItem(BookingModel bookingModel);

    void logChecklistCheckItemProperty(BookingModel bookingModel, boolean isExcursion);

    void logExplorePOI(BookingModel bookingModel, String name, String description);

    /**
     * These return kotlin Unit, so they match Kotlin function types that end in Unit.
     */
    Unit logTripCardExpandEvent(String tabType, GAExpandData expandData);

    Unit logTripCardBookSeatingClickEvent(String tabType, GATripAncillariesData ancillariesData);

    Unit logTripPaymentCardPayAction(String tab);

    Unit logTripPaymentCardLinkClick(String tab);

    void logSneakPeekTripViewBackButtonPressed(@NonNull String methodName);

    void logSneakPeekTripViewLeaveFeedback(@NonNull String methodName);

    void logSneakPeekTripViewSwitchToNew(@NonNull String methodName);

    /**
     * Only the stay-on variants return Unit; the switch-to variants return void.
     */
    Unit logSneakPeekTripViewSwitchStayOnNew(@NonNull String methodName);

    void logSneakPeekTripViewSwitchToOld(@NonNull String methodName);

    Unit logSneakPeekTripViewSwitchStayOnOld(@NonNull String methodName);

    void logPromotionImpressions(List<AbstractPersonalizedPromotionModel> analyticsModelList);

    void logPromotionClickedEvent(AbstractPersonalizedPromotionModel.PersonalizedPromotionAnalyticsModel analyticsModel, int position);

    /**
     * Overloaded for two push message models. Both accept null.
     */
    void logPushNotificationReceived(@Nullable PushNotificationMessageModel.PushNotificationAnalyticsModel analyticsModel);

    void logPushNotificationReceived(@Nullable UrbanAirshipPushNotificationModel analyticsModel);

    void logPushNotificationPressed(@Nullable PushNotificationMessageModel.PushNotificationAnalyticsModel analyticsModel, boolean isInApp);

    void logPushNotificationPressed(@Nullable UrbanAirshipPushNotificationModel analyticsModel, boolean isInApp);

    void logSelectedBookingTab(@NonNull Analytics analyticsModel, int index, @NonNull String tabType);

    void logRateAppAction(boolean manual, String eventId);

    void logRateAppNeverAgain(boolean manual, String eventId);

    void logRateAppNotNow(boolean manual, String eventId);

    void logRateAppNotNowFirstDialog(String eventId);

    /**
     * The get methods build data instead of logging it. Every one of them is declared never to
     * return null.
     */
    @NonNull
    Map<String, Object> getTripBaseDataWithExcursionProduct(String productCode, @Nullable BookingModel bookingModel);

    @NonNull
    Map<String, Object> getBaseHolidayPlannerTripData(@Nullable BookingModel bookingModel, @Nullable List<HolidayPlannerFilterViewModel> filter, @Nullable HolidayPlannerDayModel day);

    /**
     * Both overloads accept a null booking and return a non-null GATripData.
     */
    @NonNull
    GATripData getTripBaseData(@Nullable BookingModel bookingModel, @Nullable String screenName);

    @NonNull
    GATripData getTripBaseData(@Nullable BookingModel bookingModel);

    @NonNull
    Map<String, Object> getExcursionBaseData(@Nullable String productId, @Nullable String category, @Nullable BookingModel bookingModel);

    /**
     * Every argument except passengers may be null.
     */
    void logExcursionBookingEvent(@Nullable String productCode, @Nullable String qualityScoreName, @Nullable BookingModel bookingModel, @Nullable String bookingStatus, @Nullable String cardId, Set<ExcursionPassengerUiModel> passengers);

    /**
     * Accepts a null model.
     */
    void logAnalyticsUiModelEvent(@Nullable AnalyticsUiModel model);

    @NonNull
    Map<String, Object> getTripBaseDataWithBookingCards(@Nullable BookingModel bookingModel, @Nullable List<BookingCard> cards);

    void logGallerySetMainImage(int adapterPosition, String imgUrl);
}
