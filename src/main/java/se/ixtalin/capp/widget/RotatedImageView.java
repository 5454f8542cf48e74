/*
 * Image view that can spin continuously about its own center. setRotating starts or clears an
 * endlessly repeating rotation and records the request, which isRotating reports back.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RotatedImageView extends AppCompatImageView {
    /**
     * Reflects the last setRotating call, not whether an animation is actually running.
     */
    private boolean isRotating;

    private static final int ROTATE_ANIMATION_DURATION = 800;

    public RotatedImageView(Context context) {
        super(context, null);
    }

    public RotatedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void startAnimation() {
        clearAnimation();

        // Turns from 360 to 0 degrees about the view's center, which is counterclockwise, one full
        // turn every 800 ms.
        RotateAnimation rotation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(ROTATE_ANIMATION_DURATION);
        rotation.setRepeatCount(Animation.INFINITE);
        startAnimation(rotation);
    }

    public void setRotating(boolean rotating) {
        isRotating = rotating;
        if (rotating) {
            startAnimation();
        } else {
            clearAnimation();
        }
    }

    public boolean isRotating() {
        return isRotating;
    }
}
