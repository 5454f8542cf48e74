/*
 * Shows an airport-selection fragment full screen, with a close icon in the toolbar. The activity
 * slides up from the bottom when shown and slides back down when finished. A link string travels
 * from the static getIntent factory through an intent extra into the fragment.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.lms.AirportSelectorFragment;

public class AirportSelectorActivity extends FragmentActivity {

    private static final String INTENT_LMS_LINK = "INTENT_LMS_LINK";

    /**
     * This static factory takes parameters, so it does not replace Activity.getIntent(), and the
     * no-argument call in onCreate still returns the launching intent.
     */
    public static Intent getIntent(Context context, String getKeyLinkWrapper) {
        Intent intent = new Intent(context, AirportSelectorActivity.class);
        intent.putExtra(INTENT_LMS_LINK, getKeyLinkWrapper);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tc_activity_fragment);
        setupToolbar(R.drawable.ic_close);

        // The fragment is only created on a first launch. After recreation from saved state, no
        // new fragment is created or pushed.
        if (savedInstanceState == null) {
            String lmsLink = getIntent().getStringExtra(INTENT_LMS_LINK);
            Fragment fragment = AirportSelectorFragment.newInstance(lmsLink);
            pushFragment(fragment, false);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so the slide-in-from-bottom transition is set whenever the
        // activity becomes visible.
        overridePendingTransition(
                R.anim.tc_slide_in_from_bottom,
                R.anim.tc_nothing
        );
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called after super.finish(), so the closing transition is
        // the slide-out to the bottom.
        overridePendingTransition(
                R.anim.tc_nothing,
                R.anim.tc_slide_out_to_bottom
        );


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's home button, shown as the close icon, finishes the activity and so
            // triggers the slide-out transition.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
