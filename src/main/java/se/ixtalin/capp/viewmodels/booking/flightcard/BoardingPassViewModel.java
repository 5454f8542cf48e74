/*
 * Holds the display data for one passenger's boarding pass and exposes it to data binding. The
 * constructor reads the boarding pass and the first flight of the list, fetches every label
 * through the localization manager, decodes the barcode and captures the check-in close time. Only
 * the manage-check-in visibility is observable: onResume decides whether check-in is closed and
 * schedules a Timer to close it at the close time, and onPause cancels that timer, so the two
 * calls must follow the screen's lifecycle. Clicks are forwarded to an optional
 * BoardingPassDelegate, and nothing happens while none is set.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.Util;

public class BoardingPassViewModel extends BaseObservable {
    /**
     * Drives getManageCheckInVisibility and is written only through setIsCheckInClosed, so that
     * each change notifies the binding.
     */
    private boolean mIsCheckInClosed;
    /**
     * Non-null only from an onResume that had a close date until the next onPause.
     */
    private Timer mCloseCheckInTimer;
    private BoardingPassDelegate mBoardingPassDelegate;

    private FlightInfoViewModel mFlightInfoViewModel;
    private String mGate;
    private String mSeat;
    private String mFirstName;
    private String mLastName;
    private boolean mIsPriority;
    private Bitmap mBarcodeImage;
    private String mCarrierImageHref;
    private String mBookingNumber;
    private TcImageLoader mImageLoader;

    private String mCheckinUrl;
    private FlightModel.CheckinWaitingOverlayModel mCheckinWaitingOverlayModel;
    /**
     * Check-in close time converted to UTC, or null when the first flight has no check-in data;
     * onResume treats null as check-in already closed.
     */
    private final Date mAdjustedCloseCheckinDate;

    private String mSeatText;
    private String mGateText;
    private String mPriorityText;
    private String mPrioText;
    private String mSeqText;
    private String mClassText;
    private String mManageCheckInText;
    private String mTapHereText;
    private String mAnalyticsWebViewCheckin;
    private String mAnalyticsZoomBP;


    public BoardingPassViewModel(final String firstName, final String lastName,
                                 final FlightModel.BoardingPass boardingPass,
                                 final ArrayList<FlightModel> flightModels,
                                 final String bookingNumber, final String carrierImageHref,
                                 final LocalizationManager localizationManager,
                                 @NonNull final DateFormatManager dateFormatManager,
                                 final TcImageLoader imageLoader) {
        // Only the first flight supplies check-in data, and get(0) throws
        // IndexOutOfBoundsException on an empty list, so callers must pass at least one flight.
        final FlightModel flightModel = flightModels.get(0);
        // Unlike the flight card, this passes no transport model or seating view model, only the
        // flights and the two managers.
        mFlightInfoViewModel = FlightInfoViewModel.getFrom(flightModels, null, null,
                localizationManager, dateFormatManager);
        mGate = boardingPass.gate;
        mSeat = boardingPass.seat;
        mFirstName = firstName;
        mLastName = lastName;
        mIsPriority = boardingPass.priority;
        mBookingNumber = bookingNumber;
        mBarcodeImage = Util.convertStringToBitmap(boardingPass.barcodeImage);
        mCarrierImageHref = carrierImageHref;
        mSeatText = localizationManager.getStringForKey(R.string.tc_localized_boarding_passes_view_label_seat);
        mGateText = localizationManager.getStringForKey(R.string.tc_localized_boarding_passes_view_label_gate);
        // The localized label and the priority number are joined by one space, so a number of 3
        // gives the label followed by " 3"; the sequence text below is built the same way.
        mPriorityText = localizationManager.getStringForKey(R.string.tc_localized_boarding_passes_view_label_priority) +
                " " + boardingPass.priorityNumber;
        mPrioText = localizationManager.getStringForKey(R.string.tc_localized_boarding_passes_view_label_prio);
        mSeqText = localizationManager.getStringForKey(R.string.tc_localized_boarding_passes_view_label_seq) +
                " " + boardingPass.sequenceNumber;
        mClassText = localizationManager.getStringForKey(R.string.tc_localized_boarding_passes_view_label_class);
        mManageCheckInText = localizationManager.getStringForKey(R.string.tc_localized_boarding_passes_view_text_manage_check_in);
        mTapHereText = localizationManager.getStringForKey(R.string.tc_localized_boarding_passes_view_button_tap_here);
        mAnalyticsWebViewCheckin = localizationManager
                .getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_boarding_pass_check_in);
        mAnalyticsZoomBP = localizationManager
                .getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_boarding_pass_zoom);
        mImageLoader = imageLoader;
        // Without check-in data the URL and overlay stay null, and onCheckInClick then forwards
        // nulls. The close date is assigned in both branches because the field is final.
        if (flightModel.checkin != null) {
            mCheckinUrl = flightModel.checkin.checkInHref;
            mCheckinWaitingOverlayModel = flightModel.checkin.mCheckinWaitingOverlayModel;
            mAdjustedCloseCheckinDate = DateUtil.convertOffsetDateToUTC(flightModel.checkin.closeCheckInDate);
        } else {
            mAdjustedCloseCheckinDate = null;
        }
    }

    /**
     * Call when the screen becomes visible. The closed state is decided now from the current time,
     * and the timer then closes check-in at the close date. Timer.schedule runs a task whose date
     * has passed at once, so a past date only repeats the true value.
     */
    public void onResume() {
        final boolean isClosed;

        if (mAdjustedCloseCheckinDate == null) {
            isClosed = true;
        } else {
            final Date now = new Date();
            isClosed = now.after(mAdjustedCloseCheckinDate);
            mCloseCheckInTimer = new Timer();
            // The task runs on the Timer's own background thread, not on the main thread.
            mCloseCheckInTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    setIsCheckInClosed(true);
                }
            }, mAdjustedCloseCheckinDate);
        }

        // Published after scheduling, so the binding shows the state for this moment before the
        // timer fires.
        setIsCheckInClosed(isClosed);
    }

    /**
     * Cancels the pending close task and drops the Timer so that the next onResume schedules a
     * fresh one; does nothing when no timer was scheduled.
     */
    public void onPause() {
        if (mCloseCheckInTimer != null) {
            mCloseCheckInTimer.cancel();
            mCloseCheckInTimer = null;
        }
    }

    public FlightInfoViewModel getFlightInfoViewModel() {
        return mFlightInfoViewModel;
    }

    public String getGate() {
        return mGate;
    }

    public String getSeat() {
        return mSeat;
    }

    /**
     * Joins the non-empty name parts with a single space: "first" and "last" give "first last", an
     * empty first name gives just "last", and both empty give "".
     */
    public String getFullName() {
        final StringBuilder fullName = new StringBuilder();
        if (!TextUtils.isEmpty(mFirstName)) {
            fullName.append(mFirstName);
        }
        if (!TextUtils.isEmpty(mLastName)) {
            fullName.append(fullName.length() != 0 ? " " : "");
            fullName.append(mLastName);
        }

        return fullName.toString();
    }

    /**
     * Shows the priority row only for priority passengers; GONE also frees its space in the
     * layout.
     */
    public int getPrioVisibility() {
        return mIsPriority ? View.VISIBLE : View.GONE;
    }

    public Bitmap getBarcodeImage() {
        return mBarcodeImage;
    }

    public String getSeatText() {
        return mSeatText;
    }

    public String getGateText() {
        return mGateText;
    }

    public String getPriorityText() {
        return mPriorityText;
    }

    public String getPrioText() {
        return mPrioText;
    }

    public String getSeqText() {
        return mSeqText;
    }

    public String getClassText() {
        return mClassText;
    }

    public String getManageCheckInText() {
        return mManageCheckInText;
    }

    public String getCarrierImageHref() {
        return mCarrierImageHref;
    }

    /**
     * Builds a new underlined copy on each call, with the span covering the whole text from index
     * 0 to its length.
     */
    public SpannableString getTapHereText() {
        SpannableString content = new SpannableString(mTapHereText);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        return content;
    }

    public TcImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Notifying BR.manageCheckInVisibility makes data binding call getManageCheckInVisibility
     * again; no other property of this class raises a notification.
     */
    private void setIsCheckInClosed(final boolean isCheckInClosed) {
        mIsCheckInClosed = isCheckInClosed;
        notifyPropertyChanged(BR.manageCheckInVisibility);
    }

    /**
     * Hides the manage-check-in row once check-in is closed, and also when no close date was
     * known.
     */
    @Bindable
    public int getManageCheckInVisibility() {
        return mIsCheckInClosed ? View.GONE : View.VISIBLE;
    }

    public void setBoardingPassDelegate(final BoardingPassDelegate boardingPassDelegate) {
        mBoardingPassDelegate = boardingPassDelegate;
    }

    public String getAnalyticsZoomBP() {
        return mAnalyticsZoomBP;
    }

    public String getBookingNumber() {
        return mBookingNumber;
    }

    public void onBarcodeClick(View view) {
        if (mBoardingPassDelegate != null) {
            mBoardingPassDelegate.maximizeBarcode();
        }
    }

    public void onCloseClick(View view) {
        if (mBoardingPassDelegate != null) {
            mBoardingPassDelegate.minimizeBarcode();
        }
    }

    /**
     * Hands the check-in URL, booking number, waiting overlay and analytics screen id to the
     * delegate; the URL and overlay are null when the first flight had no check-in data.
     */
    public void onCheckInClick(View view) {
        if (mBoardingPassDelegate != null) {
            mBoardingPassDelegate.openCheckIn(
                    mCheckinUrl, mBookingNumber, mCheckinWaitingOverlayModel, mAnalyticsWebViewCheckin);
        }
    }


    /**
     * Implemented by the hosting screen to open check-in and to enlarge or shrink the barcode.
     */
    public interface BoardingPassDelegate {
        void openCheckIn(String checkinUrl, String bookingNumber,
                         FlightModel.CheckinWaitingOverlayModel overlayModel, String checkinScreenAnalyticsId);

        void maximizeBarcode();

        void minimizeBarcode();
    }
}
