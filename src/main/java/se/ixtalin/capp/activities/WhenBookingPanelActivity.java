/*
 * Shows a date-selection booking panel and returns the chosen dates to the caller. newIntent packs
 * a result key and the panel data. onCreate reads them back, builds a view model over that data
 * with this activity as its filter delegate, and binds it to the layout. When the view model
 * reports a selection through onFilterSelected, the dates go back under the caller's key and the
 * activity finishes.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.databinding.TcActivityBookingPanelWhenBinding;
import se.ixtalin.capp.interfaces.BookingPanelFilterDelegate;
import se.ixtalin.capp.models.bookingpanel.when.SelectedDatesHolder;
import se.ixtalin.capp.models.bookingpanel.when.WhenBookingPanelDataHolder;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel;

public class WhenBookingPanelActivity extends BaseActivity implements BookingPanelFilterDelegate<SelectedDatesHolder>
{
    private static final String TAG = WhenBookingPanelActivity.class.getSimpleName();
    private static final String ARGS_WHEN_DATA_HOLDER = "when_data_holder";

    /**
     * Extra key under which onFilterSelected returns the selected dates; it is set only when the
     * intent has extras.
     */
    private String resultKey;

    public static Intent newIntent(Context context,
                                   String key, WhenBookingPanelDataHolder whenFilterData,
                                   String screenId)
    {
        Intent intent = new Intent(context, WhenBookingPanelActivity.class);
        // The caller picks the key it will later read the selected dates from in its result.
        intent.putExtra("resultKey", key);
        intent.putExtra(ARGS_WHEN_DATA_HOLDER, whenFilterData);
        return AnalyticsUtil.wrapIntentWithAnalytics(intent, screenId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        TcActivityBookingPanelWhenBinding binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_booking_panel_when);
        setupToolbar(binding.getRoot());

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        WhenBookingPanelDataHolder whenDataHolder = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            whenDataHolder = extras.getParcelable(ARGS_WHEN_DATA_HOLDER);
            resultKey = getResultKey(extras);
        }
        // Missing extras, an absent holder, or a holder that fails isValid end the activity at
        // once without setting a result.
        if (whenDataHolder != null &&
                whenDataHolder.isValid())
        {
            logScreenView(getIntent().getStringExtra("analytics_screen_id"));
            TcApplication app = TcApplication.getApp();
            // Passing this makes the activity the view model's filter delegate, which is how
            // onFilterSelected receives the selection.
            WhenBookingPanelViewModel viewModel = new WhenBookingPanelViewModel(
                    app.getInteractorFactory(),
                    app.getDateFormatManager(),
                    getResources(),
                    whenDataHolder,
                    this);
            viewModel.loadData();  // this loads the data
            binding.setViewModel(viewModel);
            // Applies the bindings now rather than waiting for the next frame.
            binding.executePendingBindings();
        }
        else
        {
            Log.e(TAG, "Invalid arguments");
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The keyboard is hidden before the up arrow acts like back.
                dismissKeyboard();
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onFilterSelected(@NonNull SelectedDatesHolder selectedDates)
    {
        Intent intent = new Intent();
        intent.putExtra(resultKey, selectedDates);
        setResult(RESULT_OK, intent);
        // The transition-aware finish lets any shared-element return transition play.
        supportFinishAfterTransition();
    }
}
