package se.ixtalin.capp.widget.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.widget.TcTextView;

/**
 * the booking update button
 *
 */
public class BookingUpdateButton extends LinearLayout {

    //the icon next to the button, which will be rotating while updating the booking
    private ImageView mUpdateIcon;
    private TcTextView mUpdateTimeLabel;

    /**
     * Set only by startIconRotation and cleared by stopIconRotation. While true, a second start
     * call adds no second animation.
     */
    private boolean mIconRotating;

    private int mSelectedColor;

    public BookingUpdateButton(Context context) {
        super(context);

        init();
    }

    public BookingUpdateButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BookingUpdateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_context_menu_booking_update, this, true);
        mUpdateTimeLabel = view.findViewById(R.id.booking_update_time_label);
        // Placeholder text until setButtonText replaces it.
        mUpdateTimeLabel.setText("1 min");
        mUpdateIcon = (ImageView) view.findViewById(R.id.booking_update_icon);
        mUpdateIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_context_menu_booking_update, null));
    }

    /**
     * starts an infinite animation, which rotates the update icon
     */
    public void startIconRotation() {
        // Without this guard, each call would start a fresh rotation on the icon and restart it
        // mid-turn.
        if (!mIconRotating) {
            mIconRotating = true;
            // A half turn around the icon's centre (pivot 0.5 of its own width and height), taking
            // 300 ms and repeated from 0 until cancelled.
            RotateAnimation animation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);
            animation.setDuration(300);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    //when setting mIconRotating to false, stop the rotation after this animation is done
                    if (!mIconRotating) {
                        // Cancelling at a repeat keeps the rotation from stopping mid-turn. This
                        // means stopping can lag by up to 300 ms.
                        animation.cancel();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }
            });
            mUpdateIcon.startAnimation(animation);
        }
    }

    /**
     * stops the rotation of the update icon
     */
    public void stopIconRotation() {
        // Only clears the flag. The running animation ends at its next repeat, not here.
        mIconRotating = false;
    }

    /**
     * sets the visibility of the update icon and the time label
     *
     * @param visible         the icon and label will become visible when this is true. If this is false, they will become invisible
     * @param changeImmediate true to switch immediately, false to fade them into/out of visibility with an alpha animation
     */
    public void setIconVisibility(final boolean visible, boolean changeImmediate) {

        // A fade started below replaces any rotation still on the icon, because a view holds one
        // animation at a time.
        stopIconRotation();

        if (changeImmediate) {
            // GONE rather than INVISIBLE, so the hidden views take no layout space.
            mUpdateIcon.setVisibility(visible ? VISIBLE : GONE);
            mUpdateTimeLabel.setVisibility(!visible ? GONE : VISIBLE);
        } else {
            //fade the icon and time label in or out
            AlphaAnimation animation = new AlphaAnimation(visible ? 0.0f : 1.0f, visible ? 1.0f : 0.0f);
            animation.setDuration(getResources().getInteger(R.integer.tc_booking_update_button_fade));
            if (visible) {
                //make the icon visible, directly as we want it to fade in
                mUpdateIcon.setVisibility(VISIBLE);
                // Both views must be visible before the fade-in starts, or nothing would be drawn
                // while alpha rises from 0.
                mUpdateTimeLabel.setVisibility(VISIBLE);
            } else {
                //make the icon invisible but set a listener for the animation to complete before that in order to achive the fade out
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding waits for the fade-out to end. Hiding right away would cut the
                        // fade short.
                        mUpdateIcon.setVisibility(GONE);
                        mUpdateTimeLabel.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            // One animation instance drives both views, so they fade in step.
            mUpdateIcon.startAnimation(animation);
            mUpdateTimeLabel.startAnimation(animation);
        }

    }

    /**
     * Sets the time label, which is the only text on this button.
     */
    public void setButtonText(String text) {
        mUpdateTimeLabel.setText(text);
    }
}
