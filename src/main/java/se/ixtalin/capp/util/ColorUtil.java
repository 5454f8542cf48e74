/*
 * Provides helpers for recolouring drawables and text-view icons, a greyscale colour filter, a
 * three-stop vertical gradient drawable, and lenient parsing of colour strings. Colour resource
 * ids are resolved through the support libraries. The two getColoredDrawable overloads differ in
 * how they recolour: the resource-id form tints a wrapped drawable, and the drawable form applies
 * an SRC_IN colour filter to a mutated copy.
 */
package se.ixtalin.capp.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ColorUtil
{
    public static ColorMatrixColorFilter createGreyScaleFilter()
    {
        // A saturation of 0 collapses every colour to its luminance, which renders content in
        // greys.
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    public static Drawable getColoredDrawable(Context ctx, @DrawableRes int drawableId, @ColorRes int colorId)
    {
        Drawable drawable = ContextCompat.getDrawable(ctx, drawableId);
        // Wrapping lets DrawableCompat apply the tint on every supported API level.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(ctx, colorId));
        return wrappedDrawable;
    }

    public static Drawable getColoredDrawable(Context ctx, Drawable originalDrawable, @ColorRes int colorId)
    {
        // A null drawable, for example an empty compound slot, is passed through as null.
        if (originalDrawable == null) return null;
        // mutate() keeps the colour filter from spreading to other drawables loaded from the same
        // resource, which share constant state.
        Drawable newDrawable = originalDrawable.mutate();
        // SRC_IN keeps the drawable's alpha shape and replaces every visible pixel with the given
        // colour.
        newDrawable.setColorFilter(ContextCompat.getColor(ctx, colorId), PorterDuff.Mode.SRC_IN);
        return newDrawable;
    }

    public static void setColoredDrawable(Context ctx, TextView textView, @ColorRes int colorId)
    {
        // Index 0 is the left drawable. Only that drawable is recoloured and set back, and the
        // top, right and bottom slots are set to null.
        Drawable drawable = textView.getCompoundDrawables()[0];
        drawable = getColoredDrawable(ctx, drawable, colorId);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setColoredDrawableRelative(Context ctx, TextView textView, @ColorRes int colorId)
    {
        // Index 0 here is the start drawable, which is left or right depending on layout
        // direction. It is set back as the start drawable, and the other relative slots are set to
        // null.
        Drawable drawable = textView.getCompoundDrawablesRelative()[0];
        drawable = getColoredDrawable(ctx, drawable, colorId);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    public static Drawable createLinearGradient(Resources res, @ColorRes int startPositionColor,
                                                @ColorRes int centerPositionColor, @ColorRes int endPositionColor, float[] percentagePositions)
    {
        final int startColorInt = ResourcesCompat.getColor(res, startPositionColor, null);
        final int startCenterInt = ResourcesCompat.getColor(res, centerPositionColor, null);
        final int startEndInt = ResourcesCompat.getColor(res, endPositionColor, null);

        // Three colours need exactly three stop positions, e.g. {0f, 0.5f, 1f} puts the centre
        // colour at mid-height. The colours are resolved before this check runs.
        if (percentagePositions.length != 3)
        {
            // Must have three values
            throw new IllegalArgumentException("Illegal number of positions, positions.length = " + percentagePositions.length);

        }

        // The factory builds a new shader on every resize, so the gradient always runs vertically
        // from the top (y = 0) to the current height of the drawable.
        ShapeDrawable.ShaderFactory shaderFactory = new ShapeDrawable.ShaderFactory()
        {
            @Override
            public Shader resize(int width, int height)
            {
                return new LinearGradient(0f, 0f, 0, height,
                        new int[]{startColorInt, startCenterInt, startEndInt}, percentagePositions, Shader.TileMode.REPEAT);
            }
        };

        PaintDrawable paint = new PaintDrawable();
        paint.setShape(new RectShape());
        paint.setShaderFactory(shaderFactory);

        return paint;
    }

    /**
     * Android versions < lollipop does not have Drawable.setTint,
     * so we do a workaround to support other versions as well which uses the DrawableCompat.
     */
    public static Drawable tintDrawable(@NonNull Drawable drawable,
                                        @ColorInt int color)
    {
        Drawable result;

        // From Lollipop on, the passed drawable itself is tinted and returned. Before that, a
        // wrapper is tinted and returned instead, so callers must use the return value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            result = drawable;
            result.setTint(color);
        } else
        {
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrappedDrawable, color);

            result = wrappedDrawable;
        }

        return result;
    }

    /**
     * Parse color safe and return default color if not parseable
     */
    @ColorInt
    public static int parseColorSafe(@Nullable String value, @ColorInt int defaultValue)
    {
        if (TextUtils.isEmpty(value)) return defaultValue;

        try
        {
            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and a set of colour
            // names. For example, "#FF0000" gives opaque red, while unknown text throws and falls
            // back to the default.
            return Color.parseColor(value);
        } catch (IllegalArgumentException e)
        {
            // Ignore parse error, use default color
            return defaultValue;
        }
    }
}
