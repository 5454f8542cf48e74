/*
 * Checkable row made of an icon and a label whose look follows its checked state. setChecked
 * stores the flag, refreshes the drawable state and notifies up to two listeners. The refresh
 * flows through onCreateDrawableState into drawableStateChanged, which updates the icon state and
 * picks the label color from a color state list. Clicks toggle the flag, and the flag survives an
 * instance-state save and restore.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import se.ixtalin.capp.R;

public class FactView extends LinearLayout implements Checkable {

    /**
     * State added to the view's drawable state while checked, so selectors can react to
     * state_checked.
     */
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    private boolean mChecked;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    /**
     * Second listener that can be set only within the package; it is notified after the public
     * one.
     */
    private OnCheckedChangeListener mOnCheckedChangeWidgetListener;
    /**
     * True while listeners are being notified, which guards against nested notifications.
     */
    private boolean mBroadcasting;

    private ImageView mIcon;
    private TextView mText;
    private ColorStateList mTextColorStateList;

    public FactView(Context context) {
        super(context);
        init(null, 0);
    }

    public FactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FactView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        setOrientation(HORIZONTAL);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.tc_widget_fact, this, true);
        mText = findViewById(R.id.text);
        mIcon = findViewById(R.id.image);

        // Loaded before setChecked below, because a checked start triggers drawableStateChanged,
        // which reads this list.
        mTextColorStateList = ResourcesCompat.getColorStateList(getResources(), R.color.tc_selector_fact_text, null);

        mIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.tc_selector_fact_button, null));

        boolean checked = false;
        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.tc_FactView, defStyle, 0);

            checked = a.getBoolean(R.styleable.tc_FactView_tc_factChecked, false);

            a.recycle();
        }

        // Starting from false, only a true value changes anything, so an unchecked start runs no
        // refresh and notifies no listener.
        setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();

            // A listener that calls setChecked still changes the flag and the drawable state, but
            // the nested call returns here, so listeners are not notified again from inside a
            // notification.
            if (mBroadcasting) {
                return;
            }

            mBroadcasting = true;
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
            if (mOnCheckedChangeWidgetListener != null) {
                mOnCheckedChangeWidgetListener.onCheckedChanged(this, mChecked);
            }

            mBroadcasting = false;
        }
    }

    public void setText(String text) {
        mText.setText(text);
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeWidgetListener = listener;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;

        if (isChecked()) {
            // One extra slot is reserved so the checked state can be merged into the array.
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }

        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggles before the parent click handling, so a click listener already sees the new
        // state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // The null check covers calls made before init has found the icon.
        if (mIcon != null) {
            final int[] myDrawableState = getDrawableState();
            // Label color chosen for the current state, falling back to the list's default when no
            // entry matches.
            int color = mTextColorStateList.getColorForState(myDrawableState, mTextColorStateList.getDefaultColor());
            mIcon.setImageState(myDrawableState, true);
            mText.setTextColor(color);
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Also accepts the icon's currently shown child drawable, so its invalidation and
        // scheduling requests are accepted by this view.
        return super.verifyDrawable(who) || who == mIcon.getDrawable().getCurrent();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (mIcon != null) {
            mIcon.jumpDrawablesToCurrentState();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.checked = isChecked();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from this class's onSaveInstanceState; the restored flag goes
        // through setChecked, so listeners fire if it differs from the current one.
        SavedState ss = (SavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        setChecked(ss.checked);
        requestLayout();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FactView buttonView, boolean isChecked);
    }

    /**
     * Instance state that carries the checked flag together with the parent's saved state.
     */
    static class SavedState extends BaseSavedState {
        boolean checked;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Read back from the int written by writeToParcel: 1 for checked, 0 for unchecked.
            checked = in.readInt() > 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(checked ? 1 : 0);
        }

        @Override
        public String toString() {
            return "CompoundButton.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " checked=" + checked + "}";
        }

        public static final Creator<SavedState> CREATOR
                = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
