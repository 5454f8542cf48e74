/*
 * Text view whose compound drawables are replaced during construction by branded offline-state
 * wrappers, so offline mode can be switched on all of them with one call.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import se.ixtalin.capp.graphics.BrandedOfflineStateListDrawable;
import se.ixtalin.capp.graphics.OfflineStateListDrawable;

public class BrandedCompoundDrawableTextView extends TcTextView {

    public BrandedCompoundDrawableTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public BrandedCompoundDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BrandedCompoundDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

        // Copy drawables and wrap them as BrandedOfflineStateListDrawables
        Drawable[] drawables = getCompoundDrawables();
        // Always four slots, in the left, top, right, bottom order that getCompoundDrawables
        // returns and the setter below expects; positions without a drawable stay null.
        Drawable[] brandedDrawables = new Drawable[4];
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable != null) {
                brandedDrawables[i] = new BrandedOfflineStateListDrawable(getContext(), drawable);
            }
        }
        // The intrinsic-bounds variant sizes each wrapper from its own intrinsic dimensions.
        setCompoundDrawablesWithIntrinsicBounds(brandedDrawables[0], brandedDrawables[1],
                brandedDrawables[2], brandedDrawables[3]);
    }

    /**
     * Pushes the flag into each present compound drawable; the cast throws ClassCastException if a
     * drawable set after construction is not an OfflineStateListDrawable.
     */
    public void setOfflineModeEnabled(boolean enabled) {
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                ((OfflineStateListDrawable) drawable).setOfflineModeEnabled(enabled);
            }
        }
    }
}
