/*
 * Card view that remembers the booking card type of the card it was given, so that a later refresh
 * can be checked against it.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.util.AttributeSet;

import it.gmariotti.cardslib.library.view.CardView;

import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

public class BookingCardView extends CardView {
    private BookingCardType mBookingCardType;

    public BookingCardView(Context context) {
        super(context);
    }

    public BookingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookingCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCard(BookingCard card) {
        super.setCard(card);
        mBookingCardType = card.getBookingCardType();
    }

    /**
     * Accepts only a card with the type recorded by setCard; any other type throws before the
     * parent refresh runs. Before any setCard call, the recorded type is null.
     */
    public void refreshCard(BookingCard card) {
        if (card.getBookingCardType() != mBookingCardType) {
            throw new IllegalArgumentException("The supplied card must be of the same booking card type");
        }
        super.refreshCard(card);
    }

    public BookingCardType getBookingCardType() {
        return mBookingCardType;
    }
}
