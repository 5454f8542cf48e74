/*
 * Describes one bookable extra, read from the generic property and link store of TcResource, and
 * adds a hide date parsed lazily from hideDateTime. isValid requires an image link, either a
 * seating link or a valid website link, an id, a title and a hide date.
 */
package se.ixtalin.capi.models.booking;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import se.ixtalin.capi.halligan.TcResource;

public class BookableExtraModel extends TcResource {
    private static final long serialVersionUID = 2747072476538488727L;
    @SerializedName(value = "hideDate", alternate = "mHideDate")
    private Date mHideDate;

    public Link getStackedImageLink() {
        return getLink("stackedImage");
    }

    public Link getWebsiteLink() {
        return getLink("website");
    }

    public Link getFlightSeatingLink() {
        return getLink("seating");
    }

    public String getId() {
        return getString("id");
    }

    public String getTitle() {
        return getString("title");
    }

    /**
     * Parses once and caches the result; a value Gson already set is returned as is. The pattern
     * expects a numeric offset such as +0200. A malformed string is swallowed, so the date stays
     * null and the next call tries again.
     */
    public Date getHideDate() {
        if (mHideDate == null && getString("hideDateTime") != null) {
            try {
                mHideDate = DateTime.parse(getString("hideDateTime"),
                        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
                        .toDate();
            } catch (IllegalArgumentException e) { }
        }
        return mHideDate;
    }

    @Override
    public boolean isValid() {
        return isValidLink(getStackedImageLink()) && hasValidNavigationLinks()
                && getId() != null && getTitle() != null && getHideDate() != null;
    }

    private boolean hasValidNavigationLinks() {
        // A seating link only has to be present, while a website link must also pass isValidLink.
        return getFlightSeatingLink() != null || isValidLink(getWebsiteLink());
    }
}
