/*
 * Shows the past trips in one fragment under a toolbar whose up button acts like back.
 */
package se.ixtalin.capp.activities;

import android.os.Bundle;
import android.view.MenuItem;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.mytrips.MyTripsHistoryFragment;

/**
 * Hosts the list of past trips. Started with a plain explicit intent.
 */
public class MyTripsHistoryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_fragment);
        setupToolbar();

        // Pushed only on a fresh start, since a restore brings the fragment back itself.
        if (savedInstanceState == null) {
            pushFragment(MyTripsHistoryFragment.newInstance(), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true keeps the home item from reaching the default handling in super.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
