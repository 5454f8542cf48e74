/*
 * Shows an image framed by four corner brackets drawn on top of it and keeps the view square. init
 * reads whether to show the brackets and their color. When they are shown, it widens every padding
 * by the 4 dp stroke and creates the paint. onDraw draws two short lines at each corner after the
 * image is drawn. onMeasure lets the image view measure first, then shrinks the larger side to
 * match the smaller one.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.util.Util;

public class QRCodeView extends AppCompatImageView {

    private static final int DEF_STROKE_WIDTH_IN_DP = 4;
    private static final float LINE_LENGTH_RATIO = 0.2f;

    private Paint mPaint;
    /**
     * Defaults to true, so a view built in code without attributes shows the brackets.
     */
    private boolean mShowFocusLine = true;

    public QRCodeView(Context context) {
        super(context);
        init(null);
    }

    public QRCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public QRCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        int strokeColor = getLineDefaultColor();
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.tc_QRCodeView, 0, 0);
            try {
                mShowFocusLine = a.getBoolean(R.styleable.tc_QRCodeView_tc_qrCode_showFocusLine, true);
                strokeColor = a.getColor(R.styleable.tc_QRCodeView_tc_qrCode_strokeColor, getLineDefaultColor());
            } finally {
                a.recycle();
            }
        }
        if (mShowFocusLine) {
            float strokeWidth = Util.convertDpToPx(DEF_STROKE_WIDTH_IN_DP, getContext());
            int lineSize = (int) Math.ceil(strokeWidth);
            // The extra padding keeps the image content from lying under the brackets and adds to
            // any XML padding; e.g. at density 2 each side grows by 8 px.
            setPadding(getPaddingLeft() + lineSize, getPaddingTop() + lineSize, getPaddingRight() + lineSize, getPaddingBottom() + lineSize);
            // The paint exists only when brackets are shown, which is why onDraw returns before
            // using it otherwise.
            mPaint = new Paint();
            mPaint.setColor(strokeColor);
            mPaint.setStrokeWidth(strokeWidth);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!mShowFocusLine) {
            return;
        }

        int width = getWidth();
        int height = getHeight();
        // Each bracket arm is 20% of the shorter side, e.g. 60 px in a 300 x 300 view.
        int lineLength = (int) (Math.min(width, height) * LINE_LENGTH_RATIO);

        // Top corners
        canvas.drawLine(0, 0, lineLength, 0, mPaint);
        canvas.drawLine(0, lineLength, 0, 0, mPaint);
        canvas.drawLine(width - lineLength, 0, width, 0, mPaint);
        canvas.drawLine(width, 0, width, lineLength, mPaint);

        // Bottom corners
        canvas.drawLine(0, height - lineLength, 0, height, mPaint);
        canvas.drawLine(0, height, lineLength, height, mPaint);
        canvas.drawLine(width, height - lineLength, width, height, mPaint);
        canvas.drawLine(width - lineLength, height, width, height, mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();
        if (measureWidth != measureHeight) {
            final int newSize = Math.min(measureWidth, measureHeight);
            // Makes the view square on its smaller side, e.g. a measured 400 x 300 becomes 300 x
            // 300.
            this.setMeasuredDimension(newSize, newSize);
        }
    }

    public int getLineDefaultColor() {
        return ContextCompat.getColor(getContext(), R.color.tc_djuret_color_pesca);
    }
}
