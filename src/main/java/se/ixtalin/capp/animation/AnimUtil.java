/*
 * Builds object animators that slide a view sideways by fractions of its own width through
 * XFractionProperty: -1 is one width left, 0 is in place, 1 is one width right. The four named
 * helpers fix the start and end fractions. Every animator is returned unstarted.
 */
package se.ixtalin.capp.animation;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnimUtil {

    @NonNull
    public static ObjectAnimator enterFromLeft(@Nullable View view, @NonNull Resources resources){
        return getHorizontalSlideAnimator(view, resources, -1, 0);
    }

    @NonNull
    public static ObjectAnimator exitToLeft(@Nullable View view, @NonNull Resources resources){
        return getHorizontalSlideAnimator(view, resources, 0, -1);
    }

    @NonNull
    public static ObjectAnimator enterFromRight(@Nullable View view, @NonNull Resources resources){
        return getHorizontalSlideAnimator(view, resources, 1, 0);
    }

    @NonNull
    public static ObjectAnimator exitToRight(@Nullable View view, @NonNull Resources resources){
        return getHorizontalSlideAnimator(view, resources, 0, 1);
    }

    @NonNull
    public static ObjectAnimator getHorizontalSlideAnimator(@Nullable View view, @NonNull Resources resources,
                                                            float start, float stop){

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, new XFractionProperty(),
                new float[]{start, stop});
        // The duration comes from the framework's medium animation time resource rather than a
        // fixed number.
        animator.setDuration(resources.getInteger(
                android.R.integer.config_mediumAnimTime));
        return animator;
    }
}
