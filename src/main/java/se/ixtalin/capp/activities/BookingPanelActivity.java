/*
 * Shows the booking panel as a screen closed by an X icon. On first creation it reads an optional
 * analytics source prefix and a Parceler-wrapped trip request model from the intent and passes
 * both to a BookingPanelFragment. It also tells that fragment when the activity's enter animation
 * has finished.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import org.parceler.Parcels;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.bookingpanel.BookingPanelFragment;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;

public class BookingPanelActivity extends FragmentActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, BookingPanelActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_fragment_without_toolbar_overlay);
        setupToolbar(R.drawable.ic_close);

        if (savedInstanceState == null) {
            // A missing prefix is passed as null rather than read from an absent extra.
            String analyticsIdSourcePrefix = getIntent().hasExtra("arg_analytics_id_source_prefix") ?
                    getIntent().getStringExtra("arg_analytics_id_source_prefix") : null;
            // Parcels.unwrap turns the Parceler wrapper back into the request model.
            final BookingPanelFormRequestModel trip = Parcels.unwrap(getIntent().getParcelableExtra("arg_booking_panel_trip_model"));
            pushFragment(BookingPanelFragment.newInstance(analyticsIdSourcePrefix, trip), false);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button here is the close icon, so it finishes directly instead of going
                // through back handling.
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        // The fragment is looked up in the container, and the callback is forwarded only when it
        // is a BookingPanelFragment. Any other fragment, or none, is ignored.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        if (fragment instanceof BookingPanelFragment) {
            ((BookingPanelFragment) fragment).onActivityEnterAnimationComplete();
        }
    }
}
