// Stand-in for Cardslib's CardView (it.gmariotti.cardslib.library.view), which is not served.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardHeader;

/**
 * Shows a Card: the header layout (if any) above the content layout, each inflated into its own
 * frame, which is this view's direct child. The card then fills them in through
 * setupInnerViewElements.
 */
public class CardView extends LinearLayout {
    private Card mCard;

    public CardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }

    public void setCard(Card card) {
        mCard = card;
        card.setCardView(this);
        buildCard();
    }

    public Card getCard() {
        return mCard;
    }

    /** Shows the card afresh, inflating and setting up its views again. */
    public void refreshCard(Card card) {
        setCard(card);
    }

    private void buildCard() {
        removeAllViews();
        if (mCard.getBackgroundResource() != null) {
            setBackground(mCard.getBackgroundResource());
        }
        CardHeader header = mCard.getCardHeader();
        if (header != null && header.getInnerLayout() != 0) {
            FrameLayout frame = addFrame();
            View view = inflateInto(frame, header.getInnerLayout());
            header.setupInnerViewElements(frame, view);
        }
        FrameLayout frame = addFrame();
        if (mCard.getInnerLayout() != 0) {
            View view = inflateInto(frame, mCard.getInnerLayout());
            mCard.setupInnerViewElements(frame, view);
        }
    }

    private FrameLayout addFrame() {
        FrameLayout frame = new FrameLayout(getContext());
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    private View inflateInto(FrameLayout frame, int layout) {
        View view = LayoutInflater.from(getContext()).inflate(layout, frame, false);
        frame.addView(view);
        return view;
    }
}
