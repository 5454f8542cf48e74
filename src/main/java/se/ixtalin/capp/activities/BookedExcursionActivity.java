/*
 * Shows a booked excursion, either as a normal detail view or as the confirmation that follows a
 * booking. The factory methods write the reservation code, resort code, check-in date, type code,
 * period date and two flags into the intent. setupFromIntent reads them back, finishes if any
 * required value is missing, and otherwise picks the confirmation or detail fragment by the
 * isConfirmation flag. Every finish, including the one for bad input, uses a slide-out-to-bottom
 * transition.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.excursion.BookedExcursionFragment;
import se.ixtalin.capp.util.Log;

public class BookedExcursionActivity extends FragmentActivity {
    private static final String TAG = BookableExcursionActivity.class.getSimpleName();

    private static final String ARGS_RESERVATION_CODE = "reservationCode";
    private static final String ARGS_RESORT_CODE = "resortCode";
    private static final String ARGS_CHECKIN_DATE = "checkinDate";
    private static final String ARGS_EXCURSION_TYPE = "excurs";
    private static final String ARGS_PERIOD = "period";
    private static final String ARGS_IS_CONFIRMATION = "isConfirmation";
    private static final String ARGS_IS_OPENED_FROM_CARD = "isOpenedFromCard";


    /**
     * Defaults isOpenedFromBookingCard to false.
     */
    public static Intent newIntent(
            Context context,
            String reservationCode,
            String resortCode,
            String checkinDate,
            String excursionTypeCode,
            Date period) {
        return newIntent(context, reservationCode, resortCode, checkinDate, excursionTypeCode, period, false);
    }

    public static Intent newIntent(
                Context context,
                String reservationCode,
                String resortCode,
                String checkinDate,
                String excursionTypeCode,
                Date period,
                boolean isOpenedFromBookingCard
            ) {
        Intent intent = new Intent(context, BookedExcursionActivity.class);
        intent.putExtra(ARGS_RESERVATION_CODE, reservationCode);
        intent.putExtra(ARGS_RESORT_CODE, resortCode);
        intent.putExtra(ARGS_CHECKIN_DATE, checkinDate);
        intent.putExtra(ARGS_EXCURSION_TYPE, excursionTypeCode);
        intent.putExtra(ARGS_PERIOD, period);
        intent.putExtra(ARGS_IS_OPENED_FROM_CARD, isOpenedFromBookingCard);

        return intent;
    }

    /**
     * The base intent always gets false for opened-from-card. Only the confirmation flag comes
     * from the caller, so this path never marks the screen as opened from a booking card.
     */
    public static Intent newBookingConfirmIntent(
            Context context,
            String reservationCode,
            String resortCode,
            String checkinDate,
            String excursionTypeCode,
            Date period,
            boolean isConfirmation) {
        Intent intent = newIntent(context, reservationCode, resortCode, checkinDate, excursionTypeCode, period, false);
        intent.putExtra(ARGS_IS_CONFIRMATION, isConfirmation);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tc_activity_fragment_without_toolbar_overlay);
        setupToolbar();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        setupFromIntent(savedInstanceState != null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        setupFromIntent(false);
    }

    /**
     * A true flag, which is the case after a restore, only runs validation and leaves the existing
     * fragment in place. false pushes a new fragment chosen by isConfirmation.
     */
    private void setupFromIntent(boolean intentChanged) {
        Bundle extras = getIntent().getExtras();

        String reservationCode = null;
        String resortCode = null;
        String checkinDate = null;
        String excursionType = null;
        Date excursionPeriod = null;
        boolean isConfirmation = false;
        boolean isOpenedFromCard = false;

        if (extras != null) {
            reservationCode = extras.getString(ARGS_RESERVATION_CODE);
            resortCode = extras.getString(ARGS_RESORT_CODE);
            checkinDate = extras.getString(ARGS_CHECKIN_DATE);
            excursionType = extras.getString(ARGS_EXCURSION_TYPE);
            // The period was stored as a Serializable Date, so it is read back with a cast. If it
            // is absent, the result is null and validation fails.
            excursionPeriod = (Date) extras.getSerializable(ARGS_PERIOD);
            // getBoolean yields false for absent keys, so intents from the plain newIntent
            // overloads open the detail view.
            isConfirmation = extras.getBoolean(ARGS_IS_CONFIRMATION);
            isOpenedFromCard = extras.getBoolean(ARGS_IS_OPENED_FROM_CARD);
        }

        // Only null counts as missing here. An empty string passes, unlike the isEmpty checks in
        // BookableExcursionActivity.
        if (reservationCode == null || resortCode == null || checkinDate == null || excursionType == null || excursionPeriod == null) {
            Log.e(TAG, "Invalid arguments for ExcursionActivity. ExcursionType: " + excursionType
                    + "; ExcursionPeriod: " + excursionPeriod);
            finish();
            return;
        }

        if (!intentChanged) {
            if (isConfirmation) {
                showBookingExcursionConfirmation(reservationCode, resortCode, checkinDate, excursionType, excursionPeriod, isOpenedFromCard);
            } else {
                // This helper takes excursionType before checkinDate, unlike the confirmation
                // helper, so callers must keep that order.
                showBookedExcursion(reservationCode, resortCode, excursionType, checkinDate, excursionPeriod, isOpenedFromCard);
            }
        }
    }

    private void showBookedExcursion(String reservationCode, String resortCode, String excursionType, String checkinDate, Date excursionPeriod, boolean isOpenedFromBookingCard) {
        // The false argument selects the non-confirmation mode of the fragment.
        // showBookingExcursionConfirmation passes true in the same position.
        Fragment fragment = BookedExcursionFragment.newInstance(reservationCode, resortCode, checkinDate, excursionType, excursionPeriod, false, isOpenedFromBookingCard);
        pushFragment(fragment, false);
    }

    private void showBookingExcursionConfirmation(String reservationCode, String resortCode, String checkinDate, String excursionType, Date excursionPeriod, boolean isOpenedFromBookingCard) {
        Fragment fragment = BookedExcursionFragment.newInstance(reservationCode, resortCode, checkinDate, excursionType, excursionPeriod, true, isOpenedFromBookingCard);
        pushFragment(fragment, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                dismissKeyboard();
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The animation is applied after super.finish(), so every close, whether from back, home or
     * invalid extras, slides the screen out to the bottom.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(
                R.anim.tc_nothing,
                R.anim.tc_slide_out_to_bottom);
    }
}
