/*
 * Lays out one inflated label view per string, side by side in one row, each exactly the same
 * width. Labels come either from the tc_labels array resource when built from XML, or from
 * setDataSet, which replaces every child. Measuring gives each child an equal share of the width
 * inside the padding and takes the row height from the first child. Top and bottom divider lines,
 * each switched on by an attribute, are drawn after the children so they lie on top of them.
 */
package se.ixtalin.capp.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.widget.TcTextView;

import timber.log.Timber;

/**
 * Simple container which automatically adds {@link TcTextView} as a child
 */
public class TcInlineLabelsLayout extends ViewGroup {
    private Paint dividerPaint;
    private boolean enableBottomDivider = false;
    private boolean enableTopDivider = false;
    private String[] labels;

    public TcInlineLabelsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttrs(context, attrs);
    }

    /**
     * No attributes are read here, so setDataSet must supply labels before the first measure, or
     * onMeasure throws.
     */
    public TcInlineLabelsLayout(Context context) {
        super(context);
        init();
    }

    public TcInlineLabelsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An empty layout cannot be measured, because the row height is read from child 0 below.
        if (getChildCount() <= 0) {
            throw new IllegalStateException("This view shouldn't be empty. Initialize it with tc_data_set");
        }

        long t = System.currentTimeMillis();

        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int childrenHeight = MeasureSpec.getSize(heightMeasureSpec);
        childrenHeight -= getPaddingTop() + getPaddingBottom();
        // Integer division leaves the remainder unused at the end of the row. Example: 320 px wide
        // with 10 px padding on each side and 7 children gives 300 / 7 = 42 px each, so 6 px stay
        // empty.
        int childWidthSpec = (parentWidth - (getPaddingLeft() + getPaddingRight())) / getChildCount();
        int measuredChildrenWidth = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View currentChild = getChildAt(i);
            currentChild.measure(MeasureSpec.makeMeasureSpec(childWidthSpec, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childrenHeight, MeasureSpec.AT_MOST));
            measuredChildrenWidth += currentChild.getMeasuredWidth();
        }

        // A negative value is only logged. Measuring goes on and the width reported is still the
        // spec size.
        int parentTotalWidth = parentWidth - measuredChildrenWidth;
        if (parentTotalWidth < 0) {
            Timber.d("Too many elements inside InlineMarkupViewGroup!");
        }

        Timber.d("Measurement phase took %s, millis", (System.currentTimeMillis() - t));
        // The width is the spec size whatever its mode. The height assumes every child is as tall
        // as the first.
        setMeasuredDimension(parentWidth, getChildAt(0).getMeasuredHeight() + (getPaddingTop() + getPaddingBottom()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        long startTime = System.currentTimeMillis();
        int left = getPaddingLeft();
        int top = getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            View currentChild = getChildAt(i);
            // Children are placed left to right from the left padding, each at its own measured
            // size, so they line up with the equal widths chosen in onMeasure.
            currentChild.layout(left, top,
                    left + currentChild.getMeasuredWidth(),
                    top + currentChild.getMeasuredHeight());
            left += currentChild.getMeasuredWidth();
        }

        Timber.d("Layout phase took %s millis.", (System.currentTimeMillis() - startTime));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Calling super first draws the children, so the dividers end up on top of them.
        super.dispatchDraw(canvas);
        drawTopDivider(canvas);
        drawBottomDivider(canvas);
    }

    /**
     * All labels added through this method will be reset before.
     *
     * @param dataSet, array of labels
     */
    public void setDataSet(String[] dataSet) {
        // A null array makes populateViews throw a NullPointerException.
        this.labels = dataSet;
        removeAllViews();
        populateViews();
    }

    private void init() {
        initDividerPaint();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TcInlineLabelsLayout);
        initDividerProperties(typedArray);
        // -1 stands for "no tc_labels set", and then no children are created from attributes.
        int arrayId = typedArray.getResourceId(R.styleable.TcInlineLabelsLayout_tc_labels, -1);
        if (arrayId != -1) {
            TypedArray entries = getResources().obtainTypedArray(arrayId);
            initLabels(entries);
            populateViews();
            // The entries array is recycled only after initLabels has copied every string out of
            // it.
            entries.recycle();
        }
        typedArray.recycle();
    }

    private void initDividerProperties(TypedArray typedArray) {
        enableBottomDivider = typedArray.getBoolean(R.styleable.TcInlineLabelsLayout_tc_bottomDivider, false);
        enableTopDivider = typedArray.getBoolean(R.styleable.TcInlineLabelsLayout_tc_topDivider, false);
    }

    private void initLabels(TypedArray entries) {
        labels = new String[entries.length()];

        for (int i = 0; i < entries.length(); i++) {
            labels[i] = entries.getString(i);
        }
    }

    private void populateViews() {
        for (String label : labels) {
            // Inflating without attaching gives the label layout params from this view; addView
            // then attaches it. The layout's root must be a TcTextView, or the cast fails.
            TcTextView textView = (TcTextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.tc_week_day_label, this, false);
            textView.setText(label);
            addView(textView);
        }
    }

    private void initDividerPaint() {
        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(getContext(), R.color.tc_djuret_color_black_l1));
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.tc_divider_width));
    }

    private void drawBottomDivider(Canvas canvas) {
        if (enableBottomDivider) {
            // The line is centred on the bottom edge, so only the upper half of its stroke falls
            // inside the view.
            canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), dividerPaint);
        }
    }

    private void drawTopDivider(Canvas canvas) {
        if (enableTopDivider) {
            // Centred on the top edge, so only the lower half of the stroke is inside the view.
            canvas.drawLine(0, 0, getMeasuredWidth(), 0, dividerPaint);
        }
    }
}
