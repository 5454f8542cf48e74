/*
 * Hosts a destination picker for the booking panel. newIntent packs a search URL, the airports
 * already selected and a list of popular destinations, and onCreate feeds them to
 * DestinationBookingPanelViewModel together with two callbacks. The view model reports the chosen
 * destination strings through onDestinationSelected, which returns them to the caller as a
 * RESULT_OK result and closes the screen. Network availability changes and destruction are
 * forwarded to the same view model, which exists only after onCreate has run.
 */
package se.ixtalin.capp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.databinding.TcActivityBookingPanelDestinationBinding;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;
import se.ixtalin.capp.models.bookingpanel.destination.DestinationModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.viewmodels.bookingpanel.destination.DestinationBookingPanelViewModel;

public class DestinationBookingPanelActivity extends BaseActivity {

    private static final String EXTRA_SEARCH_URL = "search_url";
    private static final String EXTRA_SELECTED_AIRPORTS = "selected_airports";
    /**
     * Public, unlike the other two extra keys, so code outside this class can refer to it.
     */
    public static final String EXTRA_POPULAR_DESTINATIONS = "popular_destinations";

    private DestinationBookingPanelViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final TcActivityBookingPanelDestinationBinding binding = DataBindingUtil.setContentView(this,
                R.layout.tc_activity_booking_panel_destination);
        setupToolbar(binding.getRoot());

        String searchUrl = getIntent().getStringExtra(EXTRA_SEARCH_URL);
        ArrayList<AirportModel> selectedAirports = getIntent().getParcelableArrayListExtra(EXTRA_SELECTED_AIRPORTS);
        ArrayList<DestinationModel> popularDestinations = getIntent().getParcelableArrayListExtra(EXTRA_POPULAR_DESTINATIONS);

        // The screen id is read under a literal key rather than a constant of this class, and a
        // missing id reaches logScreenView as null.
        String screenId = getIntent().getStringExtra("analytics_screen_id");
        logScreenView(screenId);

        // The first lambda ends the screen with a result, and the second only hides the keyboard;
        // the activity is also passed in as the context.
        viewModel = new DestinationBookingPanelViewModel(this, TcApplication.getApp().getInteractorFactory(), searchUrl,
                selectedAirports, popularDestinations, destinations -> onDestinationSelected(destinations),
                () -> dismissKeyboard());
        binding.setViewModel(viewModel);
    }

    @Override
    protected void setupToolbar(View contentView) {
        super.setupToolbar(contentView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwarded after the base class teardown; viewModel is set in onCreate, so this relies on
        // onCreate having completed.
        viewModel.onDestroy();
    }

    @Override
    public void networkAvailable() {
        viewModel.hideOfflineView();
    }

    @Override
    public void networkUnavailable() {
        viewModel.showOfflineView();
    }

    private void onDestinationSelected(List<String> selectedDestinations) {
        Intent resultIntent = new Intent();
        // Copies into an ArrayList because putExtra needs a Serializable list type; the caller
        // reads the result under "selected_values".
        resultIntent.putExtra("selected_values", new ArrayList<>(selectedDestinations));
        setResult(Activity.RESULT_OK, resultIntent);
        // Finishes after any shared-element transition instead of ending the activity at once.
        supportFinishAfterTransition();
    }

    public static Intent newIntent(Context context, String searchUrl, ArrayList<AirportModel> selectedAirports,
                                   ArrayList<DestinationModel> popularDestinations, String analyticsScreenId) {
        Intent intent = new Intent(context, DestinationBookingPanelActivity.class);
        intent.putExtra(EXTRA_SEARCH_URL, searchUrl);
        intent.putExtra(EXTRA_SELECTED_AIRPORTS, selectedAirports);
        intent.putExtra(EXTRA_POPULAR_DESTINATIONS, popularDestinations);

        // The screen id is not stored here directly: AnalyticsUtil receives the intent and the id,
        // and the intent it returns is the one callers must start.
        return AnalyticsUtil.wrapIntentWithAnalytics(intent, analyticsScreenId);
    }
}
