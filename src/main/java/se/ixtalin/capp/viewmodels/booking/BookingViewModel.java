/*
 * Turns one BookingModel into the sorted list of cards for a booking screen, and serves as the
 * navigation hub those cards call back into. The constructor creates one delegate per card kind,
 * each given this object. setup then asks BookingCardFactory for cards, each gated by a
 * FeaturesManager flag and by the booking's data and dates, and sorts them by their CardOrder
 * ordinal. Delegates reach other screens through the BookingViewInterface methods here, which
 * build intents and hand them, with request codes, to the host BookingViewModelInterface. setup
 * fills the card, header, display, image-link and reservation fields, so it must run before their
 * getters are used.
 */
package se.ixtalin.capp.viewmodels.booking;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.github.kevinsawicki.halligan.Link;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capi.models.booking.DigitalKeysModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capi.models.booking.TransferModel;
import se.ixtalin.capi.models.booking.TransportsModel;
import se.ixtalin.capi.models.booking.excursion.ExcursionsModel;
import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.BoardingPassActivity;
import se.ixtalin.capp.activities.BookedExcursionActivity;
import se.ixtalin.capp.activities.CheckInWebViewActivity;
import se.ixtalin.capp.activities.ExcursionActivity;
import se.ixtalin.capp.activities.FlightSeatingActivity;
import se.ixtalin.capp.activities.GalleryActivity;
import se.ixtalin.capp.activities.HolidayPlannerActivity;
import se.ixtalin.capp.activities.HotelRoomKeyActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.activities.ResortInformationActivity;
import se.ixtalin.capp.activities.ThemedFragmentActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.bookings.BookingPreferencesManager;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.BookingCardFactory;
import se.ixtalin.capp.helpers.CurrentDateProvider;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.helpers.Pdf;
import se.ixtalin.capp.helpers.SocialSharingHelper;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.helpers.persistence.ChecklistManager;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.keys.MobileKeysController;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.business.booking.contactinfo.LocalizedContactInformationModel;
import se.ixtalin.capp.models.business.mapper.booking.LocationMapper;
import se.ixtalin.capp.models.business.mapper.booking.contactinfo.ContactInformationLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.booking.contactinfo.ContactInformationMapper;
import se.ixtalin.capp.models.business.mapper.booking.contactinfo.ContactInformationPlaceMapper;
import se.ixtalin.capp.models.business.mapper.booking.contactinfo.ContactMapper;
import se.ixtalin.capp.offline.OfflineBookingMetadata;
import se.ixtalin.capp.offline.OfflineBookingsManager;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.offline.bookingdownloader.BookingDownloadService;
import se.ixtalin.capp.persistence.booking.BookingPreferencesPersister;
import se.ixtalin.capp.presentation.common.extensions.LocalizationExtentionsKt;
import se.ixtalin.capp.presentation.common.helper.trip.CountdownFactory;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.LinkUtil;
import se.ixtalin.capp.viewmodels.booking.airshopcard.AirshopCard;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteCard;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseShipCard;
import se.ixtalin.capp.viewmodels.booking.delegates.BookableExtrasCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.BookingDetailsCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.BookingHeaderDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.ChecklistCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.ContactInformationCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.CruiseRouteCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.CruiseShipCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.ExcursionCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.ExpandableContactInformationCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.FlightCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.HolidayPlannerCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.HotelCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.HotelRoomKeyCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.InviteCoPaxToBookingCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.OfflineCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.PaymentCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.RemoveBookingCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.ResortCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.WeatherCardDelegate;
import se.ixtalin.capp.viewmodels.booking.delegates.WebViewCardDelegate;
import se.ixtalin.capp.viewmodels.booking.excursioncard.ExcursionCard;
import se.ixtalin.capp.viewmodels.booking.flightcard.BookingFlightCard;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCard;
import se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCard;
import se.ixtalin.capp.viewmodels.booking.hyswcard.HyswCard;
import se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCard;
import se.ixtalin.capp.viewmodels.booking.offlinecard.OfflineCard;
import se.ixtalin.capp.viewmodels.booking.paymentcard.PaymentCard;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortCard;
import se.ixtalin.capp.viewmodels.booking.transfercard.TransferCardViewModel;
import se.ixtalin.capp.viewmodels.booking.weathercard.WeatherForecastCard;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherUtils;
import se.ixtalin.capp.widget.booking.contact.ContactInfoDelegate;
import se.ixtalin.capp.widget.booking.contact.ContactInfoView;
import se.ixtalin.capp.widget.cardstack.StackedCardView;

/**
 * Implements BookingViewInterface so that every card delegate built in the constructor can call
 * back here with `this`. Those calls open galleries, web views, activities and fragments, or start
 * offline downloads, without the delegates knowing about the host fragment.
 */
public class BookingViewModel implements BookingViewInterface {

    /**
     * Host side of the view model, normally the booking fragment. It performs everything this
     * class cannot do itself: starting activities, showing error and offline dialogs, scrolling
     * the card stack and opening a hotel room door.
     */
    public interface BookingViewModelInterface {
        void refreshBooking();
        void showError(@StringRes int titleStringResource, @StringRes int messageStringResource);
        void openHotelRoomDoor(String reservationNumber);
        void smoothScrollBy(int dy);
        void startActivity(Intent intent);
        void startActivityForResult(Intent intent, int requestCode);
        void overridePendingTransition(@AnimRes int enterAnim, @AnimRes int exitAnim);
        void showOfflineMessage();
        BaseFragment getFragment();
    }

    /**
     * Used without a null check in most methods, so it is expected to be set for the object's
     * whole life. Only openExcursions and showHotelRoomOpenDoor test it for null.
     */
    private final BookingViewModelInterface mBookingViewModelInterface;
    private final AnalyticsWrapper mAnalytics;
    private final LocalizationManager mLocalizationManager;
    private final DateFormatManager mDateFormatManager;
    private final OfflineBookingsManager mOfflineBookingsManager;
    private final BookingPreferencesManager mBookingPreferencesManager;
    private final ChecklistManager mChecklistManager;
    private final MobileKeysController mMobileKeysController;
    private final InteractorFactory interactorFactory;
    private final TcImageLoader imageLoader;
    private final Resources resources;

    /**
     * Set only when the offline-card feature is on, so it stays null otherwise.
     * applyOfflineMetadataToViewModels then has nothing to update.
     */
    private OfflineCard mOfflineCard;
    /**
     * Built in setup and cleared in onCleared. It is null until setup has run.
     */
    private BookingDisplayBlockViewModel mDisplayViewModel;
    private BookingHeaderViewModel mBookingHeaderViewModel;
    private List<BookingCard> mBookingCards;
    /**
     * Localized pull-up hint, read once in setup from the localization manager.
     */
    private String mScrollInstructionText;
    /**
     * Copied from the booking in setup and added to most intents built here. Before setup it is
     * null, and so are the values it feeds.
     */
    private String mBookingReservationNumber;
    /**
     * Read by createHotelCard to skip hotel cards for flight-only and unspecified-package
     * bookings. setup therefore assigns it before any card is built.
     */
    private BookingModel.BookingTravelType mBookingTravelType;
    private Date mBookingSavedDate;
    /**
     * Only stored and returned here. The host uses it to keep the card stack's scroll position.
     */
    private int mScrollOffset;
    /**
     * Keyed by accommodation index, not by hotel code. setup creates a new map and only
     * createHotelCard fills it, so with the hotel card feature off it stays empty. Because the map
     * is created in setup, setup must run before getHotelImageLinks is called.
     */
    private Map<Integer, List<Link>> mHotelImageLinksMap;
    /**
     * Filled in setup with weather forecast cards only. Those are the only cards here that want
     * scroll-stop events from the card stack.
     */
    private List<StackedCardView.StackedCardsScrollStopListener> mScrollListeners;
    private BookingModel mBookingModel;
    /**
     * Defaults to false until setIsOnline is called. While false, every web view method shows the
     * offline message. Flight cards built in setup also get the offline flag.
     */
    private boolean mIsOnline;

    /**
     * Builds each card delegate once, passing this object. Later setup calls reuse the same
     * delegate instances for the new cards. The delegate fields are declared near the end of the
     * class, but as final fields they must all be assigned here.
     */
    public BookingViewModel(BookingViewModelInterface bookingViewModelInterface,
                            AnalyticsWrapper analytics,
                            LocalizationManager localizationManager,
                            DateFormatManager dateFormatManager,
                            OfflineBookingsManager offlineBookingsManager,
                            BookingPreferencesManager bookingPreferencesManager,
                            ChecklistManager checklistManager,
                            MobileKeysController mobileKeysController,
                            InteractorFactory interactorFactory,
                            TcImageLoader imageLoader,
                            Resources resources,
                            SocialSharingHelper.OnShareStateListener onShareStateListener) {
        this.mBookingViewModelInterface = bookingViewModelInterface;
        this.mAnalytics = analytics;
        this.mLocalizationManager = localizationManager;
        this.mDateFormatManager = dateFormatManager;
        this.mOfflineBookingsManager = offlineBookingsManager;
        this.mBookingPreferencesManager = bookingPreferencesManager;
        this.mChecklistManager = checklistManager;
        this.mMobileKeysController = mobileKeysController;
        this.interactorFactory = interactorFactory;
        this.imageLoader = imageLoader;
        this.resources = resources;
        contactInfoDelegate = new ContactInformationCardDelegate(this);
        mResortCardListener = new ResortCardDelegate(this);
        mExcursionCardListener = new ExcursionCardDelegate(this, localizationManager);
        expContactInformationCardListener = new ExpandableContactInformationCardDelegate(this, analytics);
        mFlightCardListener = new FlightCardDelegate(this, analytics, localizationManager);
        mHotelCardListener = new HotelCardDelegate(this, analytics, localizationManager);
        mHolidayPlannerCardListener = new HolidayPlannerCardDelegate(this);
        mCruiseCardListener = new CruiseShipCardDelegate(this, analytics, localizationManager);
        mOnChecklistCardClickDelegate = new ChecklistCardDelegate(this);
        mHotelRoomKeyCardListener = new HotelRoomKeyCardDelegate(this, localizationManager);
        mOfflineCardListener = new OfflineCardDelegate(this);
        mPayCardListener = new PaymentCardDelegate(this, analytics, localizationManager);
        mWebViewCardListener = new WebViewCardDelegate(this);
        mInviteCoPaxToBookingCardListener = new InviteCoPaxToBookingCardDelegate(this, mAnalytics);
        mBookingHeaderDelegate = new BookingHeaderDelegate(this);
        mBookingDetailsCardDelegate = new BookingDetailsCardDelegate(this, analytics, localizationManager);
        mRemoveBookingCardDelegate = new RemoveBookingCardDelegate(this);
        mBookableExtrasCardDelegate = new BookableExtrasCardDelegate(this);
        mWeatherCardDelegate = new WeatherCardDelegate(this);
        // Kept only to be passed on to BookingHeaderViewModel at the end of setup.
        mOnShareStateListener = onShareStateListener;
        mCruiseRouteCardDelegate = new CruiseRouteCardDelegate(this, analytics);
    }

    public AnalyticsWrapper getAnalytics() {
        return mAnalytics;
    }

    @Override
    public Context getContext() {
        // Goes through the host fragment each time instead of caching a Context. It returns null
        // when the fragment is not attached to an activity, which is why most navigation methods
        // check it before building an intent.
        return mBookingViewModelInterface.getFragment().getActivity();
    }

    public LocalizationManager getLocalizationManager() {
        return mLocalizationManager;
    }

    public DateFormatManager getDateFormatManager() {
        return mDateFormatManager;
    }

    @Override
    public OfflineBookingsManager getOfflineBookingsManager() {
        return mOfflineBookingsManager;
    }

    @Override
    public void showGallery(int hotelIndex, @StringRes int analyticsScreenIdRes) {
        // Resolves both values from the accommodation index. If createHotelCard stored no image
        // links for that index, the links are null and the list overload does nothing. For
        // example, with accommodations [H1, H1], index 1 was skipped as a duplicate hotel, so
        // showGallery(1, ...) opens nothing.
        showGallery(getHotelImageLinks(hotelIndex), getHotelCode(hotelIndex), analyticsScreenIdRes);
    }

    @Override
    public void showGallery(@Nullable List<Link> galleryLinks, @Nullable String analyticsGalleryCode, @StringRes int analyticsScreenIdRes) {
        // A null or empty list ends silently, with no error and no activity started. The same
        // holds when the fragment is detached.
        if (galleryLinks != null && galleryLinks.size() > 0) {
            if (getContext() != null) {
                // LinkUtil reduces the links to their href strings. The analytics screen id
                // arrives as a string resource and is resolved through the analytics wrapper, so
                // callers pass an id, not text.
                Intent galleryIntent = GalleryActivity.newIntent(getContext(), LinkUtil.getStringHrefs(galleryLinks), true, mBookingReservationNumber, analyticsGalleryCode, getAnalytics().getString(analyticsScreenIdRes));
                // Both gallery overloads use REQUEST_CODE_GALLERY.
                mBookingViewModelInterface.startActivityForResult(galleryIntent, BaseFragment.REQUEST_CODE_GALLERY);
            }
        }
    }

    @Override
    public void showGallery(String[] galleryUrls, String analyticsGalleryCode, @StringRes int analyticsScreenIdRes) {
        // Same flow as the List<Link> overload, for callers that already have plain URL strings.
        if (galleryUrls != null && galleryUrls.length > 0) {
            if (getContext() != null) {
                Intent galleryIntent = GalleryActivity.newIntent(getContext(), galleryUrls, true, mBookingReservationNumber, analyticsGalleryCode, getAnalytics().getString(analyticsScreenIdRes));
                mBookingViewModelInterface.startActivityForResult(galleryIntent, BaseFragment.REQUEST_CODE_GALLERY);
            }
        }
    }

    @Override
    public void showDigitalKeyMap(String url, String analyticsScreenId, String storeLinkUrl) {
        if (getContext() != null) {
            // Shows the single map image through the gallery screen. Unlike showGallery, it passes
            // no gallery code and a raw analytics screen id string, and it starts without a
            // request code.
            Intent mapsIntent = GalleryActivity.newIntent(getContext(), new String[]{url}, false, mBookingReservationNumber, null, analyticsScreenId);
            mBookingViewModelInterface.startActivity(mapsIntent);
        }
    }

    @Override
    public void showBookedExcursion(String reservationCode, String resortCode, String checkinDate, String excursionCode, Date excursionDate) {
        // No context null check here, so this expects the fragment to be attached. The transition
        // is set right after startActivity so that it applies to the excursion screen being
        // opened.
        mBookingViewModelInterface.startActivity(BookedExcursionActivity.newIntent(getContext(), reservationCode, resortCode, checkinDate, excursionCode, excursionDate, true));
        mBookingViewModelInterface.overridePendingTransition(R.anim.tc_slide_in_from_bottom, R.anim.tc_nothing);
    }

    @Override
    public void showFlightSeating(String extraId) {
        if (getContext() != null) {
            // Builds the seating intent before checking login, because the login screen needs it
            // as the intent to continue with.
            Intent intent = FlightSeatingActivity.newIntent(getContext(), getBookingReservationNumber(), extraId);
            // A signed-out user goes through login first, with the seating intent handed to the
            // login screen. REQUEST_CODE_LOGIN is the request code for that round trip.
            if (!TcApplication.getApp().isUserAuthenticated()) {
                Intent loginIntent = LoginActivity.getIntent(getContext(), intent, "bookableExtras");
                mBookingViewModelInterface.startActivityForResult(loginIntent, BaseFragment.REQUEST_CODE_LOGIN);
            } else {
                mBookingViewModelInterface.startActivity(intent);
            }
        }
    }

    @Override
    public void showHolidayPlanner(String hotelCode, HyswModel hysw) {
        if (getContext() != null) {
            // Passes the hotel code and the chosen HYSW entry through to the planner screen
            // together with the booking's reservation number.
            Intent holidayPlannerIntent = HolidayPlannerActivity.newIntent(getContext(), mBookingReservationNumber, hotelCode, hysw);
            mBookingViewModelInterface.startActivity(holidayPlannerIntent);
        }
    }

    @Override
    public void showResortInformation(String resortCode, int startIndex) {
        if (getContext() != null) {
            // startIndex is passed straight through to the resort information screen as its
            // starting position.
            Intent intent = ResortInformationActivity.newIntent(getContext(), mBookingReservationNumber, resortCode, startIndex);
            mBookingViewModelInterface.startActivity(intent);
        }
    }

    @Override
    public void showBoardingPasses(List<FlightModel> flights) {
        // Opens boarding passes for the given flights. There is no context null check, so this
        // needs an attached fragment.
        Intent intent = BoardingPassActivity.newIntent(getContext(), flights, mBookingReservationNumber);
        mBookingViewModelInterface.startActivity(intent);
    }

    @Override
    public boolean openPdf(File pdfFile) {
        // Starts as false, so a detached fragment counts as a failure. For example, with context
        // null, results stays false, the general error is shown and false is returned. The same
        // happens when Pdf.openPdfFromFile reports failure.
        boolean results = false;
        if (getContext() != null) {
            results = Pdf.openPdfFromFile(getContext(), pdfFile);
        }

        if (!results) {
            mBookingViewModelInterface.showError(R.string.tc_localized_error_header, R.string.tc_localized_error_general_error);
        }
        return results;
    }

    @Override
    public void showDigitalKeysOptIn(String reservationNumber) {
        // Uses REQUEST_DIGITAL_KEYS_OPT_IN so the host can tell the opt-in result apart from other
        // returns. There is no context null check.
        mBookingViewModelInterface.startActivityForResult(HotelRoomKeyActivity.getIntent(getContext(), reservationNumber), BaseFragment.REQUEST_DIGITAL_KEYS_OPT_IN);
    }

    @Override
    public boolean isOnline() {
        // Reflects only the last value given to setIsOnline. Nothing here checks the network
        // itself.
        return mIsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        // Changing this does not rebuild cards. Flight cards keep the offline flag they got in
        // setup until setup runs again.
        mIsOnline = isOnline;
    }

    @Override
    public void refreshBooking() {
        // Card delegates call this through BookingViewInterface, and the host decides how to
        // reload the booking.
        mBookingViewModelInterface.refreshBooking();
    }

    @Override
    public BookingModel getBookingModel() {
        return mBookingModel;
    }

    @Override
    public void showFragment(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        if (getContext() != null) {
            // Wraps any fragment class in a light-themed container activity, passing the bundle
            // through as that fragment's arguments.
            Intent intent = ThemedFragmentActivity.newLightThemeIntent(getContext(), fragmentClass, bundle);
            mBookingViewModelInterface.startActivity(intent);
        }
    }

    @Override
    public void showFragmentForResult(Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode) {
        if (getContext() != null) {
            // Same container as showFragment, but the caller's request code lets the result come
            // back to the host.
            Intent intent = ThemedFragmentActivity.newLightThemeIntent(getContext(), fragmentClass, bundle);
            mBookingViewModelInterface.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Plain pass-through, so delegates can start their own intents with their own request
        // codes.
        mBookingViewModelInterface.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openExcursions(String reservationCode, String resortCode, String checkinDate) {
        // An empty reservation code or resort code makes this a silent no-op.
        if (mBookingViewModelInterface != null &&
                !TextUtils.isEmpty(reservationCode) &&
                !TextUtils.isEmpty(resortCode)) {
            // There is no context null check here, only the host null check above.
            Intent intent = ExcursionActivity.newIntent(getContext(), reservationCode, resortCode, checkinDate);
            mBookingViewModelInterface.startActivity(intent);
        }
    }

    @Override
    public void showHotelRoomOpenDoor(String reservationNumber) {
        // An empty or null reservation number does nothing. Otherwise the host performs the door
        // opening.
        if (mBookingViewModelInterface != null &&
                !TextUtils.isEmpty(reservationNumber)) {
            mBookingViewModelInterface.openHotelRoomDoor(reservationNumber);
        }
    }

    @Override
    public BaseFragment getFragment() {
        return mBookingViewModelInterface.getFragment();
    }

    @Override
    public void smoothScrollBy(int dy) {
        mBookingViewModelInterface.smoothScrollBy(dy);
    }

    @Override
    public void showOfflineMessage() {
        mBookingViewModelInterface.showOfflineMessage();
    }

    @Override
    public void showWebView(String url, String analyticsScreenId) {
        // The check is combined, so an empty URL while online also ends in the offline message.
        // For example, online with url "" leads to showOfflineMessage, not a web view.
        if (isOnline() && !TextUtils.isEmpty(url)) {
            Intent intent = new WebViewActivity.IntentBuilder(url)
                    .analyticsScreenId(analyticsScreenId)
                    .bookingNumber(mBookingReservationNumber)
                    .build(getContext());

            mBookingViewModelInterface.startActivityForResult(intent, BaseFragment.REQUEST_CODE_WEB_VIEW);
        } else {
            mBookingViewModelInterface.showOfflineMessage();
        }
    }

    @Override
    public void showWebView(@Nullable String url, String analyticsScreenId, boolean enforceLogin) {
        // With enforceLogin set and a signed-out user, the web view intent is built first and
        // wrapped in a login intent. REQUEST_LOGIN_TO_WEBVIEW identifies that round trip.
        // Otherwise the call falls through to the two-argument overload, which repeats the online
        // and URL checks that already passed.
        if (isOnline() && !TextUtils.isEmpty(url)) {
            if (enforceLogin && !TcApplication.getApp().isUserAuthenticated()) {
                Intent intent = new WebViewActivity.IntentBuilder(url)
                        .analyticsScreenId(analyticsScreenId)
                        .bookingNumber(mBookingReservationNumber)
                        .build(getContext());

                Intent webViewIntent = LoginActivity.getIntent(getContext(), intent, "bookableExtras");
                mBookingViewModelInterface.startActivityForResult(webViewIntent, BaseFragment.REQUEST_LOGIN_TO_WEBVIEW);
            } else{
                showWebView(url, analyticsScreenId);
            }
        } else {
            mBookingViewModelInterface.showOfflineMessage();
        }
    }

    @Override
    public void showCheckInWebView(String url, FlightModel.CheckinWaitingOverlayModel checkinWaitingOverlayModel, String analyticsScreenId) {
        // The check-in overlay model goes into the intent builder so the check-in screen can show
        // its waiting overlay. The result returns under the ordinary web view request code.
        if (isOnline() && !TextUtils.isEmpty(url)) {
            Intent intent = new CheckInWebViewActivity.IntentBuilder(url, checkinWaitingOverlayModel)
                    .analyticsScreenId(analyticsScreenId)
                    .bookingNumber(mBookingReservationNumber)
                    .build(getContext());

            mBookingViewModelInterface.startActivityForResult(intent, BaseFragment.REQUEST_CODE_WEB_VIEW);
        } else {
            mBookingViewModelInterface.showOfflineMessage();
        }
    }

    @Override
    public void showPaymentWebView(@Nullable String url, String analyticsScreenId) {
        if (isOnline() && !TextUtils.isEmpty(url)) {
            Intent intent = new WebViewActivity.IntentBuilder(url)
                    .analyticsScreenId(analyticsScreenId)
                    .bookingNumber(mBookingReservationNumber)
                    .build(getContext());

            // Uses REQUEST_CODE_WEB_VIEW_PAYMENT instead of the REQUEST_CODE_WEB_VIEW used by the
            // other web views, so a payment result comes back under its own code.
            mBookingViewModelInterface.startActivityForResult(intent, BaseFragment.REQUEST_CODE_WEB_VIEW_PAYMENT);
        } else {
            mBookingViewModelInterface.showOfflineMessage();
        }
    }

    @Override
    public void onCleared() {
        // Releases the two sub view models created in setup. The null checks let this run before
        // setup without effect.
        if (mDisplayViewModel != null) {
            mDisplayViewModel.onCleared();
        }

        if (mBookingHeaderViewModel != null) {
            mBookingHeaderViewModel.onCleared();
        }
    }

    /**
     * Rebuilds everything from scratch on each call. It collects cards into local lists and
     * assigns the fields only at the end, after sorting, so the getters never see a half-built
     * list. Each block adds cards only when its feature flag is on and the booking carries the
     * needed data. Later calls replace earlier results and reuse the constructor's delegates.
     */
    public void setup(@NonNull final BookingModel bookingModel, final OfflineBookingMetadata metadata, BookingCardFactory cardFactory, OfflineFilesManager offlineFilesManager) {
        List<BookingCard> bookingCards = new ArrayList<>();
        List<StackedCardView.StackedCardsScrollStopListener> scrollListeners = new ArrayList<>();
        // Taken once, so every date rule in this pass (trip end, hide dates, weather day part,
        // seating and tax-free windows, header) is judged against the same instant.
        Date now = new Date();

        // Assigned before any card is built, because helpers and later blocks read these fields
        // instead of the parameter. createHotelCard reads mBookingTravelType and the weather block
        // reads mBookingModel.
        mBookingModel = bookingModel;
        mScrollInstructionText = getLocalizationManager().getStringForKey(R.string.tc_localized_booking_hints_pull_up);
        mBookingReservationNumber = bookingModel.getReservationCode();
        mBookingSavedDate = bookingModel.getSavedDate();
        mBookingTravelType = bookingModel.getBookingTravelType();

        // The display model is chosen for `now`, and the countdown helper gets a localization
        // provider adapted from the localization manager.
        mDisplayViewModel = BookingDisplayBlockViewModel.getFrom(
                bookingModel,
                getLocalizationManager().getAllLocalizations(),
                bookingModel.getCurrentBookingDisplayModel(now),
                interactorFactory,
                CountdownFactory.INSTANCE.createTripCountdownHelper(
                        bookingModel,
                        LocalizationExtentionsKt.toLocalizationProvider(getLocalizationManager())),
                new CurrentDateProvider());
        // A new map on each setup, so image links from a previous booking never carry over.
        mHotelImageLinksMap = new LinkedHashMap<>();

        // Every card block below checks this for null. A null features manager therefore yields an
        // empty card list and no scroll listeners, while the header is still built.
        final FeaturesManager featuresManager = TcApplication.getApp().getFeaturesManager();

        // Offline Card
        if (featuresManager != null && featuresManager.showOfflineCard()) {
            // Kept in a field as well as the list, so later offline metadata changes can be
            // applied to this card without rebuilding.
            mOfflineCard = cardFactory.createOfflineCard(metadata, mOfflineCardListener, CardOrder.Offline.ordinal());
            bookingCards.add(mOfflineCard);
        }

        // Hotels Card
        if (featuresManager != null && featuresManager.showHotelCard()) {
            // Besides adding hotel cards, this fills mHotelImageLinksMap, which the index-based
            // showGallery depends on.
            createHotelCard(bookingModel, cardFactory, mHotelCardListener, bookingCards, featuresManager);
        }

        // Cruise Card
        if (featuresManager != null && featuresManager.showCruiseShipCard()) {
            // Adds at most one ship card per cruise code, and only for cruises that have a ship.
            createCruiseShipCard(featuresManager, bookingModel, cardFactory, bookingCards, mCruiseCardListener);
        }

        // Cruise route Card
        if (featuresManager != null && featuresManager.showCruiseRouteCard()) {
            // Handled separately from ship cards, so a cruise can get a route card, a ship card,
            // or both.
            createCruiseRouteCard(bookingModel, cardFactory, bookingCards, mCruiseRouteCardDelegate);
        }

        // Digital Keys Card
        if (featuresManager != null && featuresManager.getDigitalKeysFeaturesModel() != null && featuresManager.getDigitalKeysFeaturesModel().isDigitalKeysV2Enabled() &&
                bookingModel.hasDigitalKeys() && mMobileKeysController != null && mMobileKeysController.isInitialized() &&
                !DateUtil.hasPassedWithoutTimezone(now, bookingModel.getEndDate())) {

            // Create a separate card for each accommodation with a hotel and digital keys
            AccommodationModel accommodation;
            HotelModel hotel;
            DigitalKeysModel digitalKeysModel;

            // Runs only when digital keys v2 is enabled, the booking has keys, the keys controller
            // is initialized and the trip end date has not passed by `now`. One card is added per
            // accommodation that has both a hotel and a digital keys model, with no de-duplication
            // by hotel. For example, two accommodations in the same hotel, both with keys, give
            // two key cards.
            for (int i = 0; i < bookingModel.getAccommodations().size(); i++) {
                accommodation = bookingModel.getAccommodations().get(i);
                hotel = accommodation.getHotel();
                digitalKeysModel = accommodation.getDigitalKeysModel();

                if (hotel != null && digitalKeysModel != null) {
                    bookingCards.add(cardFactory.createHotelRoomKeyCard(CardOrder.HotelRoomKey.ordinal(), mMobileKeysController, hotel, bookingModel, mHotelRoomKeyCardListener));
                }
            }
        }

        // Flight Card
        if (featuresManager != null && featuresManager.showFlightCard()) {
            // Uses the extended end date, unlike the transfer block, which uses the plain end
            // date.
            final boolean isExtendedTripFinished = DateUtil.hasPassedWithoutTimezone(now, bookingModel.getExtendedEndDate());
            // Read once so all flight cards in this pass agree on showing seating.
            final boolean showFlightCardSeating = featuresManager.showSeatingOnFlightCard();

            for (TransportsModel transport : bookingModel.getTransports()) {
                // Create outbound flight card if exists
                if (transport.outFlights.size() > 0) {
                    final Date hideInformation = transport.outFlightHideInformation;
                    // An outbound card is dropped only while its hide date has passed and the
                    // extended trip is not yet over. For example, with now after the hide date and
                    // before the extended end, the card is dropped. Once the extended end has
                    // passed, the card is shown again with the finished flag.
                    final boolean isHideInformationFinished = !isExtendedTripFinished && DateUtil.hasPassedWithoutTimezone(now, hideInformation);
                    if (!isHideInformationFinished) {
                        // The offline flag is taken from isOnline() at the moment setup runs.
                        bookingCards.add(cardFactory.createFlightCard(transport.outFlights, transport.out, true, isExtendedTripFinished, showFlightCardSeating, !isOnline(), bookingModel, mFlightCardListener, CardOrder.DepartureFlight.ordinal()));
                    }
                }

                // Create inbound flight card if exists
                if (transport.homeFlights.size() > 0) {
                    // Inbound flights have no hide-date check, so a transport with home flights
                    // always gets this card.
                    bookingCards.add(cardFactory.createFlightCard(transport.homeFlights, transport.home, false, isExtendedTripFinished, showFlightCardSeating, !isOnline(), bookingModel, mFlightCardListener, CardOrder.HomeFlight.ordinal()));
                }
            }
        }

        // Checklist Card
        if (featuresManager != null && featuresManager.showChecklistCard()) {
            // A missing checklist manager silently skips the card even when the feature is on.
            if (mChecklistManager != null) {
                bookingCards.add(cardFactory.createChecklistCard(bookingModel.getReservationCode(), mChecklistManager, mOnChecklistCardClickDelegate, CardOrder.Checklist.ordinal()));
            }
        }

        //Weather Forecast
        Map<String, Object> addedWeatherForecastCards = new HashMap<>();

        // The map, keyed by resort code, limits this block to one weather card per resort. The
        // same map is cleared and reused below to de-duplicate resort, HYSW and holiday planner
        // cards.
        if (featuresManager != null && featuresManager.showWeatherCard()) {
            for (AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
                final ResortModel resort = accommodationModel.getResort();

                if (resort != null && !addedWeatherForecastCards.containsKey(resort.getCode())) {
                    ResortWeatherModel resortWeatherModel = resort.getWeather();

                    // A card is made only if the resort's extended forecast has an entry for the
                    // current part of the day at `now`. A resort without weather data gets none.
                    if (resortWeatherModel != null && WeatherUtils.isCurrentDayPartExists(now, resortWeatherModel.getExtendedWeatherForecast())) {
                        WeatherForecastCard weatherFC = cardFactory.createWeatherForecastCard(
                                mBookingModel.getReservationCode(),
                                resort.getCode(),
                                bookingModel.isOngoing(now),
                                CardOrder.Weather.ordinal(),
                                mWeatherCardDelegate);

                        // Recorded only after a card is made, so a later accommodation at the same
                        // resort is skipped, but only once that resort has produced a card.
                        addedWeatherForecastCards.put(resort.getCode(), weatherFC);
                        bookingCards.add(weatherFC);
                        // Weather cards are the only cards registered as scroll-stop listeners.
                        scrollListeners.add(weatherFC);
                    }
                }
            }
        }

        // Contact Information Card
        if (featuresManager != null && featuresManager.showContactInformationCard() && bookingModel.getContactInformationModel() != null &&
                (bookingModel.getContactInformationModel().hotel != null || bookingModel.getContactInformationModel().hospital != null
                        || bookingModel.getContactInformationModel().ixtaLinContactInformation != null || bookingModel.getContactInformationModel().booking != null)) {
            // Needs at least one of hotel, hospital, company or booking contact details. It calls
            // getContext() without a null check, so with this card enabled, setup expects the
            // fragment to be attached.
            LocalizationProviderImpl localizationProvider = new LocalizationProviderImpl(getContext().getResources());
            ContactInformationLocalizationMapper localizedMapper = new ContactInformationLocalizationMapper(localizationProvider);
            ContactMapper contactMapper = new ContactMapper();
            LocationMapper locationMapper = new LocationMapper();
            // The mappers are chained: contact and location mappers feed the place mapper, which
            // feeds the model mapper applied to the booking's contact data.
            ContactInformationPlaceMapper contactInformationPlaceMapper = new ContactInformationPlaceMapper(contactMapper, locationMapper);
            ContactInformationMapper modelMapper = new ContactInformationMapper(contactInformationPlaceMapper);

            LocalizationsModel localizationsModel = new LocalizationsModel();
            localizationsModel.setLocalizations(getLocalizationManager().getAllLocalizations());
            // Pairs the localized labels with the mapped contact data, so the card gets text and
            // values in one model.
            LocalizedContactInformationModel contactInformationModel = new LocalizedContactInformationModel(localizedMapper.map(localizationsModel), modelMapper.map(bookingModel.getContactInformationModel()));

            bookingCards.add(cardFactory.createContactInfoCard(contactInformationModel, contactInfoDelegate, expContactInformationCardListener, CardOrder.Contact.ordinal()));
        }

        if (featuresManager != null) {
            // The map is cleared so resort de-duplication does not inherit weather entries. Null
            // resorts, mocked resorts and repeated resort codes are skipped, and the card is built
            // with the accommodation index. For example, accommodations [X, X, Y] by resort code
            // give resort cards for indexes 0 and 2.
            addedWeatherForecastCards.clear();
            final List<AccommodationModel> accommodations = bookingModel.getAccommodations();

            for (int index = 0; index < accommodations.size(); index++) {
                AccommodationModel accommodation = accommodations.get(index);

                ResortModel resort = accommodation.getResort();
                // Ignore mocked resorts
                if (resort == null || resort.isMock() || addedWeatherForecastCards.containsKey(resort.getCode())) {
                    continue;
                }

                ResortCard card = null;

                // With the resort feature off, the loop still runs but adds nothing, since card
                // stays null.
                if (featuresManager.showResortCard()) {
                    card = cardFactory.createResortCard(index,
                            CardOrder.Resort.ordinal(),
                            imageLoader,
                            interactorFactory,
                            mBookingModel.getReservationCode(),
                            getAnalytics(), mResortCardListener);
                }

                if (card != null) {
                    addedWeatherForecastCards.put(resort.getCode(), card);
                    bookingCards.add(card);
                }

            }
        }

        // Booking Card
        if (featuresManager != null && featuresManager.showBookingCard()) {
            // One booking details card per booking, given the offline files manager so it can work
            // with downloaded booking files.
            bookingCards.add(cardFactory.createBookingDetailsCard(bookingModel, CardOrder.Booking.ordinal(), offlineFilesManager, mBookingDetailsCardDelegate));
        }

        // Excursion card
        if (featuresManager != null && featuresManager.showExcursionCard()) {
            // One card per accommodation whose excursions are valid and whose resort exists. There
            // is no de-duplication, so two stays at one resort give two cards. It localizes
            // through the constructor's Resources rather than the fragment's context.
            final List<AccommodationModel> accommodations = bookingModel.getAccommodations();

            ExcursionsModel excursionsModel;
            ResortModel resort;

            for (AccommodationModel accommodation : accommodations) {
                excursionsModel = accommodation.getExcursions();
                resort = accommodation.getResort();
                if ((excursionsModel != null) && (resort != null) && excursionsModel.isValid()) {
                    ExcursionCard card = cardFactory.createExcursionsCard(
                            bookingModel.getReservationCode(),
                            resort.getCode(),
                            excursionsModel.getCheckinDate(),
                            resort.getName(),
                            new LocalizationProviderImpl(resources),
                            mExcursionCardListener,
                            CardOrder.Excursion.ordinal());
                    bookingCards.add(card);
                }
            }
        }

        // HYSW card
        if (featuresManager != null && featuresManager.showHYSWCard()) {
            // De-duplicates by hotel code: every HYSW entry of the first accommodation at a hotel
            // gets its own card, and later accommodations at that hotel are skipped. For example,
            // hotel H with two entries in accommodations 0 and 1 gives two cards, both from
            // accommodation 0.
            addedWeatherForecastCards.clear();

            for(AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
                HotelModel hotel = accommodationModel.getHotel();
                if (hotel != null) {
                    List<HyswModel> hyswModelList = hotel.getHysw();

                    if (hyswModelList != null && !addedWeatherForecastCards.containsKey(hotel.getCode())) {
                        for (HyswModel hysw : hyswModelList) {
                            HyswCard card = cardFactory.createHyswCard(hysw, mWebViewCardListener, CardOrder.Hysw.ordinal());
                            addedWeatherForecastCards.put(hotel.getCode(), card);
                            bookingCards.add(card);
                        }
                    }
                }
            }
        }

        // Holiday Planner Card
        if (featuresManager != null && featuresManager.showHolidayPlannerCard()) {
            // Same hotel-code de-duplication as HYSW, but only entries with a holiday planner
            // produce cards. The key is recorded only when a card is made.
            addedWeatherForecastCards.clear();

            HotelModel hotel;
            for (AccommodationModel accommodationModel : bookingModel.getAccommodations()) {
                hotel = accommodationModel.getHotel();
                if (hotel != null) {
                    List<HyswModel> hyswModelList = hotel.getHysw();

                    if (hyswModelList != null && !addedWeatherForecastCards.containsKey(hotel.getCode())) {
                        for (HyswModel hysw : hyswModelList) {
                            if (hysw.getHolidayPlanner() != null) {
                                HolidayPlannerCard card = cardFactory.createHolidayPlannerCard(featuresManager, hotel, hysw, CardOrder.HolidayPlanner.ordinal(), mHolidayPlannerCardListener);
                                addedWeatherForecastCards.put(hotel.getCode(), card);
                                bookingCards.add(card);
                            }
                        }
                    }
                }
            }
        }

        // Transfer Cards
        if (featuresManager != null && featuresManager.showTransferCard()) {
            // Uses the plain end date. The hide rule matches outbound flights: a transfer is
            // dropped only while its hide date has passed and the trip is not over.
            boolean isTripFinished = DateUtil.hasPassedWithoutTimezone(now, bookingModel.getEndDate());

            for (TransportsModel transport : bookingModel.getTransports()) {
                if (transport.transferModels != null) {
                    for (TransferModel transferModel : transport.transferModels) {
                        final Date hideInformation = transferModel.hideInformation;
                        final boolean isHideInformationFinished = !isTripFinished && DateUtil.hasPassedWithoutTimezone(now, hideInformation);
                        if (!isHideInformationFinished) {
                            // Transfers going to the airport sort as TransferToAirport. Every
                            // other destination type sorts as TransferFromAirport.
                            final int cardOrder = (transferModel.destinationType == TransferModel.DestinationType.Airport) ? CardOrder.TransferToAirport.ordinal() : CardOrder.TransferFromAirport.ordinal();
                            // The last-updated line is shown only when the feature allows it and
                            // the trip is not finished.
                            final boolean showLastUpdated = featuresManager.showLastUpdatedOnTransferCard() && !isTripFinished;
                            bookingCards.add(cardFactory.createTransferCard(transferModel, cardOrder, TransferCardViewModel.getFrom(bookingModel,
                                    transferModel, mLocalizationManager, mDateFormatManager, showLastUpdated)));
                        }
                    }
                }
            }
        }

        // Seating card
        if (featuresManager != null && featuresManager.showSeatingCard() && bookingModel.getSeatingModel() != null && now.after(bookingModel
                .getSeatingModel().getStartDate()) && now.before(bookingModel.getSeatingModel().getEndDate())) {
            // Date.after and Date.before are strict, so the card appears only strictly inside the
            // seating window. When now equals the start or end date, no card is added.
            bookingCards.add(cardFactory.createSeatingCard(bookingModel.getSeatingModel(), mWebViewCardListener, CardOrder.Seating.ordinal()));
        }

        // Show bookable extra card
        if ((bookingModel.getBookableExtras() != null) && (featuresManager != null)) {
            List<BookableExtraModel> validBookableExtras = new ArrayList<>();

            // Three level filtering:
            // 1. Keep valid bookable extras
            // 2. Keep extras enabled in the features
            // 3. Remove extras that are currently hidden
            for (BookableExtraModel bookableExtraModel : bookingModel.getBookableExtras()) {
                if (bookableExtraModel.isValid()) {
                    if (featuresManager.showBookableExtraCard(bookableExtraModel.getId()) && now.before(bookableExtraModel.getHideDate())) {
                        validBookableExtras.add(bookableExtraModel);
                    }
                }
            }

            // All extras that pass the filter go into one combined card. If none survive, no card
            // is added. The hide date comparison is strict, so an extra whose hide date equals now
            // is dropped.
            if (validBookableExtras.size() > 0) {
                bookingCards.add(cardFactory.createBookableExtraCard(validBookableExtras, bookingModel.getReservationCode(),
                        mBookableExtrasCardDelegate, CardOrder.BookableExtras.ordinal(), featuresManager));
            }
        }

        // Tax free card
        if (featuresManager != null && featuresManager.showTaxfreeCard() && bookingModel.getTaxFreeModel() != null && now.after(bookingModel
                .getTaxFreeModel().getStartDate()) && now.before(bookingModel.getTaxFreeModel().getEndDate())) {
            // Same strict start and end window as the seating card, applied to the tax-free
            // model's dates.
            bookingCards.add(cardFactory.createTaxFreeCard(bookingModel.getTaxFreeModel(), mWebViewCardListener, CardOrder.Taxfree.ordinal()));
        }

        // Currency converter card
        if (featuresManager != null && featuresManager.showCurrencyCard() && bookingModel.getCurrencyConverterModel() != null) {
            // Needs only the feature flag and a converter model. There is no date window.
            bookingCards.add(cardFactory.createCurrencyConverterCard(bookingModel.getCurrencyConverterModel(), mWebViewCardListener, CardOrder.CurrencyConverter.ordinal()));
        }

        // Payment card
        if (featuresManager != null && featuresManager.showPaymentCard() && bookingModel.getPaymentModel() != null) {
            // Needs only the feature flag and a payment model.
            PaymentCard paymentCard = cardFactory.createPaymentCard(bookingModel.getPaymentModel(), mPayCardListener, CardOrder.Payment.ordinal());
            bookingCards.add(paymentCard);
        }

        // Invite CoPax card
        if (featuresManager != null && featuresManager.showInviteCoPaxCard() && bookingModel.getInviteCoPaxToBooking() != null) {
            // Needs only the feature flag and an invite model.
            bookingCards.add(cardFactory.createInviteCoPaxToBookingCard(bookingModel.getInviteCoPaxToBooking(), mInviteCoPaxToBookingCardListener, CardOrder.InviteCoPaxToBooking.ordinal()));
        }

        // Remove booking card
        if (featuresManager != null && featuresManager.showRemoveBookingCard()) {
            // Added whenever the feature is on, with no booking data required.
            bookingCards.add(cardFactory.createRemoveBookingCard(bookingModel, mRemoveBookingCardDelegate, CardOrder.RemoveBooking.ordinal()));
        }

        // Order by the cards' natural order (based on their CardOrder ordinal)
        Collections.sort(bookingCards);

        // Assigned only after sorting, so getBookingCards returns the cards in CardOrder order.
        // Collections.sort is stable, so cards that compare as equal keep the order they were
        // added in, such as several hotel cards in accommodation order.
        mBookingCards = bookingCards;
        mScrollListeners = scrollListeners;

        // Built last, with the same `now` and the share listener kept from the constructor.
        mBookingHeaderViewModel = BookingHeaderViewModel.fromBookingModel(bookingModel, getLocalizationManager(), featuresManager, interactorFactory, mOnShareStateListener, now);
    }

    /**
     * Adds one hotel card per distinct hotel code, in accommodation order. It also stores that
     * hotel's image links under the accommodation index of its first occurrence. For example,
     * accommodations [H1, H1, H2] give cards and map entries for indexes 0 and 2, so
     * getHotelImageLinks(1) returns null.
     */
    private void createHotelCard(BookingModel booking, BookingCardFactory cardFactory, BookingHotelCard.HotelCardListener hotelCardListener,
                                 List<BookingCard> bookingCards, FeaturesManager featuresManager) {
        // Reads the travel type field set earlier in setup, not the parameter. Flight-only
        // charter, flight-only independent and unspecified package bookings get no hotel card at
        // all.
        if (mBookingTravelType != BookingModel.BookingTravelType.FlightOnlyCharter &&
                mBookingTravelType != BookingModel.BookingTravelType.FlightOnlyIndependent &&
                mBookingTravelType != BookingModel.BookingTravelType.UnspecifiedPackage) {
            List<AccommodationModel> accommodations = booking.getAccommodations();
            AccommodationModel accommodation;
            BookingHotelCard card;

            Map<String, BookingHotelCard> addedHotelCard = new HashMap<>();

            for (int index = 0; index < accommodations.size(); index++) {
                accommodation = accommodations.get(index);
                HotelModel hotelModel = accommodation.getHotel();

                if (hotelModel != null && !addedHotelCard.containsKey(hotelModel.getCode())) {
                    card = cardFactory.createHotelCard(accommodation, hotelCardListener, index, CardOrder.Hotel.ordinal(), featuresManager);
                    addedHotelCard.put(hotelModel.getCode(), card);
                    bookingCards.add(card);

                    // Hotels without image links still get a card but no map entry, so the
                    // index-based gallery does nothing for them.
                    if (hotelModel.getHotelImageLinks() != null) {
                        mHotelImageLinksMap.put(index, hotelModel.getHotelImageLinks());
                    }
                }
            }
        }
    }

    /**
     * Adds one ship card per distinct cruise code, for cruises that have a ship. An accommodation
     * without a cruise is skipped.
     */
    private void createCruiseShipCard(FeaturesManager featuresManager, BookingModel booking, BookingCardFactory cardFactory,
                                      List<BookingCard> bookingCards, CruiseShipCard.CruiseShipCardListener listener) {
        List<AccommodationModel> accommodations = booking.getAccommodations();
        AccommodationModel accommodation;
        CruiseShipCard card;

        Map<String, CruiseShipCard> addedCruiseCard = new HashMap<>();

        for (int index = 0; index < accommodations.size(); index++) {
            accommodation = accommodations.get(index);
            CruiseModel cruiseModel = accommodation.getCruise();

            if (cruiseModel != null && cruiseModel.getCruiseShip() != null && !addedCruiseCard.containsKey(cruiseModel.getCode())) {
                card = cardFactory.createCruiseShipCard(featuresManager, accommodation, cruiseModel, cruiseModel.getCruiseShip(), CardOrder.CruiseShip.ordinal(), listener);
                addedCruiseCard.put(cruiseModel.getCode(), card);
                bookingCards.add(card);
            }
        }
    }

    /**
     * Uses its own map, separate from the ship cards, so a cruise code already used for a ship
     * card can still get a route card.
     */
    private void createCruiseRouteCard(BookingModel booking, BookingCardFactory cardFactory, List<BookingCard> bookingCards, CruiseRouteCardDelegate listener) {
        Map<String, CruiseRouteCard> addedCruiseCard = new HashMap<>();

        for (AccommodationModel accommodationModel : booking.getAccommodations()) {
            CruiseModel cruiseModel = accommodationModel.getCruise();

            if (cruiseModel != null && cruiseModel.getCruiseRoute() != null && !addedCruiseCard.containsKey(cruiseModel.getCode())) {
                CruiseRouteCard cruiseRouteCard = cardFactory.createCruiseRouteCard(cruiseModel.getCruiseRoute(), CardOrder.CruiseRoute.ordinal(), listener);
                addedCruiseCard.put(cruiseModel.getCode(), cruiseRouteCard);
                bookingCards.add(cruiseRouteCard);
            }
        }
    }

    @Nullable
    private String getHotelCode(int hotelIndex) {
        if (mBookingModel != null) {
            HotelModel model = mBookingModel.getHotel(hotelIndex);
            if (model != null) {
                return model.getCode();
            }
        }
        return null;
    }

    public BookingHeaderViewModel getBookingHeaderViewModel() {
        return mBookingHeaderViewModel;
    }

    public List<BookingCard> getBookingCards() {
        return mBookingCards;
    }

    public List<StackedCardView.StackedCardsScrollStopListener> getScrollListeners() {
        return mScrollListeners;
    }

    public List<Link> getHotelImageLinks(int hotelIndex) {
        // Returns null for an index with no stored links. It relies on the map created in setup.
        return mHotelImageLinksMap.containsKey(hotelIndex) ? mHotelImageLinksMap.get(hotelIndex) : null;
    }

    @Override
    public String getBookingReservationNumber() {
        return mBookingReservationNumber;
    }

    public Date getBookingSavedDate() {
        return mBookingSavedDate;
    }

    public int getScrollOffset() {
        return mScrollOffset;
    }

    /**
     * Only stored here. The host writes and reads it to restore the card stack position.
     */
    public void setScrollOffset(int scrollOffset) {
        mScrollOffset = scrollOffset;
    }

    public OfflineCard getOfflineCard() {
        return mOfflineCard;
    }

    public BookingDisplayBlockViewModel getDisplayViewModel() {
        return mDisplayViewModel;
    }

    public String getScrollInstructionText() {
        return mScrollInstructionText;
    }

    public BookingHeaderDelegate getBookingHeaderListener() {
        return mBookingHeaderDelegate;
    }

    /**
     * The listener and delegate fields below are all assigned in the constructor and passed to the
     * cards built in setup.
     */
    private final BookingHotelCard.HotelCardListener mHotelCardListener;
    private final ResortCard.ResortCardListener mResortCardListener;
    private final ExcursionCard.ExcursionCardListener mExcursionCardListener;
    private final ContactInfoView.ExpansionListener expContactInformationCardListener;
    private final ContactInfoDelegate contactInfoDelegate;
    private final BookingFlightCard.FlightCardListener mFlightCardListener;
    private final HolidayPlannerCard.HolidayPlannerCardListener mHolidayPlannerCardListener;
    private final CruiseShipCard.CruiseShipCardListener mCruiseCardListener;
    private final ChecklistCardDelegate mOnChecklistCardClickDelegate;
    private final HotelRoomKeyCard.HotelRoomKeyCardListener mHotelRoomKeyCardListener;
    private final OfflineCard.OfflineCardListener mOfflineCardListener;
    private final PaymentCard.PayCardListener mPayCardListener;
    private final AirshopCard.WebViewCardListener mWebViewCardListener;
    private final InviteCoPaxToBookingCardDelegate mInviteCoPaxToBookingCardListener;
    private final BookingHeaderDelegate mBookingHeaderDelegate;
    private final BookingDetailsCardDelegate mBookingDetailsCardDelegate;
    private final RemoveBookingCardDelegate mRemoveBookingCardDelegate;
    private final BookableExtrasCardDelegate mBookableExtrasCardDelegate;
    private final WeatherCardDelegate mWeatherCardDelegate;
    private final SocialSharingHelper.OnShareStateListener mOnShareStateListener;
    private final CruiseRouteCardDelegate mCruiseRouteCardDelegate;

    @Override
    public void applyOfflineMetadataToViewModels(OfflineBookingMetadata metadata) {
        if (getOfflineCard() != null) {
            getOfflineCard().setup(getLocalizationManager(), metadata, mOfflineCardListener);
        }
    }

    @Override
    public void deletePersistedData() {
        // Clears the offline files first, then the booking's stored preferences.
        deleteOfflineData();
        deleteBookingPreferences();
    }

    private void deleteOfflineData() {
        // Passes the full list of bookings and the app's map settings, together with this booking.
        // Afterwards the metadata is read again, so the offline card reflects the cleared state.
        getOfflineBookingsManager().clearOfflineDataForBooking(getBookingModel(), TcApplication.getApp().getBookingManager().getAllBookingModels(), TcApplication
                .getApp().getAppState().getMapSettings(), true);
        refreshOfflineMetadataState();
    }

    private void deleteBookingPreferences() {
        //Delete the BookingPreferencesModel of this booking
        mBookingPreferencesManager.deleteBookingPreferencesModel(mBookingReservationNumber);

        //Persist the updated preferences
        BookingPreferencesPersister persister = TcApplication.getApp().getBookingPreferencesPersister();
        // The persister is given the whole manager and saved, so the deletion also reaches
        // storage.
        persister.setPersistedObject(mBookingPreferencesManager);
        persister.savePersistedObject(null);
    }

    @Override
    public void downloadOfflineData() {

        // Analytics is logged first. It receives null accommodations if no booking model has been
        // set.
        List<AccommodationModel> accommodations = mBookingModel != null ? mBookingModel.getAccommodations() : null;
        getAnalytics().logOfflineDownload(mBookingModel, accommodations);
        final OfflineBookingMetadata metadata;
        // The metadata is used without a null check, so it must already exist for this
        // reservation. Setting shouldBePersisted before the service starts makes
        // isDownloadingOfflineData report true until isPersisted is set.
        metadata = getOfflineBookingsManager().getMetadataForBooking(getBookingReservationNumber());
        metadata.shouldBePersisted = true;
        getOfflineBookingsManager().setMetadataForBooking(getBookingReservationNumber(), metadata);
        // Updates the offline card immediately, before the download service has done anything.
        applyOfflineMetadataToViewModels(metadata);

        Intent intent = BookingDownloadService.getIntent(getContext(), getBookingReservationNumber());
        // Started on the fragment's context without a null check, so the fragment must be
        // attached.
        getContext().startService(intent);
    }

    @Override
    public void refreshOfflineMetadataState() {
        // Reads the current metadata and pushes it to the offline card. deleteOfflineData calls
        // this after clearing.
        final OfflineBookingMetadata metadata = getOfflineBookingsManager().getMetadataForBooking(getBookingReservationNumber());
        applyOfflineMetadataToViewModels(metadata);
    }

    public boolean isDownloadingOfflineData() {
        // For example, with shouldBePersisted true and isPersisted false this returns true.
        // Missing metadata returns false.
        final OfflineBookingMetadata metadata = getOfflineBookingsManager().getMetadataForBooking(getBookingReservationNumber());
        // Downloading while the booking should be persisted but isn't yet
        return metadata != null && metadata.shouldBePersisted && !metadata.isPersisted;
    }
}
