/*
 * Lays out fact views in one or two columns, chosen by the view model passed to setFactsViewModel.
 * That setter replaces all children and stores the column mode, and both onMeasure and onLayout
 * read it to pick their matching helpers. Measuring sums child heights plus a fixed margin between
 * rows, and layout places children top to bottom with the same margin. The two passes must stay in
 * step or children will overflow or leave gaps. In two-column mode, children fill each row left
 * then right, pairing indices 0 and 1, then 2 and 3, and so on.
 */
package se.ixtalin.capp.widget.booking.hotelcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import se.ixtalin.capp.viewmodels.booking.hotelcard.FactsViewModel;
import se.ixtalin.capp.widget.FactView;

public class FactsView extends ViewGroup {
    private static final String TAG = "FactsView";
    /**
     * Gap between rows in density-independent pixels, converted to pixels once in init.
     */
    private static final int FACT_MARGIN_DIP = 18;

    private int mFactMargin;
    /**
     * Only setFactsViewModel sets this. It starts false, so a view with no model yet measures and
     * lays out in two columns.
     */
    private boolean mOneColumn;

    public FactsView(Context context) {
        super(context);
        init();
    }

    public FactsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getContext().getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.625, 18 * 2.625 +
        // 0.5 = 47.75, which truncates to 47.
        mFactMargin = (int) (FACT_MARGIN_DIP * density + 0.5f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mOneColumn) {
            onLayoutOneColumn(changed, left, top, right, bottom);
        } else {
            onLayoutTwoColumn(changed, left, top, right, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mOneColumn) {
            onMeasureOneColumn(widthMeasureSpec, heightMeasureSpec);
        } else {
            onMeasureTwoColumn(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * Every call drops all existing fact views and builds new ones from the model, so binding
     * twice never duplicates facts. The model must be non-null.
     */
    public void setFactsViewModel(FactsViewModel factsViewModel) {

        removeAllViews();

        mOneColumn = factsViewModel.isOneColumn();

        for (FactsViewModel.FactViewModel factModel : factsViewModel.factViewModels) {
            FactView factView = new FactView(getContext());

            factView.setChecked(factModel.checked);
            factView.setText(factModel.text);

            addView(factView);
        }
    }


    private void onLayoutOneColumn(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        int prevChildHeight = 0;

        int paddingLeft = getPaddingLeft();
        // This is the right edge of the content area in this view's own coordinates, because
        // children are positioned relative to this view.
        int paddingRight = right - left - getPaddingRight();
        int cursor = getPaddingTop();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            // Each child gets the full padded width and its measured height. The cursor then moves
            // past it plus the margin.
            child.layout(paddingLeft, cursor, paddingRight, cursor + child.getMeasuredHeight());
            prevChildHeight = child.getMeasuredHeight();
            cursor += prevChildHeight + mFactMargin;
        }
    }

    private void onLayoutTwoColumn(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        int prevChildHeight = 0;
        int columnIdx;
        int columnWidth;

        int paddingLeft = getPaddingLeft();
        int paddingRight = right - left - getPaddingRight();

        // Integer halving. With an odd content width of 201, the left column spans 100 pixels and
        // the right spans 101, because the right edge is pinned to paddingRight.
        columnWidth = (paddingRight - paddingLeft) / 2;

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int cursor = paddingTop;

        for (int i = 0; i < childCount; i++) {
            // Even indices go in the left column, odd indices in the right.
            columnIdx = i % 2;

            View child = getChildAt(i);

            child.layout(
                    paddingLeft + columnIdx * columnWidth,
                    cursor,
                    columnIdx == 0 ? paddingLeft + columnWidth : paddingRight,
                    cursor + child.getMeasuredHeight());

            // The cursor advances only after the right child of a pair, by the taller of the two.
            // A trailing odd child needs no advance because nothing follows it.
            if (columnIdx == 0) {
                prevChildHeight = child.getMeasuredHeight();
            } else {
                prevChildHeight = Math.max(prevChildHeight, child.getMeasuredHeight());
                cursor += prevChildHeight + mFactMargin;
            }
        }
    }

    private void onMeasureOneColumn(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // This is a pixel size, not a spec. measureChild later subtracts this view's padding from
        // it and applies each child's layout params.
        int parentWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);

        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidthMeasureSpec, MeasureSpec.EXACTLY);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        int childState = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            measureChild(child, childWidthMeasureSpec, heightMeasureSpec);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
            // The margin goes only between children, never after the last.
            height += child.getMeasuredHeight();
            if (i + 1 < childCount) {
                height += mFactMargin;
            }
        }

        // resolveSizeAndState fits the computed size to the parent's constraints and carries any
        // too-small flags reported by children. For height, those flags are shifted into the
        // height bits.
        width = resolveSizeAndState(width, widthMeasureSpec, childState);
        height = resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);

        setMeasuredDimension(width, height);
    }

    private void onMeasureTwoColumn(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int parentWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);

        // Each column gets half the available width, for example 200 pixels each from 400.
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidthMeasureSpec / 2, MeasureSpec.EXACTLY);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        int childState = 0;

        for (int i = 0; i < childCount; i += 2) {
            View child1 = getChildAt(i);

            measureChild(child1, childWidthMeasureSpec, heightMeasureSpec);
            childState = combineMeasuredStates(childState, child1.getMeasuredState());

            View child2 = null;

            if (i + 1 < childCount) {
                child2 = getChildAt(i + 1);

                measureChild(child2, childWidthMeasureSpec, heightMeasureSpec);
                childState = combineMeasuredStates(childState, child2.getMeasuredState());
            }

            // A row is as tall as the taller child of its pair. A lone last child counts by
            // itself.
            height += Math.max(child1.getMeasuredHeight(), child2 == null ? 0 : child2.getMeasuredHeight());

            // The margin is added only when another row follows. With 5 children, rows start at
            // indices 0, 2 and 4, so the margin is added twice.
            if (i + 2 < childCount) {
                height += mFactMargin;
            }
        }

        width = resolveSizeAndState(width, widthMeasureSpec, childState);
        height = resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);

        setMeasuredDimension(width, height);
    }
}
