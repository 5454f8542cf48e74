/*
 * Draws one straight line through the middle of the view, either across its width or down its
 * height, using a single shared Paint that holds the stroke width, color and optional dash
 * pattern. All constructors set a 1 dp stroke. The attribute constructors then take color,
 * orientation and dashing from tc_LineView, and each setter updates the paint or orientation and
 * posts a redraw. onMeasure sets the thin side of the view to the rounded-up stroke width. onDraw
 * rebuilds the path from the current size and strokes it.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import se.ixtalin.capp.R;

public class LineView extends View {
    private static final int DEF_DASH_WIDTH_IN_DP = 2;
    private static final int DEF_DASH_GAP_IN_DP = 2;
    private static final int DEF_STROKE_WIDTH_IN_DP = 1;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HORIZONTAL, VERTICAL})
    public @interface OrientationMode {
    }

    /**
     * Reused path, reset at the start of each onDraw so successive draws don't pile up segments.
     */
    private final Paint mPaint = new Paint();
    private final Path mLine = new Path();

    /**
     * Stroke width in whole pixels, rounded up; onMeasure uses it as the view's size across the
     * line.
     */
    private int mLineSize;
    private int mOrientation;

    public LineView(Context context) {
        super(context);
        // Stroke style is needed because an open two-point path paints nothing when filled.
        mPaint.setStyle(Paint.Style.STROKE);
        setStrokeWidth(convertDpToPx(DEF_STROKE_WIDTH_IN_DP));
        mOrientation = HORIZONTAL;
        // The other constructors get orientation and color from readAttrs instead, where missing
        // attributes fall back to the same defaults.
        setLineColor(getDefLineColor());
    }

    public LineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        setStrokeWidth(convertDpToPx(DEF_STROKE_WIDTH_IN_DP));
        readAttrs(attrs);
    }

    public LineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        setStrokeWidth(convertDpToPx(DEF_STROKE_WIDTH_IN_DP));
        readAttrs(attrs);
    }

    private void readAttrs(@Nullable AttributeSet attrs) {
        // Uses defStyleAttr and defStyleRes of 0, so a defStyleAttr passed to the three-argument
        // constructor isn't used here; the array is recycled in finally even if a read throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.tc_LineView, 0, 0);
        try {
            setDashed(a.getBoolean(R.styleable.tc_LineView_tc_dashed, false));
            //noinspection WrongConstant
            setOrientation(a.getInteger(R.styleable.tc_LineView_tc_orientation, HORIZONTAL));
            setLineColor(a.getColor(R.styleable.tc_LineView_tc_lineColor, getDefLineColor()));
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mLine.reset();
        switch (mOrientation) {
            case HORIZONTAL: {
                // Integer halving, e.g. a height of 3 puts the line at y 1, with the stroke
                // centred on it.
                int centerY = getHeight() / 2;
                mLine.moveTo(0, centerY);
                mLine.lineTo(getWidth(), centerY);
                break;
            }
            case VERTICAL: {
                int centerX = getWidth() / 2;
                mLine.moveTo(centerX, 0);
                mLine.lineTo(centerX, getHeight());
                break;
            }
            default:
                // Reached when mOrientation is neither constant, for example an out-of-range
                // tc_orientation integer, since setOrientation stores any int unchecked.
                throw new IllegalStateException("Illegal orientation value=" + mOrientation);
        }
        canvas.drawPath(mLine, mPaint);
    }

    private float convertDpToPx(int valueInDp) {
        final DisplayMetrics metrics = getResources().getDisplayMetrics();
        // E.g. 2 dp at density 2.75 gives 5.5 px.
        return valueInDp * metrics.density;
    }

    private int getDefLineColor() {
        return ContextCompat.getColor(getContext(), R.color.tc_djuret_color_black_l5);
    }

    private void setStrokeWidth(float widthInPx) {
        // Rounded up so a fractional stroke such as 2.75 px reserves 3 px of view thickness.
        mLineSize = (int) Math.ceil(widthInPx);
        mPaint.setStrokeWidth(widthInPx);
    }

    public void setLineColor(int color) {
        mPaint.setColor(color);
        // postInvalidate only queues a redraw and may be called from any thread.
        postInvalidate();
    }

    public void setOrientation(@OrientationMode int orientation) {
        mOrientation = orientation;
        postInvalidate();
    }

    public void setDashed(boolean isDashed) {
        if (isDashed) {
            float dashWidth = convertDpToPx(DEF_DASH_WIDTH_IN_DP);
            float gapWidth = convertDpToPx(DEF_DASH_GAP_IN_DP);
            // Dash and gap are each 2 dp with phase 0, so the pattern begins with a dash at the
            // start of the path.
            mPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, gapWidth}, 0));
        } else {
            mPaint.setPathEffect(new PathEffect());
        }
        postInvalidate();
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only the thin side is sized to the stroke: a HORIZONTAL line wants mLineSize in height
        // and whatever width is offered, and a VERTICAL line wants the reverse.
        int desiredWidth = (mOrientation == VERTICAL) ? mLineSize : widthSize;
        int desiredHeight = (mOrientation == HORIZONTAL) ? mLineSize : heightSize;

        int width = desiredWidth;
        int height = desiredHeight;

        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                width = desiredWidth;
                break;
            case MeasureSpec.AT_MOST:
                // With wrap_content, e.g. AT_MOST 600 across a vertical line with a 3 px stroke,
                // the width becomes min(3, 600) = 3.
                width = Math.min(desiredWidth, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        //Measure Height
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                height = desiredHeight;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(desiredHeight, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }
        //MUST CALL THIS
        setMeasuredDimension(width, height);
    }
}
