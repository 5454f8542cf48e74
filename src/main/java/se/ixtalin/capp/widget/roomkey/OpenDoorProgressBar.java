/*
 * Shows a door opening as a ProgressBar that fills and empties while spinning, looping until told
 * to stop. Each constructor sets the background and progress drawables and starts the loop: two
 * AnimatorSets, each starting the other when it ends. stopAnimation only sets a flag that the
 * first half reads when it ends, and onAttachedToWindow resumes a loop that paused while the bar
 * was off screen.
 */
package se.ixtalin.capp.widget.roomkey;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.SimpleAnimatorListener;

/**
 * Loader that indicates that one of the smart locks are opening.
 *
 */
public class OpenDoorProgressBar extends ProgressBar {

    /**
     * Length of one fill-and-empty cycle in milliseconds; each half runs DURATION / 2, that is
     * 1000 ms.
     */
    private static final int DURATION = 2000;

    private static final String ROTATION_PROPERTY = "rotation";
    private static final String PROGRESS_PROPERTY = "progress";

    /**
     * Set by stopAnimation and read only when the first half ends, so a stop during the second
     * half takes effect only after one more first half, up to 2000 ms later.
     */
    private boolean isStopped;
    private Runnable onStop;
    /**
     * First half held back while the bar is detached from a window; started again on attach.
     */
    private AnimatorSet pausedFirstHalf;

    public OpenDoorProgressBar(Context context) {
        super(context);
        setBackgroundResource(R.drawable.tc_open_door_loader_background);
        setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tc_open_door_loader));
        startAnimation();
    }

    public OpenDoorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.tc_open_door_loader_background);
        setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tc_open_door_loader));
        startAnimation();
    }

    public OpenDoorProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.tc_open_door_loader_background);
        setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.tc_open_door_loader));
        startAnimation();
    }

    /**
     * Animate 0 - 100 - 0 repeatedly until stopped
     */
    private void startAnimation() {
        // Final locals so each listener can start the other set; together they form the loop.
        final AnimatorSet firstHalf = new AnimatorSet();
        final AnimatorSet secondHalf = new AnimatorSet();

        ObjectAnimator rotationAnimation = ObjectAnimator.ofFloat(this, ROTATION_PROPERTY, 0f, 180f);
        rotationAnimation.setDuration(DURATION / 2);

        ObjectAnimator progressAnimation = ObjectAnimator.ofInt(this, PROGRESS_PROPERTY, 0, 100);
        progressAnimation.setDuration(DURATION / 2);

        firstHalf.playTogether(rotationAnimation, progressAnimation);
        firstHalf.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onStop is run without a null check, so stopAnimation must be given a Runnable.
                // Once stopped, secondHalf is not started again, so the bar rests at progress 100
                // and rotation 180.
                if (isStopped) {
                    onStop.run();
                } else {
                    // rotationX grows by 180 after every half, flipping the bar over its
                    // horizontal axis each time.
                    setRotationX(getRotationX() + 180f);
                    secondHalf.start();
                }
            }
        });

        progressAnimation = ObjectAnimator.ofInt(this, PROGRESS_PROPERTY, 100, 0);
        progressAnimation.setDuration(DURATION / 2);

        rotationAnimation = ObjectAnimator.ofFloat(this, ROTATION_PROPERTY, 180f, 0f);
        rotationAnimation.setDuration(DURATION / 2);

        secondHalf.playTogether(progressAnimation, rotationAnimation);
        secondHalf.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setRotationX(getRotationX() + 180f);
                // The loop can only pause here, after a full cycle at progress 0 and rotation 0,
                // so resuming on attach starts from the beginning.
                if (!ViewCompat.isAttachedToWindow(OpenDoorProgressBar.this)) {
                    // Not on screen: hold the loop until the bar is attached again.
                    pausedFirstHalf = firstHalf;
                } else {
                    firstHalf.start();
                }
            }
        });

        firstHalf.start();
    }

    public void stopAnimation(Runnable onStop) {
        this.onStop = onStop;
        isStopped = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The field is cleared before starting so a later attach cannot start the same set a
        // second time.
        if (pausedFirstHalf != null) {
            AnimatorSet resume = pausedFirstHalf;
            pausedFirstHalf = null;
            resume.start();
        }
    }
}
