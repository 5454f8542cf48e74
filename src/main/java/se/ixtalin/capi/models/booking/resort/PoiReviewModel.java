/*
 * Read-only view of one review resource. Each getter reads a single key from the property store
 * inherited from TcResource; rating and publishedDate are then converted to a float and a Date.
 */
package se.ixtalin.capi.models.booking.resort;

import android.text.TextUtils;

import java.util.Date;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.DateUtil;

public class PoiReviewModel extends TcResource {

    private static final long serialVersionUID = -6470460743968537892L;
    private static final String TAG = PoiReviewModel.class.getSimpleName();

    public PoiReviewModel() {
    }

    public String getTitle() {
        return getString("title");
    }

    public String getText() {
        return getString("text");
    }

    public String getUser() {
        return getString("user");
    }

    public String getLanguage() {
        return getString("language");
    }

    /**
     * Parses rating as a float and returns -1 when the stored value is null, empty or not a
     * number. For example, "4.5" gives 4.5 and "good" gives -1.
     */
    public float getRating() {
        String rating = getString("rating");
        if (!TextUtils.isEmpty(rating)) {
            try {
                return Float.parseFloat(rating);
            } catch (NumberFormatException e) {
                return -1F;
            }
        } else {
            return -1F;
        }
    }

    /**
     * Conversion, including null or malformed input, is left entirely to DateUtil.parseDate.
     */
    public Date getPublishedDate() {
        return DateUtil.parseDate(getString("publishedDate"));
    }
}
