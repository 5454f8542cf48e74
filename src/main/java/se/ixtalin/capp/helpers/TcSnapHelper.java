/*
 * Snaps a RecyclerView so that a child's start edge lines up with the start padding, instead of
 * LinearSnapHelper's centring, when the layout manager is a LinearLayoutManager. findSnapView
 * chooses the first visible child if at least half of it still shows, otherwise the next one, and
 * calculateDistanceToFinalSnap returns how far that child's start lies from the padding. Other
 * layout managers get the base class behaviour.
 */
package se.ixtalin.capp.helpers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class TcSnapHelper extends LinearSnapHelper {
    /**
     * Created on first use and then reused for every later call, whatever orientation is passed.
     */
    private OrientationHelper orientationHelper;

    @Override
    public View findSnapView(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return getFirstView(manager, getOrientationHelper(manager, ((LinearLayoutManager) manager).getOrientation()));
        }
        return super.findSnapView(manager);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] def = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Only the scrolling axis gets a distance; the other stays 0.
            def[0] = distanceToStart(targetView, getOrientationHelper(layoutManager, OrientationHelper.HORIZONTAL));
            def[1] = 0;
        } else if (layoutManager.canScrollVertically()) {
            def[0] = 0;
            def[1] = distanceToStart(targetView, getOrientationHelper(layoutManager, OrientationHelper.VERTICAL));
        }
        // The start-aligned distance is used only for LinearLayoutManager; other managers get the
        // base class result.
        if (layoutManager instanceof LinearLayoutManager) {
            return def;
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    private View getFirstView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            return getFirstView((LinearLayoutManager) layoutManager, helper);
        }
        return super.findSnapView(layoutManager);
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // Positive when the child starts past the padding: start at 120 with padding 16 means
        // scrolling 104 pixels.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private View getFirstView(LinearLayoutManager layoutManager, OrientationHelper helper) {
        int firstVisibleChildPosition = layoutManager.findFirstVisibleItemPosition();
        // When the last item is fully visible no snap view is returned, so the list can rest at
        // its end without being pulled back.
        boolean isLastItem = layoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.getItemCount() - 1);

        if (firstVisibleChildPosition == RecyclerView.NO_POSITION || isLastItem) {
            return null;
        }

        final View firstVisibleChildView = layoutManager.findViewByPosition(firstVisibleChildPosition);
        // The child's end edge position; since the first visible child starts at or before the
        // padding, this approximates how much of it shows.
        final int visibleWidth = helper.getDecoratedEnd(firstVisibleChildView);
        final int halfVisibleWidth = helper.getDecoratedMeasurement(firstVisibleChildView) / 2;
        // Example: a 400-pixel child ending at 250 passes (250 >= 200) and is chosen, while one
        // ending at 150 hands the snap to the next position.
        final boolean viewIsDisplayed = visibleWidth > 0;

        // snap to the first view while at least half of it is still visible, otherwise to the next one
        if (visibleWidth >= halfVisibleWidth && viewIsDisplayed) {
            return firstVisibleChildView;
        } else {
            if (layoutManager.findLastCompletelyVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                return null;
            }
            return layoutManager.findViewByPosition(firstVisibleChildPosition + 1);
        }

    }

    private OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        if (orientationHelper == null) {
            this.orientationHelper = OrientationHelper.createOrientationHelper(layoutManager, orientation);
        }
        return orientationHelper;
    }
}
