/*
 * Hosts the room key opt-in fragment for one booking number and handles location permission for it
 * through the delegate interface. checkLocationPermission creates a permission helper and keeps it
 * in a field. The system delivers the answer to this activity's onRequestPermissionsResult, which
 * hands it on to that same helper so its grant or deny callback can run.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.roomkey.HotelRoomKeyFragment;
import se.ixtalin.capp.helpers.PermissionsHelper;

/**
 * Hosts the hotel room key opt-in for one booking and asks for the location permission it needs.
 * The fragment sets the result and finishes.
 */
public class HotelRoomKeyActivity extends FragmentActivity implements HotelRoomKeyFragment.HotelRoomKeyDelegate {

    private static final String EXTRA_BOOKING_NUMBER = "extra_booking_number";

    /**
     * Null until the first permission request, and replaced on each request, so only the callbacks
     * of the latest request are answered.
     */
    private PermissionsHelper mPermissionsHelper;

    public static Intent getIntent(Context context, String bookingNumber) {
        Intent intent = new Intent(context, HotelRoomKeyActivity.class);
        intent.putExtra(EXTRA_BOOKING_NUMBER, bookingNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_without_toolbar);

        if (savedInstanceState == null) {
            // The booking number goes straight from the launch intent into the fragment; a restore
            // skips this because the fragment comes back on its own.
            pushFragment(HotelRoomKeyFragment.newInstance(getIntent().getStringExtra(EXTRA_BOOKING_NUMBER)), false);
        }
    }

    @Override
    public void checkLocationPermission(PermissionsHelper.OnPermissionGrantedCallback onGrant,
                                        PermissionsHelper.OnPermissionDeniedCallback onDenied) {
        mPermissionsHelper = new PermissionsHelper(TcApplication.getApp().getLocalizationManager());
        mPermissionsHelper.checkLocationPermission(this, onGrant, onDenied);
    }

    @Override
    public boolean hasLocationPermissions() {
        // A plain check with no request, so it needs no helper instance.
        return PermissionsHelper.hasLocationPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The field is not saved, so after a recreation while the permission dialog was up it is
        // null and the result is not passed on.
        if (mPermissionsHelper != null) {
            mPermissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
