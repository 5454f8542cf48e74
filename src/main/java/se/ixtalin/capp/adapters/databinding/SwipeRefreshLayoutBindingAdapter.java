/*
 * Binding adapters for SwipeRefreshLayout's progress colors and refresh callback. progressColor
 * takes a color resource id, while swipeRefreshColor takes an already resolved ARGB color.
 */
package se.ixtalin.capp.adapters.databinding;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshLayoutBindingAdapter {

    @BindingAdapter("progressColor")
    public static void setProgressColor(SwipeRefreshLayout view, @ColorRes int color) {
        view.setColorSchemeResources(color);
    }

    @BindingAdapter("swipeRefreshColor")
    public static void setSwipeRefreshColor(SwipeRefreshLayout view, @ColorInt int color) {
        view.setColorSchemeColors(color);
    }

    @BindingAdapter("onRefresh")
    public static void setOnRefreshListener(SwipeRefreshLayout view, SwipeRefreshLayout.OnRefreshListener listener) {
        // A null listener leaves any earlier listener in place instead of clearing it.
        if (listener != null) {
            view.setOnRefreshListener(listener);
        }
    }
}
