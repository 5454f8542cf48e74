/*
 * Lists the flights of one booking with their seating options and opens a web view where seats can
 * be booked. The booking is looked up by reservation code only after the application finishes
 * loading persisted data; a FlightSeatingViewModel is then built and pushed to a RecyclerView
 * adapter. While the view exists, the fragment registers two custom scheme actions with the
 * app-wide CustomSchemeManager. The "addedExtra" action shows a snackbar and then finishes the
 * activity with a result naming the booking card to scroll to. The "updateBooking" action shows
 * progress with an empty list, then rebuilds the view model from the refreshed booking. Both
 * actions are registered in onViewCreated and unregistered in onDestroyView by the same names.
 */
package se.ixtalin.capp.fragments.seating;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.adapters.seating.FlightSeatingRecyclerViewAdapter;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.seating.FlightSeatingItemViewModel;
import se.ixtalin.capp.viewmodels.seating.FlightSeatingViewModel;
import se.ixtalin.capp.web.scheme.AddedExtraActionHandler;
import se.ixtalin.capp.web.scheme.CustomSchemeManager;
import se.ixtalin.capp.web.scheme.UpdateBookingActionHandler;

public class FlightSeatingFragment extends BaseFragment implements FlightSeatingRecyclerViewAdapter.FlightSeatingItemClickListener {

    private static final String ARGS_RESERVATION_CODE = "reservationCode";
    private static final String ARGS_EXTRA_ANALYTICS_ID = "args_extra_id";
    /**
     * Read from the arguments in onCreate; used for the booking lookup, analytics data, the scheme
     * handlers and the web view intent.
     */
    private String mReservationCode;
    private  String mExtraID;
    private RecyclerView mRecyclerView;
    /**
     * Null until the persisted-data callback runs; getTitle falls back to the base title until
     * then.
     */
    private FlightSeatingViewModel mFlightSeatingViewModel;

    /**
     * Created lazily by applyViewModel and kept for the fragment's lifetime, so it can be attached
     * again to a recreated list view.
     */
    private FlightSeatingRecyclerViewAdapter mFlightSeatingRecyclerViewAdapter;
    private ProgressBar mProgress;

    /**
     * The bookingId is stored under the reservation-code key and read back as mReservationCode.
     */
    public static FlightSeatingFragment newInstance(String bookingId, String extraAnalyticsId) {
        FlightSeatingFragment fragment = new FlightSeatingFragment();

        Bundle args = getBundle();
        args.putString(ARGS_RESERVATION_CODE, bookingId);
        args.putString(ARGS_EXTRA_ANALYTICS_ID, extraAnalyticsId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Avoid further executions if application is in invalid state
        if (!isAppStateValid()) {
            return;
        }

        // Relies on the arguments set by newInstance; both fields stay null when the state check
        // above returns early.
        mReservationCode = getArguments().getString(ARGS_RESERVATION_CODE);
        mExtraID = getArguments().getString(ARGS_EXTRA_ANALYTICS_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tc_fragment_flight_seating, container, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.flight_seating_recyclerview);
        // Lets the RecyclerView skip full relayouts, because changes to its items do not change
        // its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mProgress = (ProgressBar) view.findViewById(R.id.flight_seating_progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The booking is looked up inside the callback, after persisted data has loaded; the
        // callback then calls applyViewModel, which does nothing if the list view is not there.
        TcApplication.getApp().loadAllPersistedData(null, new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
            @Override
            public void onCompleted() {
                mFlightSeatingViewModel = new FlightSeatingViewModel(getLocalizationManager(), getDateFormatManager(), getBooking(mReservationCode));
                applyViewModel();
            }
        });
        registerCustomSchemes();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterCustomSchemes();
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    private void registerCustomSchemes() {
        final CustomSchemeManager customSchemeManager = TcApplication.getApp().getCustomSchemeManager();

        // When the action completes, isPayment picks the card to scroll back to: true gives the
        // payment card, false gives the booking card.
        customSchemeManager.registerCustomSchemeAction("addedExtra",
                new AddedExtraActionHandler(mReservationCode, getLocalizationManager(), getAnalytics()) {
                    @Override
                    public void onActionCompleted(
                            String snackbarMessage,
                            String snackbarButtonText,
                            boolean isPayment) {
                        showSnackbarAndFinish(snackbarMessage, snackbarButtonText,
                                isPayment ? BookingCardType.payment : BookingCardType.yourBooking);
                    }
                }
        );

        customSchemeManager.registerCustomSchemeAction("updateBooking",
                new UpdateBookingActionHandler(
                        TcApplication.getApp().getLoadBookingHelperInstance()) {
                    @Override
                    public void onActionStarted() {
                        // The list is emptied and the spinner shown before the reload, so stale
                        // flights are not shown while the booking updates.
                        mFlightSeatingViewModel.clearFlightSeatingItemViewModels();
                        mProgress.setVisibility(View.VISIBLE);
                        applyViewModel();
                    }
                    @Override
                    public void onActionCompleted(TcApiError error) {
                        // The rebuild is passed to doNowOrOnResume from the base class. It
                        // refreshes the existing view model from the booking now stored under the
                        // reservation code, hides the spinner and pushes the data to the adapter.
                        doNowOrOnResume(new Runnable() {
                            @Override
                            public void run() {
                                mFlightSeatingViewModel.updateFlightSeatingViewModel(getLocalizationManager(),
                                        getDateFormatManager(),
                                        getBooking(mReservationCode));
                                mProgress.setVisibility(View.GONE);
                                applyViewModel();
                            }
                        });
                    }
                }
        );
    }

    /**
     * The card type is optional; the result intent gets the scroll extra only when a type is
     * given. The result is set and the activity finished inside the runnable that showSnackbar
     * receives, not right away.
     */
    private void showSnackbarAndFinish(String snackbarMessage, String snackbarButtonText, final @Nullable BookingCardType type) {
        final Intent resultIntent = new Intent();
        if (type != null) {
            // Add arguments to intent to pass information to caller
            resultIntent.putExtra("ARGS_SCROLL_TO_CARD_TYPE", type);
        }

        showSnackbar(snackbarMessage, snackbarButtonText, new Runnable() {
            @Override
            public void run() {
                // Set result
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                // Finish
                getActivity().finish();
            }
        });
    }

    private void unregisterCustomSchemes() {
        TcApplication.getApp().getCustomSchemeManager().
                unregisterCustomSchemeAction("addedExtra");
        TcApplication.getApp().getCustomSchemeManager().
                unregisterCustomSchemeAction("updateBooking");
    }

    private void applyViewModel() {
        // Both the data and the list view are required, because the persisted-data callback and
        // scheme callbacks can arrive in either order. The adapter is created once and attached to
        // each new list view; later calls only push new data.
        if (mFlightSeatingViewModel != null && mRecyclerView != null) {
            if (mFlightSeatingRecyclerViewAdapter == null) {
                mFlightSeatingRecyclerViewAdapter = new FlightSeatingRecyclerViewAdapter(this);
            }
            if (mRecyclerView.getAdapter() != mFlightSeatingRecyclerViewAdapter) {
                mRecyclerView.setAdapter(mFlightSeatingRecyclerViewAdapter);
            }
            mFlightSeatingRecyclerViewAdapter.updateAdapter(mFlightSeatingViewModel);
        }
    }

    @Override
    public void onItemClick(FlightSeatingItemViewModel flightSeatingItemViewModel) {
        // The booking link comes from the flight's seating data and can be null.
        final String url = flightSeatingItemViewModel.getFlightModel().seating.bookHref;
        // A missing link is handled like being offline: for example, when online but bookHref is
        // null, the offline message is shown instead of opening the web view.
        if (isOnline() && url != null) {
            // Opened for a result under the base class request code, tagged with the item's
            // analytics screen id and the reservation code.
            startActivityForResult(new WebViewActivity.IntentBuilder(url)
                            .analyticsScreenId(flightSeatingItemViewModel.getAnalyticsScreenId())
                            .bookingNumber(mReservationCode)
                            .build(getContext()),
                    REQUEST_CODE_WEB_VIEW);
        } else {
            showOfflineMessage();
        }
    }

    @Override
    public String getTitle() {
        // Uses the view model's title once the booking has loaded, otherwise the base title.
        return  mFlightSeatingViewModel != null ? mFlightSeatingViewModel.getTitle() : super.getTitle();
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Screen analytics carry the trip data of the booking looked up by reservation code each
        // time this is called.
        return getAnalytics().getTripBaseData(getBooking(mReservationCode));
    }
}
