/*
 * Extends AppCompatTextView with a custom font, underline and auto-fit text size read from XML or
 * set in code. When auto-fit is on, refitText binary-searches a pixel text size between the min
 * and max bounds so that the text fits the width. It runs whenever the text, size or measured
 * width changes. Measurements use a separate scratch paint, so the displayed paint is changed only
 * by the final setTextSize call.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TypefaceLoader;

public class TcTextView extends AppCompatTextView {

    /**
     * Scratch copy of the view's paint, used only to measure candidate sizes in refitText.
     */
    private TextPaint mTestPaint;
    /**
     * Both bounds are in pixels. The min defaults to 0, and the max defaults to the text size at
     * construction.
     */
    private float mMinTextSize;
    private float mMaxTextSize;
    private boolean mUnderline;
    private boolean mAutoFit;

    public TcTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public TcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TcTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }
    
    private void init(AttributeSet attrs, int defStyle) {
        int font = 0;

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TcTextAppearance, defStyle, 0);

            font = a.getResourceId(R.styleable.TcTextAppearance_tc_font, 0);
            mAutoFit = a.getBoolean(R.styleable.TcTextAppearance_tc_autoFit, mAutoFit);
            mMinTextSize = a.getDimension(R.styleable.TcTextAppearance_tc_minTextSize, mMinTextSize);
            // Without the attribute, the max falls back to the size already applied from the
            // style, so auto-fit only ever shrinks the text.
            mMaxTextSize = a.getDimension(R.styleable.TcTextAppearance_tc_maxTextSize, getTextSize());
            mUnderline = a.getBoolean(R.styleable.TcTextAppearance_tc_underline, false);

            a.recycle();
        } else {
            mAutoFit = false;
            mMinTextSize = 0;
            mMaxTextSize = getTextSize();
        }

        if (font != 0) {
            setTypeface(ResourcesCompat.getFont(getContext(), font));
        }

        mTestPaint = new TextPaint();
        mTestPaint.set(getPaint());

        // Subpixel positioning is always added, and the underline flag is set or cleared
        // explicitly from mUnderline.
        int paintFlags = getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG;
        setPaintFlags(mUnderline ? paintFlags | Paint.UNDERLINE_TEXT_FLAG : paintFlags & (~Paint.UNDERLINE_TEXT_FLAG));
    }

    public void setTextViewStyle(@StyleRes int resourceId) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before API 23 only the Context-taking variant of setTextAppearance exists.
            setTextAppearance(getContext(), resourceId);
        } else {
            setTextAppearance(resourceId);
        }

        TypedArray a = getContext().obtainStyledAttributes(resourceId, R.styleable.TcTextAppearance);

        int fontId = a.getResourceId(R.styleable.TcTextAppearance_tc_font, 0);

        if (fontId != 0) {
            // A text appearance cannot carry this custom font attribute, so it is read and applied
            // separately.
            setTypeface(TypefaceLoader.getTypeface(getContext(), fontId));
        }

        a.recycle();
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        if (isAutoFit()) {
            refitText(text.toString(), getWidth());
        }
    }

    private void refitText(String text, int textWidth) {
        // Width is 0 before layout. Returning here avoids searching toward a negative target
        // width.
        if (textWidth <= 0) {
            return;
        }

        int targetWidth = textWidth - this.getCompoundPaddingLeft() - this.getCompoundPaddingRight();
        float hi = getMaxTextSize();
        float lo = getMinTextSize();
        final float threshold = 0.5f; // How close we have to be

        mTestPaint.set(getPaint());

        // Each pass halves the interval. With max 40 and min 10, the gap goes 30, 15, 7.5, 3.75,
        // 1.875, 0.94, 0.47, so the search takes six passes.
        while((hi - lo) > threshold) {
            float size = (hi+lo)/2;
            mTestPaint.setTextSize(size);
            if(mTestPaint.measureText(text) >= targetWidth) {
                hi = size; // too big
            }
            else {
                lo = size; // too small
            }
        }
        // Use lo so that we undershoot rather than overshoot
        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isAutoFit()) {
            if (w != oldw) {
                refitText(getText().toString(), w);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isAutoFit()) {
            int h = getMeasuredHeight();
            // The available width from the spec is used as the measured width, and the text is
            // fitted to that width rather than to its own natural width.
            int w = MeasureSpec.getSize(widthMeasureSpec);
            refitText(getText().toString(), w);
            setMeasuredDimension(w, h);
        }
    }

    public float getMinTextSize() {
        return mMinTextSize;
    }

    public void setMinTextSize(int minTextSize) {
        mMinTextSize = minTextSize;
    }

    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    public void setMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
    }

    public void setUnderline(boolean underline) {
        mUnderline = underline;
        int paintFlags = getPaintFlags();
        setPaintFlags(mUnderline ? paintFlags | Paint.UNDERLINE_TEXT_FLAG : paintFlags & (~Paint.UNDERLINE_TEXT_FLAG));
    }

    public boolean getUnderline() {
        return mUnderline;
    }

    public boolean isAutoFit() {
        return mAutoFit;
    }

    public void setAutoFit(boolean autoFit) {
        mAutoFit = autoFit;
    }

    @Override
    public void setTextSize(float size) {
        if (isAutoFit()) {
            // While auto-fit is on, a size given in sp is converted to pixels and stored as the
            // upper bound. The displayed size changes only on the next refit.
            setMaxTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        } else {
            super.setTextSize(size);
        }
    }
}
