/*
 * Parses a booking panel response whose content is a "_links" object with "form" and "search" link
 * arrays. The outer isValid defers to Links.isValid, and the getters pass on the links from
 * LinksWrapper.getFirstItem or return null.
 */
package se.ixtalin.data.api.entity.response.bookingpanel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class BookingPanelResponse implements ConsistencyInterface {

    @Expose
    @SerializedName("_links")
    private Links links;

    @Override
    public boolean isValid() {
        return links != null && links.isValid();
    }

    public Link getFormLink() {
        // Guards against a missing "_links" object, which Gson leaves as a null field.
        if (links != null && links.getFormLink() != null) {
            return links.getFormLink();
        }
        return null;
    }

    public Link getDestinationSearchLink() {
        if (links != null && links.getDestinationSearchLink() != null) {
            return links.getDestinationSearchLink();
        }
        return null;
    }

    private static class Links implements ConsistencyInterface {

        @Expose
        @SerializedName("search")
        private List<Link> destinationSearchLink;

        @Expose
        @SerializedName("form")
        private List<Link> formLink;

        @Override
        public boolean isValid() {
            // Both arrays must be non-null and non-empty, and each must start with a Link whose
            // own isValid passes; the order of the checks keeps get(0) off a null or empty list.
            // For example, an empty "search" array fails even when "form" is fine.
            return formLink != null && formLink.size() > 0 && formLink.get(0).isValid()
                && destinationSearchLink != null && destinationSearchLink.size() > 0 && destinationSearchLink.get(0).isValid();
        }

        private Link getFormLink() {
            return LinksWrapper.getFirstItem(formLink);
        }

        private Link getDestinationSearchLink() {
            return LinksWrapper.getFirstItem(destinationSearchLink);
        }
    }

}
