/*
 * Holds the text, visibility flags, icon and analytics id that a flight card shows for one
 * check-in situation. Each subclass fills these in its constructor, and callers read them only
 * through the getters. Every field starts as an empty string, View.GONE or a default resource, so
 * a subclass sets only what it shows and anything it leaves alone stays hidden. The finish date is
 * passed in by the subclass and marks when the shown situation stops applying, or is null where no
 * such point is given.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.DrawableRes;

import java.util.Date;

import se.ixtalin.capp.R;

public abstract class AbstractCheckinState {
    private static final String EMPTY_STRING = "";

    protected String mTitle = EMPTY_STRING;
    protected String mSubTitle = EMPTY_STRING;
    protected int mSubTitleVisibility = View.GONE;

    protected String mCheckinButtonText = EMPTY_STRING;
    protected int mCheckinButtonVisibility = View.GONE;

    protected String mViewBoardingPassButtonText = EMPTY_STRING;
    protected int mBoardingPassWhiteButtonVisibility = View.GONE;
    protected int mBoardingPassOrangeButtonVisibility = View.GONE;

    protected String mWarningText = EMPTY_STRING;
    protected int mWarningTextVisibility = View.GONE;

    /**
     * This is not the default status icon; a subclass copies it into mStatusImageResId when it
     * wants the warning icon, as OfflineState does.
     */
    @DrawableRes
    protected int mWarningDrawableResId = R.drawable.tc_ic_user_interface_warning_alert_custom;

    @DrawableRes
    protected int mClosedDrawableResId = R.drawable.tc_ic_user_interface_block_failed;

    /**
     * This defaults to the closed icon, but the icon stays hidden while mStatusImageVisibility is
     * GONE.
     */
    @DrawableRes
    protected int mStatusImageResId = R.drawable.tc_ic_user_interface_block_failed;
    protected int mStatusImageVisibility = View.GONE;

    protected int mTimerViewVisibility = View.GONE;

    protected int mSubTitleInfoVisibility = View.GONE;

    /**
     * The subtitle is centred unless a subclass overrides this, as
     * AvailableUntilNoBoardingPassState does with Gravity.START.
     */
    protected int mSubtitleGravity = Gravity.CENTER;

    /**
     * This is a string resource id, not resolved text, and a state that never sets it reports the
     * none key.
     */
    protected int mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_none;

    /**
     * For example, CountdownState passes the open date and TimestampState passes the countdown
     * start date, which matches the next branch that CheckinStateManager would pick.
     */
    protected Date mStateFinishedDate;

    protected AbstractCheckinState(Date stateFinishedDate) {
        mStateFinishedDate = stateFinishedDate;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getCheckinButtonText() {
        return mCheckinButtonText;
    }

    public int getSubTitleVisibility() {
        return mSubTitleVisibility;
    }

    public int getSubTitleInfoVisibility() {
        return mSubTitleInfoVisibility;
    }

    public int getSubtitleGravity() {
        return mSubtitleGravity;
    }

    public int getStatusImageVisibility() {
        return mStatusImageVisibility;
    }

    public int getCheckinButtonVisibility() {
        return mCheckinButtonVisibility;
    }

    public int getTimerViewVisibility() {
        return mTimerViewVisibility;
    }

    public Date getStateFinishedDate() {
        return mStateFinishedDate;
    }

    public int getAnalyticsId() {
        return mAnalyticsId;
    }

    @DrawableRes
    public int getStatusImageResId() {
        return mStatusImageResId;
    }

    public String getViewBoardingPassButtonText() {
        return mViewBoardingPassButtonText;
    }

    public int getBoardingPassWhiteButtonVisibility() {
        return mBoardingPassWhiteButtonVisibility;
    }

    public int getBoardingPassOrangeButtonVisibility() {
        return mBoardingPassOrangeButtonVisibility;
    }

    public String getWarningText() {
        return mWarningText;
    }

    public int getWarningTextVisibility() {
        return mWarningTextVisibility;
    }
}
