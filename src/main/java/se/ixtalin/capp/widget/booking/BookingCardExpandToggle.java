/*
 * A horizontal toggle row of an arrow icon and a label that follows an expandable view through
 * ExpandableViewListener callbacks. The arrow rests at 90 degrees when collapsed and -90 when
 * expanded, and during an animation the expansion fraction drives its angle. The label shows the
 * collapsed or expanded text. From the first onExpansionChange until onExpansionCompleted it shows
 * the text for the opposite of mExpanded. onExpansionCompleted then stores the final state and
 * restores the normal choice.
 */
package se.ixtalin.capp.widget.booking;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.graphics.ColorFilterStateListDrawable;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.widget.expandable.ExpandableViewListener;

public class BookingCardExpandToggle extends LinearLayout implements ExpandableViewListener{
    private ImageView mArrowImage;
    private TextView mTextView;
    /**
     * True from the first onExpansionChange until onExpansionCompleted; updateText uses it to flip
     * which text is chosen.
     */
    private boolean mAnimating;
    private boolean mExpanded;

    private CharSequence mExpandedText;
    private CharSequence mCollapsedText;

    public BookingCardExpandToggle(Context context) {
        super(context);
        init(null, 0);
    }

    public BookingCardExpandToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BookingCardExpandToggle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        setOrientation(HORIZONTAL);

        int inflatedLayoutRes = R.layout.tc_widget_booking_expand_toggle;

        if (attrs != null) {
            // The layout to inflate can be overridden by the tc_toggleLayout attribute of
            // tc_ExpandableViewToggle. Without it, the booking toggle layout is used.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.tc_ExpandableViewToggle, defStyle, 0);
            // A custom layout must still contain views with the ids icon and text. findViewById
            // returns null otherwise, and the colour lookup below would throw.
            inflatedLayoutRes = a.getResourceId(R.styleable.tc_ExpandableViewToggle_tc_toggleLayout, R.layout.tc_widget_booking_expand_toggle);
            a.recycle();
        }

        LayoutInflater.from(getContext()).inflate(inflatedLayoutRes, this, true);

        mArrowImage = (ImageView) findViewById(R.id.icon);
        mTextView = (TextView) findViewById(R.id.text);

        mAnimating = false;

        // The arrow is wrapped in a filtered drawable tinted with the label's default, pressed and
        // disabled colours, so icon and text change colour together. Any state the label's colours
        // do not define falls back to the default colour.
        final ColorStateList colorStateList = mTextView.getTextColors();
        mArrowImage.setImageDrawable(new ColorFilterStateListDrawable(
                mArrowImage.getDrawable(), colorStateList.getDefaultColor(),

                colorStateList.getColorForState(new int[] { android.R.attr.state_pressed }, colorStateList.getDefaultColor()),
                colorStateList.getColorForState(new int[] { -android.R.attr.state_enabled }, colorStateList.getDefaultColor())));

        // mExpanded is still false here, so a new toggle starts at the collapsed angle of 90.
        mArrowImage.setRotation(mExpanded ? -90 : 90);
    }

    public void setExpandedText(CharSequence expandedText) {
        mExpandedText = expandedText;

        updateText();
    }

    public void setCollapsedText(CharSequence collapsedText) {
        mCollapsedText = collapsedText;

        updateText();
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;

        mArrowImage.setRotation(mExpanded ? -90 : 90);

        updateText();
    }

    private void updateText() {
        if ( ! mAnimating) {
            mTextView.setText(mExpanded ? mExpandedText : mCollapsedText);
        } else {
            mTextView.setText(mExpanded ? mCollapsedText : mExpandedText);
        }
    }

    @Override
    public void onExpansionStarted(View contentView, boolean expanding) {

    }

    @Override
    public void onExpansionChange(View contentView, boolean expanding, float expansionFraction) {
        if ( ! mAnimating) {
            // Only the first change callback of an animation switches the label; later ones only
            // rotate the arrow.
            mAnimating = true;

            updateText();
        }

        // Passed the ranges 0..1 and 90..-90, which match the resting angles of 90 collapsed and
        // -90 expanded.
        mArrowImage.setRotation(Util.map(expansionFraction, 0f, 1f, 90f, -90f));
    }

    @Override
    public void onExpansionCompleted(View contentView, boolean expanded) {
        mAnimating = false;
        mExpanded = expanded;

        updateText();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // INVISIBLE rather than GONE keeps the arrow's space, so the label does not shift when the
        // toggle is disabled.
        mArrowImage.setVisibility(enabled ? VISIBLE : INVISIBLE);
    }
}
