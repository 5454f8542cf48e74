/*
 * A button with two extra drawable states, inverted and inverted-transparent, that select both a
 * background state and a text appearance. setTextAppearance also applies a custom font named by
 * the style's tc_font. init removes the state list animator on API 21 and up, reads the two flags
 * from XML and refreshes the drawable state, so onCreateDrawableState merges the matching extra
 * state.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TypefaceLoader;

public class TcRoundedButton extends AppCompatButton {
    private boolean mInverted;
    private boolean mInvertedTransparent;
    private static final int[] STATE_INVERTED =
            { R.attr.tc_state_inverted };
    private static final int[] STATE_INVERTED_SECONDARY =
            { R.attr.tc_state_inverted_transparent };

    public TcRoundedButton(Context context) {
        super(context);
        mInverted = false;
        mInvertedTransparent = false;
        init(null, 0);
    }

    public TcRoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInverted = false;
        mInvertedTransparent = false;
        init(attrs, 0);
    }

    public TcRoundedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mInverted = false;
        mInvertedTransparent = false;
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Without a state list animator, the default press elevation animation does not run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            this.setStateListAnimator(null);

        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.TcRoundedButton, defStyle, 0);

            mInverted = a.getBoolean(R.styleable.TcRoundedButton_tc_state_inverted, false);
            // Inverted takes precedence. The transparent flag is only read when inverted is false,
            // and then its setter applies either the transparent style or the white primary style.
            if (mInverted)
                setInverted(mInverted);
            else {
                mInvertedTransparent = a.getBoolean(R.styleable.TcRoundedButton_tc_state_inverted_transparent, false);
                setInvertedTransparent(mInvertedTransparent);
            }

            a.recycle();
        }

        // update the drawable state with extra state ...
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved because at most one custom state is merged; if both flags are
        // set, inverted wins.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mInverted)
            mergeDrawableStates(drawableState, STATE_INVERTED);
        else if (mInvertedTransparent)
            mergeDrawableStates(drawableState, STATE_INVERTED_SECONDARY);

        return drawableState;
    }

    /**
     * Stores the flag read by onCreateDrawableState and swaps the text appearance: the primary
     * style when true, primary white when false.
     */
    public void setInverted(boolean inverted) {
        mInverted = inverted;
        setTextAppearance(getContext(), inverted ? R.style.tc_Text_Button_Primary : R.style.tc_Text_Button_Primary_White);
    }

    public void setInvertedTransparent(boolean invertedTransparent) {
        mInvertedTransparent = invertedTransparent;
        setTextAppearance(getContext(), invertedTransparent ? R.style.tc_Text_Button_Secondary_Transparent : R.style.tc_Text_Button_Primary_White);
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        int typefaceResId = 0;

        // Reads tc_font from the style resource itself. A result of 0 means the style names no
        // font, and the typeface set by super stays.
        final TypedArray a = getContext().obtainStyledAttributes(
                resid, R.styleable.TcTextAppearance);

        typefaceResId = a.getResourceId(R.styleable.TcTextAppearance_tc_font, 0);
        a.recycle();

        if (typefaceResId != 0)
            this.setTypeface(TypefaceLoader.getTypeface(getContext(), typefaceResId));
    }

    /**
     * True when either flag is set.
     */
    public boolean getInverted() {
        return mInverted || mInvertedTransparent;
    }
}
