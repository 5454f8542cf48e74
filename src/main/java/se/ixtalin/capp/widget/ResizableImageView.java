/*
 * Measures an image view at the full offered width and derives its height. The height comes from
 * the drawable's intrinsic proportions when a drawable is set. Otherwise it comes from the
 * width-to-height ratio given by aspect_ratio or setAspectRatio. When neither applies, it falls
 * back to normal measuring.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import se.ixtalin.capp.R;

public class ResizableImageView extends AppCompatImageView {

    private float aspectRatio;

    public ResizableImageView(Context context) {
        super(context);
        init(null, 0);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ResizableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.ResizableImageView, defStyle, 0);
            aspectRatio = a.getFloat(R.styleable.ResizableImageView_aspect_ratio, 0f);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable image = getDrawable();
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        if (image != null) {
            // E.g. a width of 1080 and a 400 x 300 drawable give ceil(1080 * 300 / 400) = 810; the
            // height spec is not consulted.
            int height = (int) Math.ceil((float) width * (float) image.getIntrinsicHeight() / (float) image.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else if (aspectRatio > 0) {
            // The ratio is width over height, e.g. a width of 1080 at 1.5 gives a height of 720.
            int height = (int) Math.ceil((float) width / aspectRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // requestLayout makes onMeasure run again so the new ratio applies.
        requestLayout();
    }
}
