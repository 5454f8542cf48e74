/*
 * Lets a scrolling view be pulled past its top. While the view cannot scroll further up, a
 * downward drag moves the child with the given id by half the drag distance, and lifting the
 * finger animates that child back to 0. Every offset, including each animation frame, goes to the
 * optional listener. Touches that are not part of a pull return false, so the view keeps scrolling
 * normally.
 */
package se.ixtalin.capp.widget.bounce;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Touch listener for a scrolling view: pulling down while it is scrolled to the top moves one of
 * its children down by a damped distance, and releasing bounces that child back. Every new
 * offset is reported to the translate listener.
 */
public class BounceTouchListener implements View.OnTouchListener {

    /**
     * A 100 px downward drag past the top moves the content 50 px.
     */
    private static final float DAMPING = 0.5f;
    private static final long BOUNCE_BACK_DURATION_MS = 250L;

    public interface OnTranslateListener {
        void onTranslate(float offset);
    }

    private final View mainView;
    @IdRes
    private final int contentResId;
    @Nullable
    private final OnTranslateListener listener;

    /**
     * Raw screen Y the pull is measured from; it is reset on down and on every move while the view
     * can still scroll up.
     */
    private float downY;
    /**
     * True while the content is pulled down, so that release or a drag back up only resets a pull
     * that actually happened.
     */
    private boolean pulling;

    private BounceTouchListener(@NonNull View mainView, @IdRes int contentResId, @Nullable OnTranslateListener listener) {
        this.mainView = mainView;
        this.contentResId = contentResId;
        this.listener = listener;
    }

    public static BounceTouchListener create(@NonNull View mainView, @IdRes int contentResId, @Nullable OnTranslateListener listener) {
        return new BounceTouchListener(mainView, contentResId, listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                pulling = false;
                // Returning false lets the scrolling view handle the down event and scroll as
                // usual.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mainView.canScrollVertically(-1)) {
                    // Not at the top yet: the pull is measured from where the top is reached.
                    downY = event.getRawY();
                    return false;
                }
                float delta = event.getRawY() - downY;
                if (delta > 0) {
                    pulling = true;
                    translate(delta * DAMPING);
                    // Consuming the move keeps the view from scrolling while its content is pulled
                    // down.
                    return true;
                }
                // Dragging back above the start point puts the content back at 0 at once, with no
                // animation.
                if (pulling) {
                    pulling = false;
                    translate(0);
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    bounceBack();
                }
                return false;
            default:
                return false;
        }
    }

    private void bounceBack() {
        // The child is looked up by id on each call; when it is missing nothing animates and the
        // listener is not told.
        View content = mainView.findViewById(contentResId);
        if (content == null) {
            return;
        }
        // Animates from wherever the content is now down to 0 over 250 ms, each frame going
        // through translate so the listener sees it.
        ValueAnimator animator = ValueAnimator.ofFloat(content.getTranslationY(), 0f);
        animator.setDuration(BOUNCE_BACK_DURATION_MS);
        animator.addUpdateListener(animation -> translate((float) animation.getAnimatedValue()));
        animator.start();
    }

    /**
     * The listener is called even when the child cannot be found, with the offset that was asked
     * for.
     */
    private void translate(float offset) {
        View content = mainView.findViewById(contentResId);
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (listener != null) {
            listener.onTranslate(offset);
        }
    }
}
