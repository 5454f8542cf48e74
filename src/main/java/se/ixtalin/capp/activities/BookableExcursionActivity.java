/*
 * Hosts the excursion booking form and moves the user to a confirmation screen once booking
 * succeeds. The launching intent carries four strings: reservation code, resort code, check-in
 * date and excursion type code. These are checked and handed to a BookExcursionFragment, which is
 * pushed when there is no saved state or when a new intent arrives. The activity also acts as the
 * BookExcursionListener: success starts BookedExcursionActivity in confirmation mode and finishes
 * this screen. Errors show one of two dialogs, which are kept in fields so each can be replaced
 * and is dismissed in onDestroy.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.capp.errors.TcAppError;
import se.ixtalin.capp.fragments.excursion.BookExcursionFragment;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.viewmodels.excursions.BookExcursionViewModel;

public class BookableExcursionActivity extends FragmentActivity
        implements BookExcursionViewModel.BookExcursionListener {
    /**
     * These extra keys are shared by newIntent and setupFromIntent, so a change must be made in
     * both places.
     */
    public static final String ARGS_RESORT_CODE = "resortCode";
    public static final String ARGS_RESERVATION_CODE = "reservationCode";
    public static final String ARGS_CHECKIN_DATE = "checkinDate";
    public static final String ARGS_EXCURSION_TYPE_CODE = "typeCode";

    private static final String TAG = "BookableExcursionActivity";

    /**
     * Holds the dialog currently shown, so a new error can dismiss the old one first and onDestroy
     * can close whatever is left open.
     */
    private AlertDialog errorDialog;
    private AlertDialog fatalErrorDialog;

    /**
     * All four values are required. If any is null or empty, setupFromIntent finishes the activity
     * rather than showing the form.
     */
    public static Intent newIntent(
            Context context,
            String reservationCode,
            String resortCode,
            String checkinDate,
            String excursionTypeCode) {
        Intent intent = new Intent(context, BookableExcursionActivity.class);
        intent.putExtra(ARGS_RESERVATION_CODE, reservationCode);
        intent.putExtra(ARGS_RESORT_CODE, resortCode);
        intent.putExtra(ARGS_CHECKIN_DATE, checkinDate);
        intent.putExtra(ARGS_EXCURSION_TYPE_CODE, excursionTypeCode);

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

        // A restored activity already has its fragment
        setupFromIntent(savedInstanceState != null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent is what lets setupFromIntent, which reads getIntent(), see
        // the new extras rather than the first launch's.
        setIntent(intent);

        // Passing false means a new intent always pushes a fresh booking fragment built from the
        // new extras.
        setupFromIntent(false);
    }

    /**
     * When the flag is true, which is the case when onCreate gets saved state, the extras are only
     * validated and no fragment is pushed. A bad intent still finishes the activity, but valid
     * ones rely on the fragment that was restored.
     */
    private void setupFromIntent(boolean intentChanged) {
        Bundle extras = getIntent().getExtras();

        String reservationCode = null;
        String resortCode = null;
        String checkinDate = null;
        String excursionTypeCode = null;

        if (extras != null) {
            reservationCode = extras.getString(ARGS_RESERVATION_CODE);
            resortCode = extras.getString(ARGS_RESORT_CODE);
            checkinDate = extras.getString(ARGS_CHECKIN_DATE);
            excursionTypeCode = extras.getString(ARGS_EXCURSION_TYPE_CODE);
        }

        // TextUtils.isEmpty treats null and "" alike. A missing extras bundle leaves all four
        // values null, so it also ends here.
        if (TextUtils.isEmpty(reservationCode) || TextUtils.isEmpty(resortCode) || TextUtils.isEmpty(checkinDate) || TextUtils.isEmpty(excursionTypeCode)) {
            Log.e(TAG, "Invalid arguments for ExcursionActivity: " +
                    "reservationCode: " + reservationCode + ", resortCode: " + resortCode +
                    ", checkinDate: " + checkinDate + ", excursionTypeCode: " + excursionTypeCode);
            finish();
        } else if (!intentChanged){
            showBookExcursion(reservationCode, resortCode, checkinDate, excursionTypeCode);
        }
    }

    public void showBookExcursion(String reservationCode, String resortCode, String checkinDate, String excursionTypeCode) {
        Fragment fragment = BookExcursionFragment.newInstance(reservationCode, resortCode, checkinDate, excursionTypeCode);
        pushFragment(fragment, false);
    }

    public void showBookedExcursionConfirmation(
            String reservationCode,
            String resortCode,
            String checkinDate,
            String excursionTypeCode,
            Date period) {
        Intent intent = BookedExcursionActivity.newBookingConfirmIntent(
                this,
                reservationCode,
                resortCode,
                checkinDate,
                excursionTypeCode,
                period,
                true);
        // The confirmation screen slides in from the bottom while this screen stays still.
        // Finishing afterwards removes the booking form from the back stack, so back from the
        // confirmation does not return to it.
        startActivity(intent);

        overridePendingTransition(R.anim.tc_slide_in_from_bottom, R.anim.tc_nothing);

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The keyboard is closed first so it does not stay up over the previous screen.
                dismissKeyboard();
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // BookExcursionListener Callback
    @Override
    public void onNoNetworkError() {
        showOfflineMessage();
    }

    // BookExcursionListener Callback
    @Override
    public void onFatalError() {
        // The earlier fatal dialog is closed first, so repeated callbacks never stack dialogs.
        dismissFatalErrorDialog();

        fatalErrorDialog = getAlertDialogFactory().createFatalErrorDialog(this,
                new AbstractDialogInterface() {
                    @Override
                    public void onPositive() {
                        // Guards against calling finish twice if the activity is already closing.
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                });
        fatalErrorDialog.show();
    }

    // BookExcursionListener Callback
    @Override
    public void onError(TcAppError tcAppError) {
        dismissErrorDialog();

        errorDialog = getAlertDialogFactory().createErrorDialog(this, tcAppError);
        errorDialog.show();
    }

    // BookExcursionListener Callback
    @Override
    public void onSuccess(
            String reservationCode,
            String resortCode,
            String checkinDate,
            String excursionTypeCode,
            Date period) {
        // A success that arrives while the activity is finishing is ignored, so the confirmation
        // is not started from a screen that is going away.
        if (!isFinishing()) {
            showBookedExcursionConfirmation(
                    reservationCode,
                    resortCode,
                    checkinDate,
                    excursionTypeCode,
                    period);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps dialogs from outliving their window when the activity is destroyed
        // while one is showing.
        dismissErrorDialog();
        dismissFatalErrorDialog();
    }

    private void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    private void dismissFatalErrorDialog() {
        if (fatalErrorDialog != null) {
            fatalErrorDialog.dismiss();
        }
    }
}
