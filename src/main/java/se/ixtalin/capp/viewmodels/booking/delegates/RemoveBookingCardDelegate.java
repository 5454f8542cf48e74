/*
 * Turns a remove click on the remove-booking card into navigation. The card's view model is packed
 * into a bundle by RemoveBookingFragment, and the booking view is asked to show that fragment.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capp.fragments.removeBooking.RemoveBookingFragment;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.viewmodels.booking.removebookingcard.RemoveBookingCard;
import se.ixtalin.capp.viewmodels.booking.removebookingcard.RemoveBookingViewModel;

public class RemoveBookingCardDelegate implements RemoveBookingCard.OnRemoveClickListener {
    private final BookingViewInterface mDelegate;

    public RemoveBookingCardDelegate(BookingViewInterface delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onRemoveClick(RemoveBookingViewModel removeBookingViewModel) {
        mDelegate.showFragment(RemoveBookingFragment.class, RemoveBookingFragment.getBundle(removeBookingViewModel));
    }
}
