/*
 * Gives a get-and-return pair for booking card views keyed by card type. As written,
 * getRecycledView returns null for every type and recycleView keeps nothing.
 */
package se.ixtalin.capp.helpers;

import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.BookingCardView;

public class BookingCardViewRecycler {

    @SuppressWarnings("unused")
    private static final String TAG = "BookingCardViewRecycler";

    public BookingCardView getRecycledView(final BookingCardType cardType) {
        return null;
    }

    public void recycleView(final BookingCardView cardView, final BookingCardType cardType) {
    }
}
