/*
 * Abstract base for booking-screen cards built on the cardslib Card. Each card carries its type, a
 * sort index and an offline flag. Subclasses supply the content description for their outer card
 * view. compareTo orders cards ascending by index, so sorting a list of cards puts them in index
 * order.
 */
package se.ixtalin.capp.viewmodels.booking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import it.gmariotti.cardslib.library.internal.Card;

public abstract class BookingCard extends Card implements Comparable<BookingCard> {

    private BookingCardType mBookingCardType;
    private int mCardIndex;

    private boolean mOffline;

    public boolean isOffline() {
        return mOffline;
    }

    protected void setOffline(boolean mOffline) {
        this.mOffline = mOffline;
    }

    protected BookingCard(Context context, int innerLayout, BookingCardType bookingCardType, int cardIndex) {
        super(context, innerLayout);
        mBookingCardType = bookingCardType;
        mCardIndex = cardIndex;
    }

    public BookingCardType getBookingCardType() {
        return mBookingCardType;
    }

    public int getCardIndex() {
        return mCardIndex;
    }

    /**
     * Equal indexes compare as equal. For example, indexes 3 and 7 give a negative result, so the
     * card with index 3 sorts first.
     */
    @Override
    public int compareTo(@NonNull BookingCard otherCard) {
        // ascending by card index
        return Integer.compare(mCardIndex, otherCard.getCardIndex());
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);
        // The description is set on the view two levels above the inner view, which is the
        // parent's parent. If either level is missing, nothing is set.
        if (parent != null && parent.getParent() != null)
            setContentDescription((View)parent.getParent());
    }

    public abstract void setContentDescription(View cardView);

    /**
     * Refreshes the card view if it is still bound to this card.
     */
    public void refreshCard() {
        if (getCardView() != null && getCardView().getCard() == this) {
            getCardView().refreshCard(this);
        }
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onDestroy() {
    }

    /**
     * Does nothing here; subclasses may override it to react to the flag.
     */
    public void setOfflineModeEnabled(boolean enabled) {
    }
}
