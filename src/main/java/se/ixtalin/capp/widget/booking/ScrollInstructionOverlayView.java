/*
 * A centred text overlay that fades in and out with the view's property animator. hide fades alpha
 * to 0 and sets the view GONE when the fade ends. show makes the view VISIBLE and fades alpha to
 * 1. It also replaces any listener that hide installed, so an interrupted fade-out does not hide
 * the view afterwards.
 */
package se.ixtalin.capp.widget.booking;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.SimpleAnimatorListener;

public class ScrollInstructionOverlayView extends RelativeLayout {
    TextView mTextView;

    public ScrollInstructionOverlayView(Context context) {
        super(context);
        init();
    }

    public ScrollInstructionOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollInstructionOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.tc_widget_scroll_instruction_overlay, this, true);
        mTextView = (TextView) findViewById(R.id.text);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void show(long animationDurationMillis) {
        // Made visible before the fade so the alpha change can be seen.
        setVisibility(View.VISIBLE);
        clearAnimation();
        animate().alpha(1).setDuration(animationDurationMillis).setListener(null);
    }

    public void hide(long animationDurationMillis) {
        animate().alpha(0).setDuration(animationDurationMillis).setListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is cleared because the property animator is reused for every later
                // animation on this view.
                animate().setListener(null);
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel, as when show starts a new fade, the view stays visible.
                animate().setListener(null);
            }
        });
    }
}
