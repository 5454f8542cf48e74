/*
 * Drives a time-based expand or collapse progress value between 0 and 1. startExpanding or
 * startCollapsing records the start time and direction, then a caller polls computeExpansionFactor
 * every frame and reads getCurrentExpansionFactor. Expansion follows an accelerating curve, and
 * collapse subtracts a decelerating curve from 1. Once the duration has elapsed, the factor snaps
 * to exactly 1 or 0 and computeExpansionFactor returns false.
 */
package se.ixtalin.capp.widget.cardstack;

import android.animation.TimeInterpolator;
import android.os.SystemClock;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class CardsExpander {

    private static enum State {
        Expanding, Collapsing;
    }

    private TimeInterpolator mExpandInterpolator = new AccelerateInterpolator();
    private TimeInterpolator mCollapseInterpolator = new DecelerateInterpolator();

    public static final int DEFAULT_DURATION = 300;

    private int mDuration = DEFAULT_DURATION;

    private long mStartTime;

    private float mExpansionFactor;

    private State mState = State.Collapsing;

    public boolean computeExpansionFactor() {
        if (isFinished()) {
            // Set the exact end value, because the last polled frame may have left the curve
            // slightly short of it.
            mExpansionFactor = mState == State.Expanding ? 1f : 0f;
            return false;
        }

        final long currentTime = SystemClock.elapsedRealtime();

        // Example: 150 ms into the default 300 ms gives 0.5. The isFinished check above keeps this
        // at or below 1 and avoids dividing by zero.
        float fraction = (float) (currentTime - mStartTime) / mDuration;

        switch (mState) {
        case Expanding:
            mExpansionFactor = mExpandInterpolator.getInterpolation(fraction);
            break;
        case Collapsing:
            // Mirrors expansion, so a fraction of 0 gives 1 and a fraction of 1 gives 0.
            mExpansionFactor = 1f - mCollapseInterpolator.getInterpolation(fraction);
            break;

        }

        return true;
    }

    public void startExpanding() {
        mStartTime = SystemClock.elapsedRealtime();
        mState = State.Expanding;
    }

    public void startCollapsing() {
        mStartTime = SystemClock.elapsedRealtime();
        mState = State.Collapsing;
    }

    public float getCurrentExpansionFactor() {
        return mExpansionFactor;
    }

    public boolean isFinished() {
        return SystemClock.elapsedRealtime() - mStartTime > mDuration || mDuration == 0;
    }
}
