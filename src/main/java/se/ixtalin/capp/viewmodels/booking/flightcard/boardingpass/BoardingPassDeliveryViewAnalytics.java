/*
 * Turns delivery state changes into analytics in two ways. Each state change is timed from when
 * the overlay is shown until success or failure, and each is mapped to a localized virtual screen
 * name sent as a trip screen view. Context is used only to look up those string resources.
 * DownloadStarted and OverlayHidden match no case in either switch and log nothing.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.boardingpass;

import android.content.Context;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;

public class BoardingPassDeliveryViewAnalytics {
    private Context mContext;
    private AnalyticsWrapper mAnalyticsWrapper;
    private BookingModel mBookingModel;
    /**
     * Wall-clock milliseconds when the overlay was last shown; 0 means no timing is in progress.
     */
    private long mTimeStarted;

    public BoardingPassDeliveryViewAnalytics(Context context, AnalyticsWrapper analyticsWrapper, BookingModel bookingModel) {
        mAnalyticsWrapper = analyticsWrapper;
        mBookingModel = bookingModel;
        mContext = context;
    }

    public void logStateChanged(BoardingPassDeliveryViewModel.StateType state) {
        logTiming(state);
        logVirtualScreenView(state);
    }

    private void logTiming(BoardingPassDeliveryViewModel.StateType state) {
        switch (state) {
            case OverlayShown:
                mTimeStarted = System.currentTimeMillis();
                break;
            case DownloadSucceed:
                // Elapsed time is logged only if an OverlayShown came first. Resetting to 0
                // afterwards means a second outcome without a new OverlayShown logs no timing.
                if (mTimeStarted > 0) {
                    mAnalyticsWrapper.logTimingBoardingPassDeliverySuccess(System.currentTimeMillis() - mTimeStarted, mBookingModel);
                }
                mTimeStarted = 0;
                break;
            case DownloadFailedDownload:
            case DownloadFailedTimedOut:
                if (mTimeStarted > 0) {
                    // The boolean argument is true only for a timeout, telling it apart from a
                    // download failure.
                    mAnalyticsWrapper.logTimingBoardingPassDeliveryFailed(System.currentTimeMillis() - mTimeStarted,
                            (BoardingPassDeliveryViewModel.StateType.DownloadFailedTimedOut == state), mBookingModel);
                }
                mTimeStarted = 0;
                break;
        }
    }

    private void logVirtualScreenView(BoardingPassDeliveryViewModel.StateType state) {
        String stateText = null;
        switch (state) {
            case OverlayShown:
                stateText = mContext.getString(R.string.tc_screen_my_trips_trip_view_loading_boarding_pass);
                break;
            case DownloadSucceed:
                stateText = mContext.getString(R.string.tc_screen_my_trips_trip_view_loading_boarding_pass_success);
                break;
            case DownloadFailedDownload:
                stateText = mContext.getString(R.string.tc_screen_my_trips_trip_view_loading_boarding_pass_failed_could_not_load);
                break;
            case DownloadFailedTimedOut:
                stateText = mContext.getString(R.string.tc_screen_my_trips_trip_view_loading_boarding_pass_failed_timed_out);
                break;
        }
        // Screen views are skipped when there is no booking model; the timing calls above do not
        // make this check.
        if (mBookingModel != null && stateText != null) {
            mAnalyticsWrapper.logTripScreenView(stateText, mBookingModel);
        }
    }
}
