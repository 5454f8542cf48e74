/*
 * An EditText that reads font, auto-fit and focus options from TcTextAppearance attributes. When
 * auto-fit is on, it shrinks its text size until the text fits the width. It also sends each IME
 * editor action to a list of listeners. Every constructor runs init, which loads the attributes,
 * copies the paint into a test paint and installs one platform editor-action listener that
 * forwards to actionListeners. onTextChanged, onSizeChanged and onMeasure all call refitText,
 * which binary-searches the text size. A tap released over the right compound drawable goes to a
 * DrawableClickListener instead of normal touch handling.
 */
package se.ixtalin.capp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import se.ixtalin.capp.R;
import se.ixtalin.capp.graphics.DrawableClickListener;
import se.ixtalin.capp.helpers.TypefaceLoader;
import se.ixtalin.capp.helpers.collection.ListUtils;

public class TcEditText extends AppCompatEditText {
    @Nullable
    private DrawableClickListener drawableClickListener;

    /**
     * Auto-fit bounds in pixels. refitText searches between mMinTextSize and mMaxTextSize; without
     * attributes they start at 0 and at the text size at init time.
     */
    private boolean mAutoFit;
    private float mMinTextSize;
    private float mMaxTextSize;
    /**
     * Scratch paint used to measure candidate sizes, so the view's own paint is untouched until
     * the final size is set.
     */
    private TextPaint mTestPaint;
    /**
     * Created in setupEditorActionListeners. It is empty only while that method installs the
     * dispatcher, which setOnEditorActionListener relies on.
     */
    private List<TextView.OnEditorActionListener> actionListeners;
    private boolean clearFocusOnActionDone;
    @Nullable
    private TextViewBindingAdapter.OnTextChanged onTextChangedListener;

    public TcEditText(Context context) {
        super(context);
        init(null, 0);
    }

    public TcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TcEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        int typefaceResId = 0;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.TcTextAppearance, defStyle, 0);
            typefaceResId = a.getResourceId(R.styleable.TcTextAppearance_tc_font, 0);
            // Falls back to the field's current value, which is still false here.
            mAutoFit = a.getBoolean(R.styleable.TcTextAppearance_tc_autoFit, mAutoFit);
            mMinTextSize = a.getDimension(R.styleable.TcTextAppearance_tc_minTextSize, mMinTextSize);
            // With no max attribute, the upper bound is the text size the view started with.
            mMaxTextSize = a.getDimension(R.styleable.TcTextAppearance_tc_maxTextSize, getTextSize());
            clearFocusOnActionDone = a.getBoolean(R.styleable.TcTextAppearance_tc_clearFocusOnActionDone, true);
            a.recycle();
        }
        else {
            clearFocusOnActionDone = true;
            mAutoFit = false;
            mMinTextSize = 0;
            mMaxTextSize = getTextSize();
        }
        if (typefaceResId != 0)
            setTypeface(TypefaceLoader.getTypeface(getContext(), typefaceResId));

        mTestPaint = new TextPaint();
        mTestPaint.set(this.getPaint());

        setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        setupEditorActionListeners();
    }

    /**
     * Deprecated: use addOnEditorActionListener instead
     * @param l listener to add
     */
    @Override
    @Deprecated
    public void setOnEditorActionListener(OnEditorActionListener l) {
        // Once init has added the focus listener, the list is non-empty, so later calls append
        // here. Only the dispatcher installed during setup reaches the platform listener slot.
        if (actionListeners.size() > 0)
            actionListeners.add(l);
        else
            super.setOnEditorActionListener(l);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        if (isAutoFit()) {
            // Uses the current width. Before layout this is 0, and refitText then keeps the size
            // unchanged.
            refitText(text.toString(), this.getWidth());
        }

        // The binding listener gets the same arguments, after any refit.
        if (onTextChangedListener != null)
            onTextChangedListener.onTextChanged(text, start, before, after);
    }

    /**
     * Re size the font so the specified text fits in the text box assuming the text box is the
     * specified width.
     */
    private void refitText(String text, int textWidth) {
        // A zero or negative width means the view is not laid out yet, so the current size is
        // kept.
        if (textWidth <= 0) {
            return;
        }
        // Compound padding includes both padding and compound drawables, so text is fitted only to
        // the space between them.
        int availableWidth = textWidth - this.getCompoundPaddingLeft()
                - this.getCompoundPaddingRight();

        float trySize = getMaxTextSize();
        float targetTextSize = getMinTextSize();
        mTestPaint.set(this.getPaint());
        // Binary search where trySize is always too big or untested and targetTextSize is the best
        // size known to fit. E.g. max 40, min 10: it tries 25, then 32.5 or 17.5, and so on,
        // stopping when the two are within half a pixel. If nothing fits, min is used; if max is
        // within 0.5 of min, no step runs and min is used.
        while((trySize - targetTextSize) > 0.5f) {
            float tmpSize = (trySize + targetTextSize) / 2;
            mTestPaint.setTextSize(tmpSize);
            // A width exactly equal to the available space counts as too big.
            if(mTestPaint.measureText(text) >= availableWidth) {
                trySize = tmpSize; // too big
            } else {
                targetTextSize = tmpSize; // too small
            }
        }
        // The search works in pixels, so the size is applied with the pixel unit rather than the
        // default sp.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits only when the width changes; height-only changes do not affect the fit.
        if (isAutoFit() && w != oldw) {
            refitText(this.getText().toString(), w);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isAutoFit()) {
            int height = getMeasuredHeight();
            // Uses the width offered by the parent's spec, and the measured width is then forced
            // to that value.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            refitText(this.getText().toString(), width);
            this.setMeasuredDimension(width, height);
        }
    }

    public void addOnEditorActionListener(@NonNull TextView.OnEditorActionListener listener) {
        actionListeners.add(listener);
    }

    public void removeAllOnEditorActionListeners() {
        actionListeners.clear();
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

    public void setMaxTextSize(int maxTextSize) {
        mMaxTextSize = maxTextSize;
    }

    public boolean isAutoFit() {
        return mAutoFit;
    }

    public void setAutoFit(boolean autoFit) {
        mAutoFit = autoFit;
    }

    public void setOnTextChangedListener(@Nullable TextViewBindingAdapter.OnTextChanged onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 of getCompoundDrawables is the right drawable. The hit area is everything
            // right of the compound right padding, i.e. the drawable plus its padding. Returning
            // true consumes the release, so normal click and cursor handling is skipped for it.
            if (drawableClickListener != null && getCompoundDrawables()[2] != null && event.getX() >= (getWidth() - getCompoundPaddingRight())) {
                drawableClickListener.onRightDrawableClick();
                return true;
            }

        }

        return super.onTouchEvent(event);
    }

    public void setDrawableClickListener(@Nullable DrawableClickListener listener){
        this.drawableClickListener = listener;
    }

    private void setupEditorActionListeners() {
        actionListeners = new ArrayList<>();

        // Dispatcher. Every listener in the list is called, even after one returns true. The
        // result is true if any returned true. AtomicBoolean only serves as a mutable holder
        // inside the lambda.
        setOnEditorActionListener((tv, actionId, event) -> {
            AtomicBoolean ab = new AtomicBoolean(false);
            ListUtils.forEach(actionListeners, l -> {
                if (l.onEditorAction(tv, actionId, event) && !ab.get()) ab.set(true);
            });
            return ab.get();
        });

        // Added first, so it runs before listeners added later. It returns false so the Done
        // action still counts as unhandled unless another listener handles it.
        addOnEditorActionListener((tv, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && clearFocusOnActionDone) {
                // block descendants so clearing focus doesn't hand it to another view
                ViewGroup rootView = (ViewGroup)getRootView();
                // The root's focusability is saved and restored, so blocking descendants lasts
                // only for the clearFocus call.
                int focusability = rootView.getDescendantFocusability();
                rootView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                clearFocus();
                rootView.setDescendantFocusability(focusability);
            }
            return false;
        });
    }
}
