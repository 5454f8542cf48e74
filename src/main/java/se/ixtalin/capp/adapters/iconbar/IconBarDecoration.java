/*
 * Draws a divider over the right edge of each visible icon bar child except the last, so dividers
 * appear only between neighbouring icons.
 */
package se.ixtalin.capp.adapters.iconbar;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;

public class IconBarDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final Drawable divider = ContextCompat.getDrawable(parent.getContext(), R.drawable.tc_icon_bar_divider);
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            // The divider is flush with the child's right edge and spans its height; a child from
            // x 0 to 120 with a 2 px wide divider gets bounds 118 to 120.
            divider.setBounds(child.getRight() - divider.getIntrinsicWidth(), child.getTop(), child.getRight(), child.getBottom());
            divider.draw(canvas);
        }
    }
}
