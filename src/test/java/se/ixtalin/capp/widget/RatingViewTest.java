/*
 * Checks how RatingView fills its row of ImageView children for a fractional rating, with the
 * empty-item drawable set through XML attributes.
 */
package se.ixtalin.capp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.ixtalin.capp.R;

@RunWith(RobolectricTestRunner.class)
public class RatingViewTest {

    /**
     * The empty-item drawable comes in as an attribute, so positions past the rating have an image
     * to show.
     */
    private static RatingView withEmptyItems() {
        return new RatingView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tc_emptyRatingItemDrawable, "@drawable/ic_close").build());
    }

    @Test
    public void halfItemSitsBetweenFullAndEmptyItems() {
        RatingView view = withEmptyItems();
        Drawable half = new ColorDrawable();
        view.setHalfRatingItemDrawable(half);
        // A rating of 3.7 gives three full items at positions 0 to 2, so the half item is the
        // child at position 3.
        view.setRating(3.7f);
        assertSame(half, ((ImageView) view.getChildAt(3)).getDrawable());
    }

    @Test
    public void fractionWithoutHalfItemStillFillsTheRow() {
        RatingView view = withEmptyItems();
        view.setRating(3.2f);
        assertEquals(5, view.getChildCount());
    }
}
