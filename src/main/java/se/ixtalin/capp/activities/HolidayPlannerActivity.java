/*
 * Builds the holiday planner of one hotel from intent extras. newIntent packs a reservation
 * number, a hotel code and a serializable HyswModel, and onCreate unpacks them into a schedule
 * view model bound to the layout. The day pages read and clear the shared filters through the
 * delegate methods. These only forward to that view model, so onCreate must have assigned it
 * before any page asks.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.databinding.TcActivityHolidayplannerBinding;
import se.ixtalin.capp.fragments.holidayplanner.HolidayPlannerScheduleFragment;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleViewModel;

/**
 * Holiday planner of one hotel in a booking: one page per upcoming day, with a shared category
 * filter that the day pages read through HolidayPlannerScheduleFragmentDelegate.
 */
public class HolidayPlannerActivity extends FragmentActivity
        implements HolidayPlannerScheduleFragment.HolidayPlannerScheduleFragmentDelegate {

    private static final String EXTRA_RESERVATION_NUMBER = "extra_reservation_number";
    private static final String EXTRA_HOTEL_CODE = "extra_hotel_code";
    private static final String EXTRA_HYSW = "extra_hysw";

    /**
     * The one instance that holds the filter state; both delegate methods read it.
     */
    private HolidayPlannerScheduleViewModel mViewModel;

    public static Intent newIntent(Context context, String reservationNumber, String hotelCode, HyswModel hysw) {
        Intent intent = new Intent(context, HolidayPlannerActivity.class);
        intent.putExtra(EXTRA_RESERVATION_NUMBER, reservationNumber);
        intent.putExtra(EXTRA_HOTEL_CODE, hotelCode);
        intent.putExtra(EXTRA_HYSW, hysw);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TcActivityHolidayplannerBinding binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_holidayplanner);
        // Must be present: hysw is dereferenced below without a null check, so the intent has to
        // come from newIntent.
        HyswModel hysw = (HyswModel) getIntent().getSerializableExtra(EXTRA_HYSW);
        TcApplication app = TcApplication.getApp();

        // Both the website link and the planner data come from the same HyswModel, while the
        // reservation number and hotel code are read back from the extras set in newIntent.
        mViewModel = HolidayPlannerScheduleViewModel.getFrom(getSupportFragmentManager(),
                app.getLocalizationManager(),
                app.getDateFormatManager(),
                getIntent().getStringExtra(EXTRA_RESERVATION_NUMBER),
                getIntent().getStringExtra(EXTRA_HOTEL_CODE),
                hysw.getWebsiteLink(),
                hysw.getHolidayPlanner());
        binding.setViewModel(mViewModel);

        setupToolbar();
        // Set after setupToolbar, so the title lands on the toolbar installed there.
        setTitle(mViewModel.getToolbarTitle());
    }

    @Override
    public List<HolidayPlannerFilterViewModel> getAvailableFilters() {
        return mViewModel.getAvailableFilters();
    }

    @Override
    public void clearFilters() {
        mViewModel.clearFilters();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up is routed through onBackPressed, so it takes the same path as the system back
            // button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
