/*
 * Shows boarding passes for a list of flights in a paged view with dot tabs. The flights and
 * booking number arrive as intent extras. A BoardingPassesViewModel derives the passenger list,
 * flights, booking number and carrier image that the page adapter receives. The screen closes when
 * its extras are missing or the flight list is empty, and also when a check-in result with the
 * matching code comes back OK.
 */
package se.ixtalin.capp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.boardingpass.BoardingPassPageAdapter;
import se.ixtalin.capp.viewmodels.booking.flightcard.BoardingPassesViewModel;

public class BoardingPassActivity extends BaseActivity implements BoardingPassesViewModel.BoardingPassesDelegate {

    private final static String ARG_FLIGHTS = "arg_flight";
    private final static String ARG_BOOKING_NUMBER = "arg_booking_number";

    /**
     * A result with this request code and RESULT_OK closes this screen in onActivityResult.
     */
    public static final int REQUEST_CODE_CHECK_IN = 11;

    public static Intent newIntent(Context packageContext, List<FlightModel> flights, String bookingNumber) {
        Intent intent = new Intent(packageContext, BoardingPassActivity.class);
        // The list is copied into an ArrayList, which is Serializable, so the putExtra overload
        // that takes a Serializable is chosen.
        intent.putExtra(ARG_FLIGHTS, new ArrayList<>(flights));
        intent.putExtra(ARG_BOOKING_NUMBER, bookingNumber);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        // Missing extras end the activity before any layout is set. The early return stops the
        // rest of onCreate from running.
        if (args == null || args.getSerializable(ARG_FLIGHTS) == null || args.getString(ARG_BOOKING_NUMBER) == null) {
            finish();
            return;
        }

        setContentView(R.layout.tc_activity_boarding_pass);

        setupToolbar(R.drawable.ic_close);

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabDots);
        // With autoRefresh set to true, the dot tabs follow the pager's adapter, so they fill in
        // when the adapter is attached further down.
        tabLayout.setupWithViewPager(viewPager, true);

        ArrayList<FlightModel> flights = (ArrayList<FlightModel>) args.getSerializable(ARG_FLIGHTS);
        String bookingNumber = args.getString(ARG_BOOKING_NUMBER);

        // An empty flight list also closes the screen, because there would be no pages to show.
        if (flights == null || flights.isEmpty()) {
            finish();
            return;
        }

        // Passing this as the delegate lets the view model set the screen title through
        // onSetTitle.
        BoardingPassesViewModel boardingPassesViewModel = new BoardingPassesViewModel(
                flights,
                bookingNumber,
                getInteractorFactory(),
                getResources(),
                getAnalytics(),
                getString(R.string.tc_screen_my_trips_trip_view_boarding_pass),
                this
        );

        BoardingPassPageAdapter pageAdapter = new BoardingPassPageAdapter(
                getSupportFragmentManager(),
                boardingPassesViewModel.getPassengerBoardingList(),
                boardingPassesViewModel.getFlights(),
                boardingPassesViewModel.getBookingNumber(),
                boardingPassesViewModel.getCarrierImageHref()
        );

        viewPager.setAdapter(pageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A check-in that returns OK closes the boarding passes. Every other result is handled by
        // the superclass.
        if (requestCode == REQUEST_CODE_CHECK_IN && resultCode == Activity.RESULT_OK) {

            finish();
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed, so it pops a fragment if one is on the back
                // stack and otherwise finishes the activity.
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSetTitle(String title) {
        // Going through setTitle updates the toolbar's title view as well as the framework title.
        setTitle(title);
    }
}
