/*
 * Shows the details of one booking, identified by a reference number, and can ask the fragment to
 * scroll to a given card type. If the reference number is missing, the application is restarted
 * and no fragment is created. Otherwise a BookingFragment is pushed on first creation, and leaving
 * via back or home slides the screen out to the right.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.BookingFragment;
import se.ixtalin.capp.helpers.LoginHelper;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

public class BookingActivity extends FragmentActivity {

    public static final String INTENT_REFERENCE_NUMBER = "INTENT_REFERENCE_NUMBER";

    private static final String INTENT_SCROLL_TO_CARD = "INTENT_SCROLL_TO_CARD";

    private static final String TAG = "BookingActivity";

    public static Intent getIntent(Context context, String referenceNumber) {
        Intent intent = new Intent(context, BookingActivity.class);
        intent.putExtra(INTENT_REFERENCE_NUMBER, referenceNumber);
        return intent;
    }

    /**
     * A null card type is not stored, so the receiver reads null for it just as with the
     * one-argument overload.
     */
    public static Intent getIntent(Context context, String referenceNumber, BookingCardType scrollToCard) {
        Intent intent = getIntent(context, referenceNumber);
        if (scrollToCard != null) {
            intent.putExtra(INTENT_SCROLL_TO_CARD, scrollToCard);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tc_activity_fragment);
        setupToolbar();

        String referenceNumber = getIntent().getStringExtra(INTENT_REFERENCE_NUMBER);
        // getSerializableExtra returns null when no card was requested, so null is passed on to
        // the fragment.
        BookingCardType scrollToCard = (BookingCardType) getIntent().getSerializableExtra(INTENT_SCROLL_TO_CARD);

        // Returning early also skips enabling the home button. The restart helper is expected to
        // move the user away from this screen.
        if (referenceNumber == null) {
            LoginHelper.restartApplication(getApplicationContext());
            return;
        }

        // Only on first creation; after a restore the fragment manager already holds the booking
        // fragment.
        if (savedInstanceState == null) {
            pushFragment(BookingFragment.newInstance(referenceNumber, scrollToCard), false);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the back handling so the closing transition is a slide out to the right.
        overridePendingTransition(R.anim.tc_nothing, R.anim.tc_slide_out_to_right);
    }
}
