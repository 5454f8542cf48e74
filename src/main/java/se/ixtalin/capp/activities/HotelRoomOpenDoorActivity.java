/*
 * Hosts the room key's open-door fragment, handing it the reservation number that the static
 * getIntent puts into the extras.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.roomkey.HotelRoomOpenDoorFragment;

/**
 * Hosts the open-door screen of the hotel room key for one booking.
 */
public class HotelRoomOpenDoorActivity extends FragmentActivity {

    private static final String EXTRA_RESERVATION_NUMBER = "extra_reservation_number";

    /**
     * Static, with a different parameter list, so it overloads rather than replaces the instance
     * getIntent() that onCreate uses to read the extra back.
     */
    public static Intent getIntent(Context context, String reservationNumber) {
        Intent intent = new Intent(context, HotelRoomOpenDoorActivity.class);
        intent.putExtra(EXTRA_RESERVATION_NUMBER, reservationNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_without_toolbar);

        // Only on first creation; a restored activity gets the fragment back from the fragment
        // manager.
        if (savedInstanceState == null) {
            pushFragment(HotelRoomOpenDoorFragment.newInstance(getIntent().getStringExtra(EXTRA_RESERVATION_NUMBER)), false);
        }
    }
}
