/*
 * A text span that draws and measures text with a typeface loaded from a font resource, in place
 * of a family name. Factory methods load either a given font or one of three fixed fonts. When the
 * existing paint asks for bold or italic that the new typeface lacks, the span fakes those styles
 * on the paint before switching typefaces.
 */
package se.ixtalin.capp.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.FontRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TypefaceLoader;

public class CustomTypefaceSpan extends TypefaceSpan
{
    private final Typeface newType;

    private CustomTypefaceSpan(String family, Typeface type)
    {
        // The family name passed to the superclass is "". Both overrides below set the stored
        // typeface directly instead of using that name.
        super(family);
        newType = type;
    }

    public static CustomTypefaceSpan newCustomTypeFaceSpan(Context c, @FontRes int fontResId)
    {
        return new CustomTypefaceSpan("", TypefaceLoader.getTypeface(c, fontResId));
    }

    /**
     * Returns typeface span for a specific bold font
     */
    public static CustomTypefaceSpan newBoldTypeFaceSpan(Context c)
    {
        return new CustomTypefaceSpan("", TypefaceLoader.getTypeface(c, R.font.font_sans_bold));
    }

    /**
     * Returns typeface span for a specific regular font
     */
    public static CustomTypefaceSpan newRegularTypeFaceSpan(Context c)
    {
        return new CustomTypefaceSpan("", TypefaceLoader.getTypeface(c, R.font.font_sans_regular));
    }

    /**
     * Returns typeface span for a specific font used in RatingView
     */
    public static CustomTypefaceSpan newPrizeGradingTypeFaceSpan(Context c)
    {
        return new CustomTypefaceSpan("", TypefaceLoader.getTypeface(c, R.font.tc_font_text_rating));
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf)
    {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null)
        {
            oldStyle = 0;
        } else
        {
            oldStyle = old.getStyle();
        }

        // fake holds the styles the old typeface had but the new one lacks. For example, old
        // BOLD_ITALIC (3) with new BOLD (1) gives 3 & ~1 = 2, which is ITALIC only, so only the
        // skew is applied.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0)
        {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0)
        {
            // A negative horizontal skew slants the glyphs to the right, which simulates italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint)
    {
        // Measuring applies the same changes as drawing, so the measured width matches the drawn
        // text, including fake bold.
        applyCustomTypeFace(paint, newType);
    }
}
