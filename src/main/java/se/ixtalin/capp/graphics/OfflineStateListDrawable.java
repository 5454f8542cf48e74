/*
 * Adds an offline switch on top of the state-based tint. While offline, a single offline color
 * replaces every state color; otherwise the inherited state logic picks the color.
 */
package se.ixtalin.capp.graphics;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Simple StateListDrawable that dynamically applies uniform color filters based on the offline mode
 * along with other normal states.
 *
 */

public class OfflineStateListDrawable extends ColorFilterStateListDrawable {

    private boolean mOffline;
    private int mOfflineColor;

    public OfflineStateListDrawable(Drawable drawable, int defaultColor, int pressedColor, int disabledColor, int offlineColor) {
        super(drawable, defaultColor, pressedColor, disabledColor);
        mOfflineColor = offlineColor;
    }

    private void refreshState() {
        refreshState(getState());
    }

    @Override
    protected void refreshState(int[] stateSet) {
        if (mOffline) {
            super.setColorFilter(mOfflineColor, PorterDuff.Mode.SRC_IN);
        } else {
            super.refreshState(stateSet);
        }
    }

    /**
     * Reapplies the filter at once using the current state set, so toggling takes effect without
     * waiting for a view state change.
     */
    public void setOfflineModeEnabled(boolean offlineMode) {
        mOffline = offlineMode;
        refreshState();
    }

    @Override
    public boolean isStateful() {
        return true;
    }

}
