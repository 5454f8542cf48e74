// Stand-in for Cardslib's CardHeader (it.gmariotti.cardslib.library.internal), which is not served.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * The header of a card: a layout shown above the content. Without a layout nothing is shown.
 */
public class CardHeader {
    protected Context mContext;
    private final int mInnerLayout;

    public CardHeader(Context context) {
        this(context, 0);
    }

    public CardHeader(Context context, @LayoutRes int innerLayout) {
        mContext = context;
        mInnerLayout = innerLayout;
    }

    @LayoutRes
    public int getInnerLayout() {
        return mInnerLayout;
    }

    /**
     * Called by the CardView after inflating the header layout into parent.
     */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }
}
