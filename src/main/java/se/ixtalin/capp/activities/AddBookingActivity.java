/*
 * Hosts the add-booking flow in a layout without an activity toolbar. onCreate pushes the first
 * fragment once, and the fragment ends the flow by calling finishAddBookingFlow.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.addbooking.AddBookedTripFragment;

/**
 * Hosts the add-booking flow; the fragment brings its own toolbar and ends the flow through
 * FinishAddBookingCallback.
 */
public class AddBookingActivity extends FragmentActivity implements AddBookedTripFragment.FinishAddBookingCallback {

    public static Intent newIntent(Context context) {
        return new Intent(context, AddBookingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_without_toolbar);

        // Only on a fresh start: after a restore the fragment manager brings the pushed fragment
        // back, so pushing again would stack a second copy.
        if (savedInstanceState == null) {
            pushFragment(new AddBookedTripFragment(), false);
        }
    }

    @Override
    public void finishAddBookingFlow() {
        // Closes the whole activity, whatever the fragment has pushed in between.
        finish();
    }
}
