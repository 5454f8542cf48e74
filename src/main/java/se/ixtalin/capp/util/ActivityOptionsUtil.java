/*
 * Builds a scene-transition options bundle for starting an activity, or returns null when there is
 * no activity or the platform is older than Lollipop.
 */
package se.ixtalin.capp.util;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class ActivityOptionsUtil
{
    @Nullable
    public static Bundle makeSceneTransitionAnimation(@Nullable Activity activity)
    {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return null;
        return ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
    }
}
