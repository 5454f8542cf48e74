/*
 * Builds an OfflineStateListDrawable whose four tint colors come from app color resources instead
 * of from the caller.
 */
package se.ixtalin.capp.graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import se.ixtalin.capp.R;

/**
 * Simple OfflineStateListDrawable with predefined colors for full offline and default states.
 */
public class BrandedOfflineStateListDrawable extends OfflineStateListDrawable {

    public BrandedOfflineStateListDrawable(Context context, Drawable drawable) {
        // Arguments map to the default, pressed, disabled and offline colors in that order, so a
        // disabled view and offline mode get the same tint from one resource; no theme is passed
        // to the color lookups.
        super(
                drawable,
                ResourcesCompat.getColor(context.getResources(), R.color.tc_djuret_color_pesca, null),
                ResourcesCompat.getColor(context.getResources(), R.color.tc_djuret_color_pesca_l1, null),
                ResourcesCompat.getColor(context.getResources(), R.color.tc_djuret_color_black_l3, null),
                ResourcesCompat.getColor(context.getResources(), R.color.tc_djuret_color_black_l3, null)
            );

    }

}
