/*
 * Lets the user edit the guest list of a booking panel and returns the edited list to the caller.
 * newIntent packs the guests, a result key and an analytics screen id. onCreate checks the guests
 * and wires up the alert bar and a GuestsBookingPanelViewModel. The view model then answers
 * through onFilterSelected and the alert bar methods.
 */
package se.ixtalin.capp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcActivityBookingPanelGuestsBinding;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.interfaces.BookingPanelFilterDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.bookingpanel.guests.GuestModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel;

import timber.log.Timber;

public class GuestsBookingPanelActivity extends BaseActivity
        implements BookingPanelFilterDelegate<ArrayList<GuestModel>>, AlertBarDelegate {

    private static final String ARG_GUESTS = "guests";

    private TcActivityBookingPanelGuestsBinding binding;
    private GuestsBookingPanelViewModel viewModel;
    /**
     * The key under which onFilterSelected stores the guests in the result intent.
     */
    private String resultKey;

    @NonNull
    private AlertBarViewModel alertBarViewModel;

    public static Intent newIntent(final Context context, final String resultKey, final ArrayList<GuestModel> guests, final String analyticsScreenId) {
        final Intent intent = new Intent(context, GuestsBookingPanelActivity.class);
        intent.putParcelableArrayListExtra(ARG_GUESTS, guests);
        intent.putExtra("resultKey", resultKey);
        return AnalyticsUtil.wrapIntentWithAnalytics(intent, analyticsScreenId);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_booking_panel_guests);
        setupToolbar(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        ArrayList<GuestModel> guests = null;
        final Bundle args = getIntent().getExtras();
        if (args != null) {
            guests = args.getParcelableArrayList(ARG_GUESTS);
            resultKey = getResultKey(args);
        }

        // Missing extras and a missing guests list both end here. The activity finishes without
        // setting a result, and returning skips the analytics and view model setup.
        if (guests == null) {
            Timber.e("Invalid arguments");
            finish();
            return;
        }

        logScreenView(getIntent().getStringExtra("analytics_screen_id"));

        alertBarViewModel = new AlertBarViewModel();
        binding.tcAlertBar.setViewModel(alertBarViewModel);

        // This activity is passed in three times, so the view model can call back into its filter
        // and alert bar methods.
        viewModel = new GuestsBookingPanelViewModel(getInteractorFactory(), this, guests, this, this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The keyboard is dismissed first, before navigating back.
            dismissKeyboard();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewModel is not created when the activity finished early on invalid arguments
        if (viewModel != null) {
            viewModel.onDestroy();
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
    public void onFilterSelected(@NonNull ArrayList<GuestModel> guests) {
        final Intent data = new Intent();
        // Example: with resultKey k and two guests, the result intent maps k to that two-item list
        // with RESULT_OK. The activity then finishes after any shared element transition.
        data.putExtra(resultKey, guests);
        setResult(Activity.RESULT_OK, data);

        supportFinishAfterTransition();
    }
}
