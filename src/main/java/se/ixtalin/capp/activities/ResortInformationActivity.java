/*
 * Shows the resort information pages of one booking. A view model, built from the resources,
 * interactor factory, fragment manager, intent extras and analytics, drives them. This activity
 * acts as its delegate for the toolbar title. The view model lives exactly as long as this
 * activity instance: it is created in onCreate and cleared in onDestroy.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcActivityResortInformationBinding;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationDelegate;
import se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationViewModel;

/**
 * Resort information of one booking, one page per information item, opened on the given page.
 */
public class ResortInformationActivity extends FragmentActivity implements ResortInformationDelegate {

    private static final String EXTRA_RESERVATION_NUMBER = "extra_reservation_number";
    private static final String EXTRA_RESORT_CODE = "extra_resort_code";
    private static final String EXTRA_START_INDEX = "extra_start_index";

    /**
     * Rebuilt on every onCreate, including after a recreation, since it is a plain field.
     */
    private ResortInformationViewModel mViewModel;

    public static Intent newIntent(Context context, String reservationNumber, String resortCode, int startIndex) {
        Intent intent = new Intent(context, ResortInformationActivity.class);
        intent.putExtra(EXTRA_RESERVATION_NUMBER, reservationNumber);
        intent.putExtra(EXTRA_RESORT_CODE, resortCode);
        intent.putExtra(EXTRA_START_INDEX, startIndex);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TcActivityResortInformationBinding binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_resort_information);
        // A missing start index falls back to 0, the first page. The activity passes itself as the
        // delegate, so the view model can change the title through setToolbarTitle.
        mViewModel = new ResortInformationViewModel(getResources(), getInteractorFactory(),
                getSupportFragmentManager(),
                getIntent().getStringExtra(EXTRA_RESERVATION_NUMBER),
                getIntent().getStringExtra(EXTRA_RESORT_CODE),
                getIntent().getIntExtra(EXTRA_START_INDEX, 0),
                getAnalytics(),
                this);
        binding.setViewModel(mViewModel);

        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy(), while the activity the view model calls back into is
        // still intact.
        mViewModel.onCleared();
        super.onDestroy();
    }

    @Override
    public void setToolbarTitle(String title) {
        // Maps the delegate call onto the activity title, which the toolbar from setupToolbar
        // displays.
        setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
