/*
 * Drives the hotel room key card through data binding. It holds the card's current state and
 * derives every text, colour, icon and visibility the layout binds to from that state. The first
 * state comes from what the MobileKeysController reports about opt-in and stored keys. A button
 * tap in OptInStart or GetKeyFailed requests an invitation, which moves the state to OptInLoading
 * and then to GetKeySuccess or GetKeyFailed when the callback arrives. Each state change calls
 * notifyChange so bound getters are re-read. The embedded button model forwards its enabled flag,
 * text and progress to methods here.
 */
package se.ixtalin.capp.viewmodels.booking.keycard;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.keys.MobileKeysController;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.ProgressButtonViewModel;

public class HotelRoomKeyCardViewModel extends LocalizationViewModel {

    private MobileKeysController mobileKeysController;
    private HotelRoomKeyCard.HotelRoomKeyCardState mHotelRoomKeyCardState;
    private HotelRoomKeyCard.HotelRoomKeyCardListener delegate;
    private HotelRoomKeyCardAnimationDelegate animationDelegate;
    private BookingModel bookingModel;
    private String hotelName;
    private ProgressButtonViewModel progressButtonViewModel;
    /**
     * Days added to the arrival date before the has-key card switches from the large to the small
     * layout.
     */
    private static final int DAYS_AFTER_ARRIVAL_FOR_LARGE_CARD = 1;

    /**
     * delegate and animationDelegate are called without null checks on button taps and request
     * results, so callers pass real instances.
     */
    public HotelRoomKeyCardViewModel(@NonNull Resources resources,
                                     @NonNull List<Localization> localizations,
                                     @NonNull MobileKeysController mobileKeysController,
                                     @NonNull HotelModel hotelModel,
                                     @NonNull BookingModel bookingModel,
                                     HotelRoomKeyCard.HotelRoomKeyCardListener delegate,
                                     HotelRoomKeyCardAnimationDelegate animationDelegate) {
        super(resources, localizations);
        this.delegate = delegate;
        this.animationDelegate = animationDelegate;
        this.mobileKeysController = mobileKeysController;
        this.bookingModel = bookingModel;
        this.hotelName = hotelModel.getName();
        // The state is computed once here; after that, only setCardState changes it.
        this.mHotelRoomKeyCardState = getInitialState(mobileKeysController, bookingModel);
        // Method references make the button model read live values from this object on every call,
        // rather than values captured now.
        this.progressButtonViewModel = new HotelKeyCardButtonViewModel(this::onGetKeyButtonClicked, this::getButtonEnabled, this::getButtonText, this::isLoading);
    }

    private HotelRoomKeyCard.HotelRoomKeyCardState getInitialState(MobileKeysController mobileKeysController, BookingModel bookingModel) {
        // Opt-in counts only when the endpoint is set up and the booking is opted in. Keys are
        // checked separately, so keys without opt-in still give OptInStart, and opt-in without
        // keys gives GetKeySuccess.
        boolean optedIn = mobileKeysController.isEndpointSetup() && mobileKeysController.isOptedInForBooking(bookingModel);
        boolean hasKeys = mobileKeysController.hasMobileKeys();
        if (optedIn && hasKeys) {
            return HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyHasKey;
        } else if (optedIn) {
            return HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeySuccess;
        } else {
            return HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyOptInStart;
        }
    }

    public String getCardHeaderTitle() {
        return getString(R.string.tc_localized_booking_card_digital_keys_title);
    }

    public String getCardHeaderSubtitle() {
        return hotelName;
    }

    public String getRoomNumber() {
        // Label of the first mobile key held by the controller, not a value taken from the
        // booking.
        return mobileKeysController.getFirstMobileKeyLabel();
    }

    @Bindable
    public ProgressButtonViewModel getProgressButtonViewModel() {
        return progressButtonViewModel;
    }

    /***** Key state 'Get Key' *****/

    @Bindable
    public String getGetKeyTitleText() {
        // Only the two result states have a title; other states return null.
        switch (getCardState()) {
            case HotelRoomKeyGetKeySuccess:
                return getString(R.string.tc_localized_booking_card_digital_keys_get_key_title_success);
            case HotelRoomKeyGetKeyFailed:
                return getString(R.string.tc_localized_booking_card_digital_keys_get_key_title_failed);
        }
        return null;
    }

    @Bindable
    public String getGetKeySubtitleText() {
        // As with the title, only the two result states produce a subtitle.
        switch (getCardState()) {
            case HotelRoomKeyGetKeySuccess:
                return getString(R.string.tc_localized_booking_card_digital_keys_gey_key_description_success);
            case HotelRoomKeyGetKeyFailed:
                return getString(R.string.tc_localized_booking_card_digital_keys_gey_key_description_failed);
        }

        return null;
    }

    @Bindable
    public String getButtonText() {
        // GetKeyStart and GetKeySuccess share the same label; GetKeyFailed shows the retry label.
        switch (getCardState()) {
            case HotelRoomKeyGetKeySuccess:
                return getString(R.string.tc_localized_booking_card_digital_keys_get_key_button_text);
            case HotelRoomKeyGetKeyFailed:
                return getString(R.string.tc_localized_booking_card_digital_keys_get_key_retry_button_text);
            case HotelRoomKeyOptInStart:
                return getString(R.string.tc_localized_booking_card_digital_keys_opt_in_button_text);
            case HotelRoomKeyOptInLoading:
                return getString(R.string.tc_localized_booking_card_digital_keys_loading_key_button_text);
            case HotelRoomKeyHasKey:
                return getString(R.string.tc_localized_booking_card_digital_keys_has_key_button_text);
            case HotelRoomKeyGetKeyStart:
                return getString(R.string.tc_localized_booking_card_digital_keys_get_key_button_text);
        }
        return null;
    }


    private void requestRoomKeyInvite() {
        // The offline check comes first, so an offline tap shows a message and leaves the state
        // unchanged.
        if (!delegate.isOnline()) {
            delegate.showOfflineMessage();
            return;
        }

        if (this.mobileKeysController == null) return;

        // Entering OptInLoading before the request disables the button and shows progress. A
        // second tap is then ignored while the invitation is pending.
        setCardState(HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyOptInLoading);

        mobileKeysController.requestInvitation(
                TcApplication.getApp().getAppUniqueUserID(),
                bookingModel,
                (key, success, error) -> {
                    // Any error, a false success flag or a missing key counts as failure.
                    if (error != null || !success || key == null) {
                        optInFailure();
                    } else {
                        optInSuccess();
                    }
                });
    }

    private void optInFailure() {
        // GetKeyFailed enables the button again, so the next tap retries the invitation through
        // onGetKeyButtonClicked.
        setCardState(HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeyFailed);
        animationDelegate.didLoadSucceed(false);
        delegate.vibration(false);
    }

    private void optInSuccess() {
        // GetKeySuccess disables the button. In this class HasKey is reached only through
        // getInitialState, never from here.
        setCardState(HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeySuccess);
        animationDelegate.didLoadSucceed(true);
        delegate.vibration(true);
    }

    public String getBookingNumber() {
        return bookingModel.getReservationCode();
    }

    public HotelRoomKeyCard.HotelRoomKeyCardState getCardState() {
        return mHotelRoomKeyCardState;
    }

    private void setCardState(HotelRoomKeyCard.HotelRoomKeyCardState state) {
        mHotelRoomKeyCardState = state;
        // notifyChange makes data binding re-read every bindable getter, since each one depends on
        // the state.
        notifyChange();
    }

    /***** General key card state *****/

    @Bindable
    public boolean getButtonEnabled() {
        // OptInLoading and GetKeySuccess disable the button. HasKey enables it only while the
        // controller still reports keys. OptInStart, GetKeyStart and GetKeyFailed enable it.
        switch (getCardState()) {
            case HotelRoomKeyOptInLoading:
            case HotelRoomKeyGetKeySuccess:
                return false;
            case HotelRoomKeyHasKey:
                return mobileKeysController.hasMobileKeys();
            default:
                return true;
        }
    }

    @Bindable
    public boolean isLoading(){
        return getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyOptInLoading;
    }

    @Bindable
    public int getMainButtonVisibility() {
        // The main button and the small button use the same condition with opposite results, so
        // one hides when the other shows.
        return hasKeyState() && isAfterArrivalDate(new Date()) ?
                View.GONE : View.VISIBLE;
    }

    @Bindable
    public int getSmallButtonVisibility() {
        return hasKeyState() && isAfterArrivalDate(new Date()) ?
                View.VISIBLE : View.GONE;
    }

    /***** Key state 'Sign Up' *****/

    @Bindable
    public int getSignUpLayoutVisibility() {
        // The sign-up layout covers the opt-in start and its loading phase.
        return getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyOptInStart ||
                getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyOptInLoading ? View.VISIBLE : View.GONE;
    }

    @ColorRes
    @Bindable
    public int getOptInTextColor() {
        // The opt-in text is dimmed only while the request is loading.
        return getCardState() != HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyOptInLoading ?
                R.color.tc_djuret_color_black_l1 : R.color.tc_djuret_color_black_l3;
    }

    /***** Key state 'Get Key' *****/

    @Bindable
    public int getGetKeyLayoutVisibility() {
        // GetKeyStart shows this layout, but not the icon, title or subtitle, which appear only in
        // the two result states.
        switch (getCardState()) {
            case HotelRoomKeyGetKeyStart:
            case HotelRoomKeyGetKeySuccess:
            case HotelRoomKeyGetKeyFailed:
                return View.VISIBLE;
        }

        return View.GONE;
    }

    @Bindable
    public int getGetKeyIconVisibility() {
        return getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeySuccess ||
               getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeyFailed ? View.VISIBLE : View.GONE;
    }

    @DrawableRes
    @Bindable
    public int getGetKeyIconDrawable() {
        // The icon is visible only in the result states, and any state other than GetKeySuccess
        // maps to the error drawable.
        return getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeySuccess ?
                R.drawable.tc_ic_hotel_room_key_success :
                R.drawable.tc_ic_hotel_room_key_error;
    }

    @ColorRes
    @Bindable
    public int getGetKeyIconColor() {
        return getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeySuccess ?
                R.color.tc_djuret_color_menta : R.color.tc_djuret_color_red;
    }

    @Bindable
    public int getGetKeyTitleVisibility() {
        return getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeySuccess ||
               getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeyFailed ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getGetKeySubtitleVisibility() {
        return getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeySuccess ||
                getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyGetKeyFailed ? View.VISIBLE : View.GONE;
    }

    /***** Key state 'Has Key' *****/

    @Bindable
    public int getHasKeyLargeLayoutVisibility() {
        // The large has-key layout shows until one day after arrival, and the small one after
        // that. For example, an arrival at noon keeps the large layout until noon the next day.
        return hasKeyState() && !isAfterArrivalDate(new Date()) ?
                View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getHasKeySmallLayoutVisibility() {
        return hasKeyState() && isAfterArrivalDate(new Date()) ?
                View.VISIBLE : View.GONE;
    }

    private boolean isAfterArrivalDate(Date afterDate) {
        // Date.after is strict, so at the exact boundary this returns false and the large layout
        // still shows.
        return afterDate.after(new DateTime(bookingModel.getArrivalDate()).plusDays(DAYS_AFTER_ARRIVAL_FOR_LARGE_CARD).toDate());
    }

    private boolean hasKeyState() {
        // Both the HasKey state and keys still present are required. If the keys are gone, neither
        // has-key layout shows and the main button stays visible.
        return getCardState() == HotelRoomKeyCard.HotelRoomKeyCardState.HotelRoomKeyHasKey && mobileKeysController.hasMobileKeys();
    }

    public void onGetKeyButtonClicked( @Nullable View view) {
        // OptInStart and GetKeyFailed start or retry the invitation, and HasKey hands the booking
        // number to the listener. OptInLoading, GetKeySuccess and GetKeyStart ignore taps.
        switch (getCardState()) {
            case HotelRoomKeyOptInStart:
            case HotelRoomKeyGetKeyFailed:
                requestRoomKeyInvite();
                break;
            case HotelRoomKeyHasKey:
                delegate.openDoorState(getBookingNumber());
                break;
            default:
                // NOOP
        }
    }

    /**
     * A button model that keeps no state beyond its initial text: each getter asks the outer view
     * model through a delegate.
     */
    private static class HotelKeyCardButtonViewModel extends ProgressButtonViewModel {

        private final IsEnabledDelegate isEnabledDelegate;
        private final ButtonTextDelegate buttonTextDelegate;
        private LoadingDelegate loadingDelegate;

        HotelKeyCardButtonViewModel(OnClickListener onClickListener,
                                   @NonNull IsEnabledDelegate isEnabledDelegate,
                                   @NonNull ButtonTextDelegate buttonTextDelegate,
                                   @NonNull LoadingDelegate loadingDelegate) {
            // The text handed to the superclass is a snapshot; getText is overridden so the button
            // shows the current text instead.
            super(buttonTextDelegate.getText(), onClickListener);
            this.isEnabledDelegate = isEnabledDelegate;
            this.buttonTextDelegate = buttonTextDelegate;
            this.loadingDelegate = loadingDelegate;
        }

        @Override
        @Bindable
        public boolean isEnabled() {
            return isEnabledDelegate.isEnabled();
        }

        @Override
        @Bindable
        public String getText() {
            return buttonTextDelegate.getText();
        }

        @Override
        @Bindable
        public boolean getProgress() {
            return loadingDelegate.isLoading();
        }

        /**
         * Single-method interfaces let the constructor take method references from the outer view
         * model.
         */
        private interface IsEnabledDelegate {
            boolean isEnabled();
        }

        private interface ButtonTextDelegate {
            String getText();
        }

        private interface LoadingDelegate {
            boolean isLoading();
        }
    }
}
