/*
 * Presents airport choices for the from field of a booking panel and returns the chosen airport
 * codes to the caller. newFromIntent packs the choice and selected lists, the key for the result
 * and an analytics screen id. onCreate unpacks them into a FromBookingPanelViewModel, which
 * answers through onFilterSelected and the alert bar methods.
 */
package se.ixtalin.capp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcActivityBookingPanelFromBinding;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.interfaces.BookingPanelFilterDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.bookingpanel.airport.AirportModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.FromBookingPanelViewModel;

public class FromBookingPanelActivity extends BaseActivity
        implements BookingPanelFilterDelegate<ArrayList<String>>, AlertBarDelegate {

    private static final String EXTRA_AIRPORT_CHOICES = "airport_choises";
    private static final String EXTRA_AIRPORT_SELECTED = "selected_airports";

    /**
     * Both lists start empty, so the view model still receives lists when the intent carries no
     * extras.
     */
    private ArrayList<AirportModel> choicesList = new ArrayList<>();
    private ArrayList<AirportModel> selectedList = new ArrayList<>();
    /**
     * The key the caller chose for storing the selected codes in the result intent.
     */
    private String resultKey;

    private FromBookingPanelViewModel viewModel;
    private AlertBarViewModel alertBarViewModel;

    public static Intent newFromIntent(@NonNull final Context context,
                                       @NonNull final String resultKey,
                                       @NonNull final ArrayList<AirportModel> choicesList,
                                       @NonNull final ArrayList<AirportModel> selectedList,
                                       final String analyticsScreenId) {

        final Intent intent = new Intent(context, FromBookingPanelActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_AIRPORT_CHOICES, choicesList);
        intent.putParcelableArrayListExtra(EXTRA_AIRPORT_SELECTED, selectedList);
        // The result key travels as a plain extra, and onCreate reads it back through
        // getResultKey.
        intent.putExtra("resultKey", resultKey);

        return AnalyticsUtil.wrapIntentWithAnalytics(intent, analyticsScreenId);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TcActivityBookingPanelFromBinding binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_booking_panel_from);
        setupToolbar(binding.getRoot());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        final Bundle args = getIntent().getExtras();
        if (args != null) {
            choicesList = args.getParcelableArrayList(EXTRA_AIRPORT_CHOICES);
            selectedList = args.getParcelableArrayList(EXTRA_AIRPORT_SELECTED);
            resultKey = getResultKey(args);
        }

        // This activity is passed in three times, so the view model can call back into its filter
        // and alert bar methods.
        viewModel = new FromBookingPanelViewModel(getInteractorFactory(), this, choicesList, selectedList, this, this);

        logScreenView(getIntent().getStringExtra("analytics_screen_id"));

        // This must exist before any alert delegate call, because showAlertBar and hideAlertBar
        // use it without a null check.
        alertBarViewModel = new AlertBarViewModel();
        binding.tcAlertBar.setViewModel(alertBarViewModel);

        binding.setViewModel(viewModel);
        // Executing the pending bindings applies both view models to the views now, instead of on
        // the next frame.
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFilterSelected(@NonNull ArrayList<String> selectedAirportCodes) {
        // Example: codes [A, B] with resultKey k give RESULT_OK and a result intent that maps k to
        // [A, B]. The activity then finishes, running any shared element return transition first.
        final Intent data = new Intent();
        data.putStringArrayListExtra(resultKey, selectedAirportCodes);
        setResult(Activity.RESULT_OK, data);

        supportFinishAfterTransition();
    }

    @Override
    public void showAlertBar(AlertBarMessage message) {
        alertBarViewModel.showAlert(message);
    }

    @Override
    public void hideAlertBar() {
        alertBarViewModel.hideAlert();
    }
}
