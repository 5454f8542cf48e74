/*
 * Provides a panel that rests at Y 0 when shown and at minus its own height when hidden, so hiding
 * slides it up out of view. A drag moves the panel up by finger. On release, the panel snaps shown
 * or hidden depending on how far it was dragged. The isShown and isCancelable flags are shared by
 * the touch listener, onInterceptTouchEvent and showView. showView is the single place where the
 * target position and visibility are decided.
 */
package se.ixtalin.capp.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import se.ixtalin.capp.animation.SimpleAnimatorListener;

public class TcSwipeUpView extends RelativeLayout {

    private static final int ANIMATION_DURATION = 175;
    private static final float POSITION_TO_HIDE = 0.5f;
    /**
     * When false, the touch listener ignores events and onInterceptTouchEvent no longer steals
     * move events, so the panel cannot be dragged.
     */
    private boolean isCancelable = true;
    private boolean isAnimated = true;
    /**
     * Logical shown state, returned by the isShown override below. It is assigned before each
     * animation starts, so it reflects the target state rather than the current position.
     */
    private boolean isShown = false;

    public TcSwipeUpView(Context context) {
        super(context);
        init();
    }

    public TcSwipeUpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TcSwipeUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(new View.OnTouchListener() {
            // Offset from the finger's raw Y to the view's Y, captured on the first move of each
            // gesture. Zero means it has not been captured yet, and it is reset to zero on up and
            // cancel.
            private float dY = 0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isCancelable) {
                    return false;
                }

                switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            // Consuming DOWN is required for the later MOVE and UP events of the
                            // gesture to reach this listener.
                            return true;

                        case MotionEvent.ACTION_MOVE:
                                if(dY == 0) {
                                    dY = v.getY() - event.getRawY();
                                }

                                float newY2 = event.getRawY() + dY;

                                // Only positions at or above the shown position are applied, so
                                // the panel can be dragged up but never pulled below Y 0.
                                if(newY2 <= 0) {
                                  v.setY(newY2);
                                }
                                return true;

                        case MotionEvent.ACTION_UP:
                            dY = 0;

                            // Fraction of the height dragged off screen. With height 400 and Y
                            // -150, it is 0.375 and the panel stays shown. With Y -250, it is
                            // 0.625 and the panel hides.
                            boolean show =
                                (-v.getY()/(float)v.getHeight() <= POSITION_TO_HIDE);

                            showView(show, isCancelable);

                            break;
                        case MotionEvent.ACTION_CANCEL:
                            dY = 0;
                            // A cancelled gesture snaps the panel back to whatever state it had
                            // before the drag.
                            showView(isShown, isCancelable);
                            break;
                        }
                    return false;
                }
            });
    }

    private void refreshHiddenPosition() {
        // Snaps a hidden panel to minus its current height, so a height change while hidden does
        // not leave part of it visible. This runs before isShown is reassigned, so it checks the
        // previous state.
        if (!isShown()) {
            setY(getHiddenPosition());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking MOVE events from children lets the panel be dragged even when the drag starts on
        // a clickable child.
        if (isCancelable && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void showView(boolean show, boolean cancelable) {
        refreshHiddenPosition();
        isShown = show;
        isCancelable = cancelable;
        animate().cancel();
        final int pos = show ? getShownPosition() : getHiddenPosition();

        if (isAnimated) {
            // The view is made visible before animating, so a hidden panel is seen sliding in.
            setVisibility(VISIBLE);

            animate()
                .translationY(pos)
                .setDuration(ANIMATION_DURATION)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The flag is read at the end, not captured at the start, so if a later
                        // showView call reversed the direction, the view is not hidden wrongly.
                        if (!TcSwipeUpView.this.isShown()) {
                            setVisibility(GONE);
                        }
                    }
                });
        } else {
            setVisibility(isShown() ? View.VISIBLE : View.GONE);
            setY(pos);
        }
    }

    public void setAnimated(boolean isAnimated) {
        this.isAnimated = isAnimated;
    }

    @Override
    public boolean isShown() {
        return isShown;
    }

    private int getHiddenPosition() {
        return -getHeight();
    }

    private int getShownPosition() {
        return 0;
    }

}
