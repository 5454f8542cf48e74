/*
 * Hosts the booking search panel. BookingPanelViewModel holds the form, and the fragment acts as
 * its delegate: it opens a picker activity for each field and the search web view, and it handles
 * titles, the alert bar and analytics. Each picker is started for a result with a request code
 * supplied by the view model, and onActivityResult hands successful results back to the view model
 * with that code. Returning from the search web view sets a flag that
 * onActivityEnterAnimationComplete uses to refetch recent searches. Connectivity reaches the view
 * model both from network callbacks and on each resume, and instance state is saved and restored
 * through the view model.
 */
package se.ixtalin.capp.fragments.bookingpanel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.parceler.Parcels;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.DestinationBookingPanelActivity;
import se.ixtalin.capp.activities.DurationBookingPanelActivity;
import se.ixtalin.capp.activities.FromBookingPanelActivity;
import se.ixtalin.capp.activities.GuestsBookingPanelActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.activities.WhenBookingPanelActivity;
import se.ixtalin.capp.databinding.TcFragmentBookingPanelBinding;
import se.ixtalin.capp.fragments.MainTabMenuFragment;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;
import se.ixtalin.capp.models.bookingpanel.destination.DestinationModel;
import se.ixtalin.capp.models.bookingpanel.duration.DurationModel;
import se.ixtalin.capp.models.bookingpanel.guests.GuestModel;
import se.ixtalin.capp.models.bookingpanel.when.WhenBookingPanelDataHolder;
import se.ixtalin.capp.models.ui.mapper.bookingpanel.RecentSearchesUiMapper;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.BookingPanelViewModel;
import se.ixtalin.data.api.entity.mapper.bookingpanel.BookingPanelFormRequestMapper;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;

/**
 * Fragment that hosts booking panel
 */

public class BookingPanelFragment extends MainTabMenuFragment implements BookingPanelViewModelDelegate {

    /**
     * Key for the analytics screen id prefix, which the view model keeps and which is used to
     * build the panel and search screen ids.
     */
    private static final String ANALYTICS_PREFIX_ARG = "analytics_prefix_arg";
    /**
     * Public key for a prefilled form model, stored wrapped by Parceler.
     */
    public static final String ARG_BOOKING_PANEL_TRIP_MODEL = "arg_booking_panel_trip_model";

    private BookingPanelViewModel viewModel;
    private AlertBarViewModel alertBarViewModel;
    /**
     * Set when a result arrives from the search web view, and cleared once recent searches have
     * been refetched.
     */
    private boolean isBackFromSearch = false;

    /**
     * Opens the panel with an empty form by passing a null form model.
     */
    public static BookingPanelFragment newInstance(@Nullable String analyticsScreenIdPrefix) {
        return newInstance(analyticsScreenIdPrefix, null);
    }

    public static BookingPanelFragment newInstance(@Nullable String analyticsScreenIdPrefix, @Nullable BookingPanelFormRequestModel data) {
        final BookingPanelFragment bookingPanelFragment = new BookingPanelFragment();
        // Starts from the base class bundle. Parcels.wrap turns the request model into a
        // Parcelable so it fits in the bundle; onCreate unwraps it.
        final Bundle arguments = getBundle();
        arguments.putString(ANALYTICS_PREFIX_ARG, analyticsScreenIdPrefix);
        arguments.putParcelable(ARG_BOOKING_PANEL_TRIP_MODEL, Parcels.wrap(data));
        bookingPanelFragment.setArguments(arguments);
        return bookingPanelFragment;
    }

    public BookingPanelFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments from newInstance. The fragment is passed in two constructor
        // positions, and the unwrapped form model is null when none was given.
        viewModel = new BookingPanelViewModel(getInteractorFactory(),
                                                new BookingPanelFormRequestMapper(),
                                                new RecentSearchesUiMapper(),
                                                requireContext(),
                                                this,
                                                this,
                                                getArguments().getString(ANALYTICS_PREFIX_ARG),
                                                Parcels.unwrap(getArguments().getParcelable(ARG_BOOKING_PANEL_TRIP_MODEL)));

        // The alert bar has its own view model, which is shown and hidden through the delegate
        // methods below.
        alertBarViewModel = new AlertBarViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TcFragmentBookingPanelBinding bookingPanelBinding = DataBindingUtil.inflate(inflater,
                R.layout.tc_fragment_booking_panel, container, false);
        bookingPanelBinding.setViewModel(viewModel);
        bookingPanelBinding.tcAlertBar.setViewModel(alertBarViewModel);
        return bookingPanelBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model writes its own state into the bundle and reads it back in
        // onViewStateRestored, where the bundle may be null on first creation.
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        viewModel.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view model when the view is torn down.
        viewModel.onCleared();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results reach the view model, which uses the request code to tell which
        // field's picker answered; cancelled pickers change nothing.
        if(resultCode == Activity.RESULT_OK){
            viewModel.onActivityResult(requestCode, data);
        }
        // SEARCH is the request code of the search web view
        if(requestCode == SEARCH) {
            // This check ignores the result code. For example, leaving the search with back gives
            // SEARCH with RESULT_CANCELED: the view model is skipped, but the flag is still set.
            isBackFromSearch = true;
        }
    }

    /**
     * Refetches recent searches only after a return from search, then clears the flag so later
     * enter animations do not fetch again.
     */
    public void onActivityEnterAnimationComplete() {
        if(this.isBackFromSearch) {
            viewModel.fetchRecentSearches();
            isBackFromSearch = false;
        }
    }

    /**
     * Every field click follows the same pattern: build the picker activity's intent from the view
     * model's data, fade it in, and start it for a result with the view model's request code, so
     * onActivityResult can route the answer back.
     */
    @Override
    public void onAirportClick(int requestCode, String fieldId, ArrayList<AirportModel> airports, ArrayList<AirportModel> selectedAirports, String analyticsScreenIdPrefix) {
        Intent intent = FromBookingPanelActivity.newFromIntent(getContext(), fieldId, airports, selectedAirports, analyticsScreenIdPrefix);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(),
                R.anim.tc_activity_fade_in, R.anim.tc_activity_fade_out);
        startActivityForResult(intent, requestCode, options.toBundle());
    }

    @Override
    public void onDestinationClick(int requestCode, String searchUrl, ArrayList<AirportModel> fromAirports, ArrayList<DestinationModel> selectedDestinations, String analyticsScreenIdPrefix) {
        Intent intent = DestinationBookingPanelActivity.newIntent(getContext(), searchUrl, fromAirports, selectedDestinations, analyticsScreenIdPrefix);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(),
                R.anim.tc_activity_fade_in, R.anim.tc_activity_fade_out);
        startActivityForResult(intent, requestCode, options.toBundle());
    }

    @Override
    public void onWhenClick(int requestCode, String fieldId, WhenBookingPanelDataHolder dataHolder, String analyticsScreenIdPrefix) {
        Intent intent = WhenBookingPanelActivity.newIntent(getContext(), fieldId, dataHolder, analyticsScreenIdPrefix);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(),
                R.anim.tc_activity_fade_in, R.anim.tc_activity_fade_out);
        startActivityForResult(intent, requestCode, options.toBundle());
    }

    @Override
    public void onDurationClick(int requestCode, String fieldId, ArrayList<DurationModel> durationModels, ArrayList<DurationModel> selectedDurations, String analyticsScreenIdPrefix) {
        Intent intent = DurationBookingPanelActivity.newIntent(getContext(), fieldId, durationModels, selectedDurations, analyticsScreenIdPrefix);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(),
                R.anim.tc_activity_fade_in, R.anim.tc_activity_fade_out);
        startActivityForResult(intent, requestCode, options.toBundle());
    }

    @Override
    public void onGuestsClick(int requestCode, String fieldId, ArrayList<GuestModel> guests, String analyticsScreenIdPrefix) {
        Intent intent = GuestsBookingPanelActivity.newIntent(getContext(), fieldId, guests, analyticsScreenIdPrefix);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getContext(),
                R.anim.tc_activity_fade_in, R.anim.tc_activity_fade_out);
        startActivityForResult(intent, requestCode, options.toBundle());
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onSearchClick(String url) {
        // When offline, the search is not opened and the offline message is shown instead. The
        // search screen id joins the view model's prefix with the search screen string.
        if (isOnline()) {
            Intent searchIntent = new WebViewActivity.IntentBuilder(url)
                    .analyticsScreenId(AnalyticsUtil.combineScreenIds(
                            viewModel.getAnalyticsScreenIdPrefix(),
                            getResources()
                                    .getString(R.string.tc_screen_booking_panel_search)
                    )).build(getActivity());
            // This code must stay equal to the one checked in onActivityResult, or returning from
            // search will not refresh recent searches.
            startActivityForResult(searchIntent, SEARCH);
            // The Firebase event is logged only after the web view has been started.
            FirebaseAnalytics.getInstance(requireContext()).logEvent("bookingPanelSearchWebViewOpened", new Bundle());
        } else {
            showOfflineMessage();
        }
    }

    @Override
    public void onRecentSearchesItemClicked(String url, int position) {
        // The clicked position is logged before the shared search path, so the click is counted
        // even when being offline stops the search.
        getAnalytics().logRecentSearchClicked(position);
        onSearchClick(url);
    }

    @Override
    public void sendRecentSearchAnalyticsEvent(String eventSuffix) {
        getAnalytics().logRecentSearchABTestEvent(eventSuffix);
    }

    @Override
    public void setTitle(String title) {
        if(getBaseActivity() != null) {
            getBaseActivity().setTitle(title);
        }
    }

    @Override
    public void showAlertBar(AlertBarMessage message) {
        alertBarViewModel.showAlert(message);
    }

    @Override
    public void hideAlertBar() {
        alertBarViewModel.hideAlert();
    }

    @Override
    public void networkAvailable() {
        // Network callbacks only toggle the view model's offline flag; what changes on screen is
        // left to the view model.
        viewModel.setOffline(false);
    }

    @Override
    public void networkUnavailable() {
        viewModel.setOffline(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onResume();
        // Connectivity is read again on each resume, so the offline flag matches the current
        // network however earlier callbacks went.
        viewModel.setOffline(!isOnline());
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public void onRecentSearchesRefreshed(int recentSearchesCount) {
        getAnalytics().logRecentSearchesCount(recentSearchesCount);
        // Each refresh logs the count and scrolls the list back to its first item.
        scrollToFirstRecentSearch();
    }

    private void scrollToFirstRecentSearch() {
        // Does nothing when the view is gone or the layout has no recent items list.
        if(getView() != null) {
            final RecyclerView recyclerView = getView().findViewById(R.id.tc_recent_items);
            if(recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public String getAnalyticsScreenId() {
        // Uses the same prefix as the search screen id; a null prefix is passed to
        // combineScreenIds as it is.
        return AnalyticsUtil.combineScreenIds(viewModel.getAnalyticsScreenIdPrefix(),
                getResources().getString(R.string.tc_screen_booking_panel));
    }
}
