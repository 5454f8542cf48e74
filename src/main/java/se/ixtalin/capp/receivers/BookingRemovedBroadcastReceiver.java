/*
 * Listens for booking-removal broadcasts and acts only on the one booking its fragment shows. A
 * removal the user started is passed straight to the fragment. Any other removal shows a
 * cancellation dialog built from the intent's reason, title and date, and closing that dialog
 * either way ends the hosting activity.
 */
package se.ixtalin.capp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Date;

import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.capp.fragments.BookingFragment;

public class BookingRemovedBroadcastReceiver extends BroadcastReceiver {

    public static final String BOOKING_NUMBER = "BookingNumber";
    public static final String USER_INITIATED = "UserInitiated";
    public static final String REASON = "Reason";
    public static final String TITLE = "Title";
    public static final String DATE = "Date";

    private final BookingFragment mFragment;
    private final String mBookingReservationNumber;

    public BookingRemovedBroadcastReceiver(BookingFragment fragment, final String bookingReservationNumber) {
        mFragment = fragment;
        mBookingReservationNumber = bookingReservationNumber;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String bookingNumber = intent.getStringExtra(BOOKING_NUMBER);
        // Calling equals on the stored number means a broadcast without a booking number extra
        // never matches.
        if (mBookingReservationNumber.equals(bookingNumber)) {
            // A missing flag defaults to false, so such a broadcast takes the dialog path.
            boolean userInitiated = intent.getBooleanExtra(USER_INITIATED, false);
            if (userInitiated) {
                mFragment.bookingRemoved(bookingNumber);
            } else {
                String reason = intent.getStringExtra(REASON);
                String title = intent.getStringExtra(TITLE);
                // Null if the broadcast carried no date.
                Date date = (Date) intent.getSerializableExtra(DATE);
                // Both dismissing and confirming the dialog finish the activity that showed the
                // removed booking.
                mFragment.showCancelBookingDialog(reason, bookingNumber, title, date, new AbstractDialogInterface() {

                    @Override
                    public void onCancel() {
                        mFragment.getActivity().finish();
                    }

                    @Override
                    public void onPositive() {
                        mFragment.getActivity().finish();
                    }
                });
            }
        }
    }
}
