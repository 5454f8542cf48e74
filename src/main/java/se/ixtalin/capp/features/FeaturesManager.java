/*
 * Holds the app's feature-flag configuration and answers which cards, notifications, sharing
 * options and screens to show. It is read from JSON by Gson through the SerializedName keys and is
 * also Java-serializable. A FeaturesModel arrives through the constructor or updateFeaturesModel,
 * which stores it, copies each non-null section into its own field and then tells the registered
 * listeners. Most show and is methods return true only when the section they read exists and its
 * string flag equals "true", ignoring case. The section getters create an empty model when none
 * has been received. The listener list is transient and is rebuilt when the object is
 * deserialized.
 */
package se.ixtalin.capp.features;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.features.AlgoliaSearchFeaturesModel;
import se.ixtalin.capi.models.features.AppShortcutsFeaturesModel;
import se.ixtalin.capi.models.features.BookingPanelFeaturesModel;
import se.ixtalin.capi.models.features.CardsFeaturesModel;
import se.ixtalin.capi.models.features.CreateMemberFeaturesModel;
import se.ixtalin.capi.models.features.DigitalKeysFeaturesModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.models.features.FeedbackFeaturesModel;
import se.ixtalin.capi.models.features.HolidayPlannerFeaturesModel;
import se.ixtalin.capi.models.features.LastUpdatedFeaturesModel;
import se.ixtalin.capi.models.features.MessageFeaturesModel;
import se.ixtalin.capi.models.features.MyTripsFeaturesModel;
import se.ixtalin.capi.models.features.NotificationsFeaturesModel;
import se.ixtalin.capi.models.features.PaymentFeaturesModel;
import se.ixtalin.capi.models.features.PersonalizedPromotionsFeaturesModel;
import se.ixtalin.capi.models.features.RateAppFeaturesModel;
import se.ixtalin.capi.models.features.WeatherFeaturesModel;
import se.ixtalin.capi.models.features.WebViewFeaturesModel;
import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.capp.interfaces.PersistableManagerChangeListener;

/**
 * Also implements MessageFeatures, answering message checks by forwarding to whichever messages
 * section was last received.
 */
public class FeaturesManager implements Serializable, Persistable, MessageFeaturesModel.MessageFeatures {

    /**
     * Fixed so that serialized instances stay readable; changing it makes existing streams fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7795632670218044289L;

    /**
     * Compared with equalsIgnoreCase, so "TRUE" and "True" also enable a flag, while values such
     * as "1" or "yes" do not.
     */
    private static final String TRUE = "true";

    public interface FeaturesModelChangeListener {
        void featuresModelChanged();
    }

    /**
     * Not persisted by either serializer. addChangeListener keeps entries unique, and readObject
     * recreates the list after Java deserialization.
     */
    private transient List<PersistableManagerChangeListener> mChangeListeners = new ArrayList<>();

    /**
     * Gson accepts either the value key or the alternate key when parsing, and always writes the
     * value key.
     */
    @SerializedName(alternate = "mFeaturesModel", value = "features")
    private FeaturesModel mFeaturesModel;

    @SerializedName(alternate = "mCardsModel", value = "cards")
    private CardsFeaturesModel mCardsModel;

    @SerializedName(alternate = "mMyTripsModel", value = "myTrips")
    private MyTripsFeaturesModel mMyTripsModel;

    @SerializedName(alternate = "mMessagesModel", value = "messages")
    private MessageFeaturesModel mMessagesModel;

    @SerializedName(alternate = "mNotificationsFeaturesModel", value = "notifications")
    private NotificationsFeaturesModel mNotificationsFeaturesModel;

    @SerializedName(alternate = "mLastUpdatedFeaturesModel", value = "lastUpdated")
    private LastUpdatedFeaturesModel mLastUpdatedFeaturesModel;

    /**
     * The fields from here on have a single JSON key, so only that name is accepted when parsing.
     */
    @SerializedName("rateApp")
    private RateAppFeaturesModel mRateAppFeaturesModel;

    @SerializedName("createMember")
    private CreateMemberFeaturesModel mCreateMemberFeaturesModel;

    @SerializedName("feedback")
    private FeedbackFeaturesModel mFeedbackFeaturesModel;

    @SerializedName("digital-keys")
    private DigitalKeysFeaturesModel mDigitalKeysFeaturesModel;

    @SerializedName("personalized-promotions")
    private PersonalizedPromotionsFeaturesModel mPersonalizedPromotionsFeaturesModel;

    @SerializedName("holiday-planner")
    private HolidayPlannerFeaturesModel mHolidayPlannerFeaturesModel;

    @SerializedName("booking-panel")
    private BookingPanelFeaturesModel mBookingPanelFeaturesModel;

    @SerializedName("weather")
    private WeatherFeaturesModel mWeatherFeaturesModel;

    @SerializedName("payment")
    private PaymentFeaturesModel paymentFeaturesModel;

    @SerializedName("web-view")
    private WebViewFeaturesModel webViewFeaturesModel;

    @SerializedName("app-shortcuts")
    private AppShortcutsFeaturesModel appShortcutsFeaturesModel;

    @SerializedName("algolia-search")
    private AlgoliaSearchFeaturesModel algoliaSearchFeaturesModel;

    /**
     * Leaves every section null, so isInitialized is false and every flag answers false until
     * updateFeaturesModel is called.
     */
    public FeaturesManager() {
    }

    /**
     * The listener list is built by its field initializer before this body runs, so the
     * notifyChange inside updateFeaturesModel reaches no one here.
     */
    public FeaturesManager(FeaturesModel featuresModel) {
        updateFeaturesModel(featuresModel);
    }

    /**
     * Returns false for null. For example "true" and "TRUE" give true, while "false", "" and "yes"
     * give false.
     */
    private boolean isEnabled(@Nullable String value) {
        return value != null && value.equalsIgnoreCase(TRUE);
    }

    /**
     * The isEmpty guard matters because isDigitsOnly returns true for an empty string, and
     * Integer.valueOf("") would throw. For example "3" gives 3, while "", "-1" and "abc" give 0
     * because a minus sign is not a digit. A digit-only string above the int range still reaches
     * Integer.valueOf and throws NumberFormatException.
     */
    public int getMaxShowBookableExtras() {
        if (mFeaturesModel != null && mFeaturesModel.bookingCards != null && mFeaturesModel.bookingCards.numberOfVisibleExtrasCards != null && !TextUtils.isEmpty(mFeaturesModel.bookingCards.numberOfVisibleExtrasCards) && TextUtils.isDigitsOnly(mFeaturesModel.bookingCards.numberOfVisibleExtrasCards)) {
            return Integer.valueOf(mFeaturesModel.bookingCards.numberOfVisibleExtrasCards);
        }
        return 0;
    }

    /**
     * The notification flags read mNotificationsFeaturesModel, which updateFeaturesModel replaces
     * only when a new model carries a notification section.
     */
    public boolean showTransferNotification() {
        return mNotificationsFeaturesModel != null && isEnabled(mNotificationsFeaturesModel.transfer);
    }

    public boolean showBookableExtrasNotification() {
        return mNotificationsFeaturesModel != null && isEnabled(mNotificationsFeaturesModel.bookableExtras);
    }

    public boolean showPaymentNotification() {
        return mNotificationsFeaturesModel != null && isEnabled(mNotificationsFeaturesModel.payment);
    }

    public boolean showOfflineNotification() {
        return mNotificationsFeaturesModel != null && isEnabled(mNotificationsFeaturesModel.offline);
    }

    public boolean showDepartureNotification() {
        return mNotificationsFeaturesModel != null && isEnabled(mNotificationsFeaturesModel.departure);
    }

    /**
     * The outbound check reads the checkin flag, while the return check below reads checkinReturn.
     */
    public boolean showCheckinOutboundNotification() {
        return mNotificationsFeaturesModel != null && isEnabled(mNotificationsFeaturesModel.checkin);
    }

    public boolean showCheckinReturnNotification() {
        return mNotificationsFeaturesModel != null && isEnabled(mNotificationsFeaturesModel.checkinReturn);
    }

    /**
     * Both create-member answers come from the section's own methods rather than isEnabled.
     */
    public boolean showCreateMemberCheckbox() {
        return mCreateMemberFeaturesModel != null && mCreateMemberFeaturesModel.isCheckboxEnabled();
    }

    public boolean showCreateMemberTermsAndConditions() {
        return mCreateMemberFeaturesModel != null && mCreateMemberFeaturesModel.isTermsAndConditionsEnabled();
    }

    /**
     * These read mFeaturesModel directly, so they turn false as soon as updateFeaturesModel
     * receives null. Flags held in the copied section fields keep their last values instead.
     */
    public boolean showBoldChat() {
        return mFeaturesModel != null && isEnabled(mFeaturesModel.boldChat);
    }

    public boolean showClimateGuide() {
        return mFeaturesModel != null && isEnabled(mFeaturesModel.climateGuide);
    }

    public boolean isSneakPeekMenuAvailable() {
        return mFeaturesModel != null && mFeaturesModel.getSneakPeekFeaturesModel().isMenuEnabled();
    }

    /**
     * The card flags come from mCardsModel, which holds the bookingCards section of the most
     * recent model that had one.
     */
    public boolean showOneLineFacts() {
        return mCardsModel != null && isEnabled(mCardsModel.hotelInfoOneColumn);
    }

    /**
     * Returns false when no messages section has ever been received.
     */
    @Override
    public boolean isMessageEnabled(String message) {
        return mMessagesModel != null && mMessagesModel.isEnabled(message);
    }

    public boolean showTransferCard() {
        return mCardsModel != null && isEnabled(mCardsModel.transfer);
    }

    public boolean showExcursionCard() {
        return mCardsModel != null && isEnabled(mCardsModel.excursion);
    }

    public boolean showResortCard() {
        return mCardsModel != null && isEnabled(mCardsModel.resort);
    }

    public boolean showFlightCard() {
        return mCardsModel != null && isEnabled(mCardsModel.flight);
    }

    public boolean showChecklistCard() {
        return mCardsModel != null && isEnabled(mCardsModel.checklist);
    }

    public boolean showSeatingOnFlightCard() {
        return mCardsModel != null && isEnabled(mCardsModel.flightCardSeating);
    }

    public boolean showSeatingCard() {
        return mCardsModel != null && isEnabled(mCardsModel.seating);
    }

    public boolean showCurrencyCard() {
        return mCardsModel != null && isEnabled(mCardsModel.currencyConverter);
    }

    public boolean showHotelCard() {
        return mCardsModel != null && isEnabled(mCardsModel.hotel);
    }

    public boolean showCruiseShipCard() {
        return mCardsModel != null && isEnabled(mCardsModel.cruise);
    }

    public boolean showCruiseRouteCard() {
        return mCardsModel != null && isEnabled(mCardsModel.cruiseRoute);
    }

    public boolean showHotelCardRooms() {
        return mCardsModel != null && isEnabled(mCardsModel.hotelRooms);
    }

    public boolean showHotelCardMeals() {
        return mCardsModel != null && isEnabled(mCardsModel.hotelMeals);
    }

    public boolean showHYSWCard() {
        return mCardsModel != null && isEnabled(mCardsModel.hysw);
    }

    public boolean showHolidayPlannerCard() {
        return mCardsModel != null && isEnabled(mCardsModel.holidayPlanner);
    }

    public boolean showContactInformationCard() {
        return mCardsModel != null && isEnabled(mCardsModel.contactInformation);
    }

    public boolean showWeatherCard() {
        return mCardsModel != null && isEnabled(mCardsModel.weather);
    }

    public boolean showTaxfreeCard() {
        return mCardsModel != null && isEnabled(mCardsModel.taxfree);
    }

    public boolean showBookingCard() {
        return mCardsModel != null && isEnabled(mCardsModel.booking);
    }

    public boolean showPaymentCard() {
        return mCardsModel != null && isEnabled(mCardsModel.payment);
    }

    public boolean showInviteCoPaxCard() {
        return mCardsModel != null && isEnabled(mCardsModel.inviteCoPax);
    }

    public boolean showRemoveBookingCard() {
        return mCardsModel != null && isEnabled(mCardsModel.removeBooking);
    }

    public boolean showOfflineCard() {
        return mCardsModel != null && isEnabled(mCardsModel.offline);
    }

    /**
     * Uses the lastUpdated section directly, without the lazy creation done by
     * getLastUpdatedFeaturesModel.
     */
    public boolean showLastUpdatedOnTransferCard() {
        return mLastUpdatedFeaturesModel != null && isEnabled(mLastUpdatedFeaturesModel.transfer);
    }

    public boolean isBookableExcursionsEnabled() {
        return mFeaturesModel != null && isEnabled(mFeaturesModel.bookableExcursions);
    }

    /**
     * The answer for each extra id comes from the extras section of the cards model. It is false
     * when either the cards model or its extras is absent.
     */
    public boolean showBookableExtraCard(String id) {
        return mCardsModel != null && mCardsModel.extras != null && mCardsModel.extras.isEnabled(id);
    }

    @NonNull
    public RateAppFeaturesModel getRateAppFeatures() {
        if (mRateAppFeaturesModel == null) {
            mRateAppFeaturesModel = new RateAppFeaturesModel();
        }
        return mRateAppFeaturesModel;
    }

    @NonNull
    public MyTripsFeaturesModel getMyTripsFeatures() {
        if (mMyTripsModel == null) {
            mMyTripsModel = new MyTripsFeaturesModel();
        }
        return mMyTripsModel;
    }

    public DigitalKeysFeaturesModel getDigitalKeysFeaturesModel() {
        if (mDigitalKeysFeaturesModel == null) {
            mDigitalKeysFeaturesModel = new DigitalKeysFeaturesModel();
        }
        return mDigitalKeysFeaturesModel;
    }

    public FeedbackFeaturesModel getFeedbackFeaturesModel() {
        if (mFeedbackFeaturesModel == null) {
            mFeedbackFeaturesModel = new FeedbackFeaturesModel();
        }
        return mFeedbackFeaturesModel;
    }

    @NonNull
    public HolidayPlannerFeaturesModel getHolidayPlannerFeaturesModel() {
        if (mHolidayPlannerFeaturesModel == null) {
            mHolidayPlannerFeaturesModel = new HolidayPlannerFeaturesModel();
        }
        return mHolidayPlannerFeaturesModel;
    }

    @NonNull
    public BookingPanelFeaturesModel getBookingPanelFeaturesModel() {
        if (mBookingPanelFeaturesModel == null) {
            mBookingPanelFeaturesModel = new BookingPanelFeaturesModel();
        }
        return mBookingPanelFeaturesModel;
    }

    @NonNull
    public AppShortcutsFeaturesModel getAppShortcutsFeaturesModel() {
        if (appShortcutsFeaturesModel == null) {
            appShortcutsFeaturesModel = new AppShortcutsFeaturesModel();
        }
        return appShortcutsFeaturesModel;
    }

    @NonNull
    public WeatherFeaturesModel getWeatherFeaturesModel() {
        if (mWeatherFeaturesModel == null) {
            mWeatherFeaturesModel = new WeatherFeaturesModel();
        }
        return mWeatherFeaturesModel;
    }

    @NonNull
    public LastUpdatedFeaturesModel getLastUpdatedFeaturesModel() {
        if (mLastUpdatedFeaturesModel == null) {
            mLastUpdatedFeaturesModel = new LastUpdatedFeaturesModel();
        }
        return mLastUpdatedFeaturesModel;
    }

    @NonNull
    public PaymentFeaturesModel getPaymentFeaturesModel() {
        if (paymentFeaturesModel == null) {
            paymentFeaturesModel = new PaymentFeaturesModel();
        }
        return paymentFeaturesModel;
    }

    @NonNull
    public AlgoliaSearchFeaturesModel getAlgoliaSearchFeaturesModel() {
        if (algoliaSearchFeaturesModel == null) {
            algoliaSearchFeaturesModel = new AlgoliaSearchFeaturesModel();
        }
        return algoliaSearchFeaturesModel;
    }

    /**
     * Both sharing checks need the features model and its socialSharing part to be present before
     * asking the sharing model.
     */
    public boolean showTripImageSharing() {
        return mFeaturesModel != null && mFeaturesModel.socialSharing != null && mFeaturesModel.socialSharing.isTripImageEnabled();
    }

    public boolean showHotelLinkSharing() {
        return mFeaturesModel != null && mFeaturesModel.socialSharing != null && mFeaturesModel.socialSharing.isHotelLinkEnabled();
    }

    public boolean showPersonalizedPromotions() {
        return mPersonalizedPromotionsFeaturesModel != null && isEnabled(mPersonalizedPromotionsFeaturesModel.enabled);
    }

    /**
     * Returns null until a FeaturesModel has been set, so callers must handle a missing link.
     */
    public Link getWebViewRedirectLink() {
        return mFeaturesModel != null ? mFeaturesModel.getWebViewRedirectLink() : null;
    }

    /**
     * Derived from the threshold. For example 30 seconds gives true, while 0, a negative value or
     * a missing web-view section gives false.
     */
    public boolean showLeaveWebviewWarning() {
        return getLeaveWebviewWarningSecondsThreshold() > 0;
    }

    public int getLeaveWebviewWarningSecondsThreshold() {
        return webViewFeaturesModel != null ? webViewFeaturesModel.getLeaveWarningSeconds() : 0;
    }

    /**
     * contains relies on equals, so adding a listener that is already equal to a registered one
     * does nothing.
     */
    public void addChangeListener(PersistableManagerChangeListener changeListener) {
        if (!mChangeListeners.contains(changeListener)) {
            mChangeListeners.add(changeListener);
        }
    }

    public void removeChangeListener(PersistableManagerChangeListener changeListener) {
        mChangeListeners.remove(changeListener);
    }

    /**
     * Iterates the live list, so a listener must not add or remove listeners from inside
     * changed().
     */
    private void notifyChange() {
        for (PersistableManagerChangeListener listener : mChangeListeners) {
            listener.changed();
        }
    }

    // The transient listener list is not restored by deserialization, so recreate it.
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException {
        // Restores the non-transient fields first, as the default stream format requires, before
        // the transient list is replaced.
        stream.defaultReadObject();
        mChangeListeners = new ArrayList<>();
    }

    /**
     * True once any non-null FeaturesModel is stored. Unlike isValid, it does not check the
     * model's contents.
     */
    public boolean isInitialized() {
        return mFeaturesModel != null;
    }

    /**
     * mFeaturesModel is always replaced, but each section field changes only when the new model
     * carries that section. If the first update has a notification section and the second does
     * not, the notification flags still answer from the first. Passing null makes isInitialized
     * false, yet the card and notification answers stay as before. Listeners are notified on every
     * call, including a null one.
     */
    public void updateFeaturesModel(FeaturesModel newFeaturesModel) {
        mFeaturesModel = newFeaturesModel;
        if(newFeaturesModel != null) {
            if (newFeaturesModel.bookingCards != null) {
                mCardsModel = newFeaturesModel.bookingCards;
            }

            if (newFeaturesModel.myTrips != null) {
                mMyTripsModel = newFeaturesModel.myTrips;
            }

            if (newFeaturesModel.messages != null) {
                mMessagesModel = newFeaturesModel.messages;
            }

            if (newFeaturesModel.notification != null) {
                mNotificationsFeaturesModel = newFeaturesModel.notification;
            }

            if (newFeaturesModel.lastUpdated != null) {
                mLastUpdatedFeaturesModel = newFeaturesModel.lastUpdated;
            }

            if(newFeaturesModel.rateApp != null) {
                mRateAppFeaturesModel = newFeaturesModel.rateApp;
            }

            if(newFeaturesModel.createMember != null) {
                mCreateMemberFeaturesModel = newFeaturesModel.createMember;
            }

            if(newFeaturesModel.digitalKeys != null) {
                mDigitalKeysFeaturesModel = newFeaturesModel.digitalKeys;
            }

            if(newFeaturesModel.feedback != null) {
                mFeedbackFeaturesModel = newFeaturesModel.feedback;
            }

            if(newFeaturesModel.personalizedPromotions != null) {
                mPersonalizedPromotionsFeaturesModel = newFeaturesModel.personalizedPromotions;
            }

            if(newFeaturesModel.holidayPlanner != null) {
                mHolidayPlannerFeaturesModel = newFeaturesModel.holidayPlanner;
            }

            if(newFeaturesModel.bookingPanel != null) {
                mBookingPanelFeaturesModel = newFeaturesModel.bookingPanel;
            }

            if (newFeaturesModel.weatherFeaturesModel != null) {
                mWeatherFeaturesModel = newFeaturesModel.weatherFeaturesModel;
            }

            if (newFeaturesModel.paymentFeaturesModel != null) {
                paymentFeaturesModel = newFeaturesModel.paymentFeaturesModel;
            }

            if (newFeaturesModel.webViewFeaturesModel != null) {
                webViewFeaturesModel = newFeaturesModel.webViewFeaturesModel;
            }

            if (newFeaturesModel.appShortcutsFeaturesModel != null) {
                appShortcutsFeaturesModel = newFeaturesModel.appShortcutsFeaturesModel;
            }

            if (newFeaturesModel.algoliaSearchFeaturesModel != null) {
                algoliaSearchFeaturesModel = newFeaturesModel.algoliaSearchFeaturesModel;
            }
        }

        notifyChange();
    }

    /**
     * Part of Persistable. It needs a stored model and defers to that model's own validity check.
     */
    @Override
    public boolean isValid() {
        return mFeaturesModel != null && mFeaturesModel.isValid();
    }

    /**
     * Returns the stored reference, which is null until the first non-null update and after an
     * update with null.
     */
    public FeaturesModel getFeaturesModel() {
        return mFeaturesModel;
    }
}
