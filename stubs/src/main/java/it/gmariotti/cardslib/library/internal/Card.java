// Stand-in for Cardslib's Card (it.gmariotti.cardslib.library.internal), which is not served.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import it.gmariotti.cardslib.library.view.CardView;

/**
 * The model of a card: its content layout, an optional header, and the CardView that shows it.
 * Subclasses fill the inflated content in setupInnerViewElements.
 */
public class Card {
    protected Context mContext;
    private final int mInnerLayout;
    private CardHeader mCardHeader;
    private CardView mCardView;
    private String mTitle;
    private Drawable mBackgroundResource;

    public Card(Context context, @LayoutRes int innerLayout) {
        mContext = context;
        mInnerLayout = innerLayout;
    }

    public Context getContext() {
        return mContext;
    }

    @LayoutRes
    public int getInnerLayout() {
        return mInnerLayout;
    }

    public void addCardHeader(CardHeader cardHeader) {
        mCardHeader = cardHeader;
    }

    public CardHeader getCardHeader() {
        return mCardHeader;
    }

    /** The view showing this card, or null before it is set on one. */
    public CardView getCardView() {
        return mCardView;
    }

    public void setCardView(CardView cardView) {
        mCardView = cardView;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The card's background, which the CardView takes when it shows the card; null keeps its own. */
    public void setBackgroundResource(Drawable drawable) {
        mBackgroundResource = drawable;
    }

    public Drawable getBackgroundResource() {
        return mBackgroundResource;
    }

    /**
     * Called by the CardView after inflating the content layout into parent.
     */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }
}
