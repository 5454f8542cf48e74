/*
 * Lets the user pick trip durations for the booking panel and hands the picked values back to the
 * caller. newIntent stores the available and preselected DurationModel lists plus a result key
 * chosen by the caller. onCreate validates them and builds DurationBookingPanelViewModel with this
 * activity as its BookingPanelFilterDelegate. When the view model calls onFilterSelected, the
 * chosen strings are returned under that same result key and the screen closes.
 */
package se.ixtalin.capp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcActivityBookingPanelDurationBinding;
import se.ixtalin.capp.interfaces.BookingPanelFilterDelegate;
import se.ixtalin.capp.models.bookingpanel.duration.DurationModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.viewmodels.bookingpanel.DurationBookingPanelViewModel;

public class DurationBookingPanelActivity extends BaseActivity
        implements BookingPanelFilterDelegate<ArrayList<String>> {

    private static final String TAG = DurationBookingPanelActivity.class.getSimpleName();

    private static final String ARG_AVAILABLE = "avaliable";
    private static final String ARG_SELECTED = "selected";

    private DurationBookingPanelViewModel viewModel;

    private TcActivityBookingPanelDurationBinding binding;
    /**
     * Supplied by the caller through the extras, so the caller reads the result back under the key
     * it chose.
     */
    private String resultKey;

    public static Intent newIntent(Context context, String resultKey,
                                   ArrayList<DurationModel> available,
                                   ArrayList<DurationModel> selected, String analyticsScreenId) {
        Intent intent = new Intent(context, DurationBookingPanelActivity.class);
        intent.putParcelableArrayListExtra(ARG_AVAILABLE, available);
        intent.putParcelableArrayListExtra(ARG_SELECTED, selected);
        intent.putExtra("resultKey", resultKey);

        return AnalyticsUtil.wrapIntentWithAnalytics(intent, analyticsScreenId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_booking_panel_duration);
        setupToolbar(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        List<DurationModel> available = null;
        ArrayList<DurationModel> selected = null;
        Bundle intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            available = intentExtras.getParcelableArrayList(ARG_AVAILABLE);
            selected = intentExtras.getParcelableArrayList(ARG_SELECTED);
            resultKey = getResultKey(intentExtras);
        }

        // A missing result key crashes the screen, while missing data below only closes it. With
        // no extras at all, resultKey stays null and this check throws.
        if (resultKey == null) {
            throw new RuntimeException("ResultKey is used for selected results");
        }

        // An empty or absent list of available durations leaves nothing to choose, so the activity
        // logs and finishes without building the view model.
        if (available == null || available.isEmpty()) {
            Log.e(TAG, "Invalid arguments");
            finish();
            return;
        }

        String screenId = getIntent().getStringExtra("analytics_screen_id");
        logScreenView(screenId);

        viewModel = new DurationBookingPanelViewModel(
                getInteractorFactory(),
                getResources(),
                available, selected, this);
        binding.setViewModel(viewModel);
        // Evaluates the bindings at once so the layout shows the view model's state without
        // waiting for the next frame.
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            dismissKeyboard();
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // BookingPanelFilterDelegate

    @Override
    public void onFilterSelected(@NonNull ArrayList<String> selectedFilters) {
        Intent resultIntent = new Intent();
        // The list is returned as RESULT_OK even when it is empty; no check is made here.
        resultIntent.putStringArrayListExtra(resultKey, selectedFilters);
        setResult(Activity.RESULT_OK, resultIntent);
        supportFinishAfterTransition();
    }
}
