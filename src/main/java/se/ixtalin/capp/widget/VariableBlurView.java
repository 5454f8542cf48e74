/*
 * Shows a sharp view with a blurred copy stacked above it, and crossfades between them by setting
 * the blurred view's alpha to the blur level. A gradient fade covering the bottom third is added
 * once, on the first pre-draw. The height is known by then, and the fade ends up above the views
 * added earlier. The setters replace children in place and then reapply the alpha, so setter order
 * does not matter.
 */
package se.ixtalin.capp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import se.ixtalin.capp.R;

public class VariableBlurView extends FrameLayout
{
    private View mView;
    private View mBlurredView;
    /**
     * Alpha given to the blurred view: 1 shows it fully over the sharp view, and 0 hides it. It
     * starts at 1 and is not clamped.
     */
    private float mBlurLevel;
    private boolean mBlurViewTransparent;

    public VariableBlurView(@NonNull Context context)
    {
        super(context);
        init();
    }

    public VariableBlurView(@NonNull Context context,
                            @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public VariableBlurView(@NonNull Context context,
                            @Nullable AttributeSet attrs,
                            int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        mBlurLevel = 1.0f;

        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // The listener removes itself first, so the fade is added only once even though
                // pre-draw fires every frame.
                getViewTreeObserver().removeOnPreDrawListener(this);

                final View fade = new View(getContext());

                fade.setBackground(ResourcesCompat.getDrawable
                    (
                        getResources(),
                        R.drawable.tc_gradient_stacked_card_background,
                        null
                    )
                );

                FrameLayout.LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    getHeight() / 3
                );

                params.gravity = Gravity.BOTTOM;

                addView(fade, params);

                return true;
            }
        });
    }

    private ViewGroup.LayoutParams createLayoutParams()
    {
        return new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    public void setViews(View unBlurredView,
                         View blurredView)
    {
        setUnBlurredView(unBlurredView);
        setBlurredView(blurredView);
    }

    public void setUnBlurredView(View unBlurredView)
    {
        // Passing the current view again skips the remove and add, but the alpha is still
        // reapplied below.
        if (unBlurredView != mView)
        {
            if (mView != null)
            {
                removeView(mView);
            }

            mView = unBlurredView;

            if (mView != null)
            {
                // Index 0 keeps the sharp view beneath every other child.
                addView(mView, 0, createLayoutParams());
            }
        }

        updateView();
    }

    public void setBlurredView(View blurredView)
    {
        if (blurredView != mBlurredView)
        {
            if (mBlurredView != null)
            {
                removeView(mBlurredView);
            }

            mBlurredView = blurredView;

            if (mBlurredView != null)
            {
                // The blurred view goes at index 1, directly above the sharp view, or at 0 when
                // there are no children yet.
                addView(mBlurredView, java.lang.Math.min(1, getChildCount()), createLayoutParams());
            }
        }

        updateView();
    }

    public float getBlurLevel()
    {
        return mBlurLevel;
    }

    public void setBlurLevel(float blurLevel)
    {
        mBlurLevel = blurLevel;
        updateView();
    }

    private void updateView()
    {
        // Alpha is applied only once both views are set. The sharp view's own alpha is never
        // changed.
        if (mView != null && mBlurredView != null)
        {
            mBlurredView.setAlpha(mBlurLevel);
        }
    }

    public void setBlurViewTransparent(boolean transparent)
    {
        mBlurViewTransparent = transparent;
    }
}
