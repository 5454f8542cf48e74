/*
 * An image view that recolors its image whenever its drawable state changes. Each instance loads
 * one color state list from a selector resource. The state-change hook picks the color that
 * matches the current state and applies it as a color filter.
 */
package se.ixtalin.capp.widget.booking.hotelcard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import se.ixtalin.capp.R;

public class FactImageView extends AppCompatImageView {
    private final ColorStateList mColorStateList;

    public FactImageView(Context context) {
        super(context);

        // Each of the three constructors loads the same list, so the view recolors the same way
        // whether it is created in code or inflated from XML.
        mColorStateList = ContextCompat.getColorStateList(getContext(), R.color.tc_selector_fact_image);
    }

    public FactImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mColorStateList = ContextCompat.getColorStateList(getContext(), R.color.tc_selector_fact_image);
    }

    public FactImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mColorStateList = ContextCompat.getColorStateList(getContext(), R.color.tc_selector_fact_image);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        int[] drawableState = getDrawableState();

        // When no entry matches the current state set, the list's default color is used instead.
        int color = mColorStateList.getColorForState(drawableState, mColorStateList.getDefaultColor());
        setColorFilter(color);
    }
}
