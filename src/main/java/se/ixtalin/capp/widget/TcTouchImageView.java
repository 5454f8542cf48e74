package se.ixtalin.capp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the gallery that, once zoom is enabled, can be pinched up to {@link #MAX_ZOOM}
 * times its fitted size and panned while zoomed. While zoomed it keeps the touch from the parent
 * pager, so dragging pans the image instead of paging.
 */
public class TcTouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom and pan applied on top of the centred fit of the image.
     */
    private final Matrix zoomMatrix = new Matrix();
    private float zoom = 1f;
    private boolean zoomEnabled;
    private float lastX;
    private float lastY;

    public TcTouchImageView(@NonNull Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public boolean isZoomed() {
        return zoom > 1f;
    }

    public void resetZoom() {
        zoom = 1f;
        zoomMatrix.reset();
        applyZoom();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && isZoomed()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyZoom();
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(isZoomed() || scaleDetector.isInProgress());
        }
        return true;
    }

    private void applyZoom() {
        Drawable drawable = getDrawable();
        if (!isZoomed() || drawable == null) {
            zoom = 1f;
            zoomMatrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        RectF imageRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(imageRect, viewRect, Matrix.ScaleToFit.CENTER);
        matrix.postConcat(zoomMatrix);

        // Keep the image over the view: no gap at an edge the image is large enough to cover.
        RectF shown = new RectF(imageRect);
        matrix.mapRect(shown);
        float dx = shown.width() <= viewRect.width() ? viewRect.centerX() - shown.centerX()
                : Math.min(0, -shown.left) + Math.max(0, viewRect.right - shown.right);
        float dy = shown.height() <= viewRect.height() ? viewRect.centerY() - shown.centerY()
                : Math.min(0, -shown.top) + Math.max(0, viewRect.bottom - shown.bottom);
        zoomMatrix.postTranslate(dx, dy);
        matrix.postTranslate(dx, dy);

        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
