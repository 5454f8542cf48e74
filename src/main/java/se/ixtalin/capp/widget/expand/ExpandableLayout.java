/*
 * Shows its content only up to a fraction of the content's full height. setExpanded animates that
 * fraction towards 0 or 1, and each step passes through setExpansion. setExpansion stores the
 * fraction and state, sets the visibility, notifies the listener and requests a layout. onMeasure
 * then cuts the measured height to that fraction.
 */
package se.ixtalin.capp.widget.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A container whose height follows an expansion fraction from 0 (collapsed, hidden) to 1 (fully
 * expanded, its content's measured height). Changes animate, and every step is reported to the
 * expansion listener together with the state (0 collapsed, 1 collapsing, 2 expanding, 3 expanded).
 */
public class ExpandableLayout extends FrameLayout
{
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    /**
     * Length of one full expand or collapse animation.
     */
    private static final long DURATION_MS = 300L;

    public interface OnExpansionUpdateListener
    {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /**
     * Fraction of the content height shown, from 0 to 1; starts at 0 to match the collapsed state.
     */
    private float expansion;
    private int state = COLLAPSED;
    @Nullable
    private ValueAnimator animator;
    @Nullable
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(@NonNull Context context)
    {
        this(context, null);
    }

    public ExpandableLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        // Hidden at first, in line with the initial fraction 0 and COLLAPSED state.
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The children are measured at full height first, then the height is scaled: content of
        // 200 px at fraction 0.25 is measured as 50 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content keeps its full height; only the part the fraction uncovers is shown.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    public float getExpansion()
    {
        return expansion;
    }

    public boolean isExpanded()
    {
        // Counts a running expand as expanded, so calls made during the animation act on where the
        // layout is heading.
        return state == EXPANDING || state == EXPANDED;
    }

    public void setExpanded(boolean expand)
    {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate)
    {
        // Asking for the state the layout already is in or heading to does nothing, so a running
        // animation is not restarted.
        if (expand == isExpanded())
        {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null)
        {
            // A running animation is stopped so its frames no longer change the fraction; the new
            // one starts from the current fraction, so reversing midway continues from the height
            // shown.
            animator.cancel();
            animator = null;
        }
        if (!animate)
        {
            // Without animation the fraction jumps straight to 0 or 1 with the end state, and the
            // listener is told once.
            setExpansion(target, expand ? EXPANDED : COLLAPSED);
            return;
        }
        final int movingState = expand ? EXPANDING : COLLAPSING;
        final int endState = expand ? EXPANDED : COLLAPSED;
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // Frames report the moving state until the animated value reaches the target, and that
            // frame reports the end state.
            setExpansion(fraction, fraction == target ? endState : movingState);
        });
        // Reports the moving state before the first frame; when expanding from collapsed this
        // already makes the layout visible.
        setExpansion(expansion, movingState);
        animator.start();
    }

    public void toggle()
    {
        // During an expand, toggle collapses; during a collapse, it expands.
        setExpanded(!isExpanded());
    }

    public void setOnExpansionUpdateListener(@Nullable OnExpansionUpdateListener listener)
    {
        this.listener = listener;
    }

    private void setExpansion(float expansion, int state)
    {
        this.expansion = expansion;
        this.state = state;
        // Only the collapsed state hides the view, so it stays visible while collapsing, at a
        // shrinking height.
        setVisibility(state == COLLAPSED ? GONE : VISIBLE);
        if (listener != null)
        {
            listener.onExpansionUpdate(expansion, state);
        }
        // Needed so onMeasure runs again and applies the new fraction.
        requestLayout();
    }
}
