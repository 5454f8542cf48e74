/*
 * A ShimmerFrameLayout subclass whose constructors only pass their arguments to the library class,
 * adding no behaviour of its own.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

public class TcShimmerLayout extends ShimmerFrameLayout {

    public TcShimmerLayout(Context context) {
        super(context);
    }

    public TcShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TcShimmerLayout(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
    }
}
