/*
 * Hosts the excursion screens for one reservation in a single fragment container, showing an
 * excursion list first and pushing detail screens on top of it. The reservation code, resort code
 * and optional check-in date come from the launching intent and are kept in fields. The listener
 * callbacks reuse those fields when they open the bookable or booked excursion activities, or
 * login. setupFromIntent validates the codes on creation and on every new intent, and a back stack
 * listener keeps the title in line with the fragment currently in the container.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.fragments.excursion.ExcursionDetailFragment;
import se.ixtalin.capp.fragments.excursion.ExcursionsListFragment;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionDetailsUiModel;

import timber.log.Timber;

public class ExcursionActivity extends FragmentActivity implements ExcursionsListFragment.ExcursionListActionListener {

    private final static String ARGS_RESORT_CODE = "resortCode";
    private final static String ARGS_RESERVATION_CODE = "reservationCode";
    private final static String ARGS_CHECKIN_DATE = "checkinDate";

    /**
     * Filled by setupFromIntent; when a later intent has no extras, the previous values are kept.
     */
    private String resortCode;
    private String reservationCode;
    @Nullable
    private String checkinDate;

    public static Intent newIntent(Context context,
                                   String reservationCode,
                                   String resortCode,
                                   @Nullable String checkinDate) {
        Intent intent = new Intent(context, ExcursionActivity.class);
        intent.putExtra(ARGS_RESERVATION_CODE, reservationCode);
        intent.putExtra(ARGS_RESORT_CODE, resortCode);
        // The check-in date is optional, so it is added only when given; reading it back yields
        // null otherwise.
        if (checkinDate != null) {
            intent.putExtra(ARGS_CHECKIN_DATE, checkinDate);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_fragment_without_toolbar_overlay);

        // On restore the fields are still read from the intent, but the list fragment is not
        // pushed again because the fragment manager restores its own fragments.
        setupFromIntent(savedInstanceState != null);

        setupToolbar();

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        // Registered here and removed in onDestroy, so the listener does not outlive the activity.
        getSupportFragmentManager().addOnBackStackChangedListener(onBackStackChangedListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which setupFromIntent reads; each new
        // intent that passes validation pushes a fresh list fragment.
        setIntent(intent);
        setupFromIntent(false);
    }

    private void setupFromIntent(boolean hasBeenRestored) {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reservationCode = bundle.getString(ARGS_RESERVATION_CODE);
            resortCode = bundle.getString(ARGS_RESORT_CODE);
            checkinDate = bundle.getString(ARGS_CHECKIN_DATE);
        }

        // Both codes are required by every screen here, and an empty or missing code ends the
        // activity. The check-in date is only logged and never validated.
        if (TextUtils.isEmpty(reservationCode) || TextUtils.isEmpty(resortCode)) {
            Timber.e("Invalid arguments for ExcursionActivity. "
                    + "ReservationCode: " + reservationCode
                    + " ResortCode: " + resortCode
                    + " CheckinDate: " + checkinDate);
            finish();
        } else {
            // Skipping the push on restore keeps a second list fragment from being stacked over
            // the restored one.
            if (!hasBeenRestored) {
                showExcursionList(reservationCode, resortCode, checkinDate);
            }
        }
    }

    private boolean isLoggedIn() {
        return TcApplication.getApp().isUserAuthenticated();
    }

    private void showExcursionList(String reservationCode, String resortCode, @Nullable String checkinDate) {
        // The list is pushed with false and the tc_nothing enter animation, while detail screens
        // are pushed with true and slide in from the right.
        pushFragment(
                ExcursionsListFragment.newInstance(reservationCode, resortCode, checkinDate),
                false,
                R.anim.tc_nothing,
                R.anim.tc_slide_out_to_left,
                R.anim.tc_slide_in_from_left,
                R.anim.tc_slide_out_to_right);
    }

    @Override
    public void showExcursionDetails(final ExcursionDetailsUiModel excursionDetails,
                                     final String reservationCode,
                                     final String resortCode) {
        // The codes passed on here come from the list fragment's call, not from this activity's
        // fields.
        pushFragment(ExcursionDetailFragment.newInstance(
                excursionDetails,
                reservationCode,
                resortCode),
                true,
                R.anim.tc_slide_in_from_right,
                R.anim.tc_slide_out_to_left,
                R.anim.tc_slide_in_from_left,
                R.anim.tc_slide_out_to_right);
    }

    @Override
    public void showBookableExcursionDetails(String excursionTypeCode) {
        // Booking needs an authenticated user. Otherwise login opens with the "excursions" source,
        // and the excursion type code is not passed along.
        if (isLoggedIn()) {
            startActivity(BookableExcursionActivity.newIntent(this, reservationCode, resortCode, checkinDate, excursionTypeCode));
        } else {
            startActivity(LoginActivity.getIntent(this, "excursions"));
        }
        // Applied after either start, so both the login screen and the booking screen slide in
        // from the bottom.
        overridePendingTransition(R.anim.tc_slide_in_from_bottom, R.anim.tc_nothing);
    }

    @Override
    public void showBookedExcursionDetails(String excursionTypeCode, Date startDateTime) {
        // Unlike bookable details, booked details open without a login check and take the check-in
        // date from the field, which may be null.
        Intent intent = BookedExcursionActivity.newIntent(
                this,
                reservationCode,
                resortCode,
                this.checkinDate,
                excursionTypeCode,
                startDateTime);
        startActivity(intent);
        overridePendingTransition(R.anim.tc_slide_in_from_bottom, R.anim.tc_nothing);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(onBackStackChangedListener);
    }

    /**
     * Reads whichever fragment now sits in the container and casts it to BaseFragment, so every
     * fragment pushed here must extend it; an empty container leaves the title unchanged.
     */
    private final FragmentManager.OnBackStackChangedListener onBackStackChangedListener = () -> {
        final Fragment activeFragment = getSupportFragmentManager().findFragmentById(getFragmentContainerId());

        if (activeFragment != null) {
            setTitle(((BaseFragment) activeFragment).getTitle());
        }
    };
}
