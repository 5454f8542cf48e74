/*
 * Shows FlightSeatingFragment for a single reservation. newIntent stores the reservation code and
 * an analytics id, and onCreate checks the code, sets up the toolbar and hands both values to the
 * fragment. Without a reservation code, the activity logs and finishes before any toolbar or
 * fragment setup.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.seating.FlightSeatingFragment;
import se.ixtalin.capp.util.Log;

public class FlightSeatingActivity extends FragmentActivity {
    private static final String TAG = FlightSeatingActivity.class.getSimpleName();

    private static final String ARGS_RESERVATION_CODE = "reservationCode";
    private static final String ARGS_EXTRA_ANALYTICS_ID = "args_extra_id";

    public static Intent newIntent(Context context, String reservationCode, String analyticsId) {
        Intent intent = new Intent(context, FlightSeatingActivity.class);
        intent.putExtra(ARGS_RESERVATION_CODE, reservationCode);
        intent.putExtra(ARGS_EXTRA_ANALYTICS_ID, analyticsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_fragment_without_toolbar_overlay);

        // Both values come from the extras bundle; the analytics id is passed on without any check
        // and may be null.
        String reservationCode = getIntent().getExtras().getString(ARGS_RESERVATION_CODE);
        String extraAnalyticsId = getIntent().getExtras().getString(ARGS_EXTRA_ANALYTICS_ID);

        if (reservationCode == null || reservationCode.isEmpty()) {
            Log.e(TAG, "No reservation code available for Flight Seating Activity. Closing. ");
            finish();
            return;
        }

        setupToolbar();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        // Pushed only on first creation, because after a restore the fragment manager brings the
        // fragment back itself.
        if (savedInstanceState == null) {
            pushFragment(FlightSeatingFragment.newInstance(reservationCode, extraAnalyticsId), false);
        }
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
}
