/*
 * Holds the Gson-mapped link set of a last-minute response and checks it. The departure link
 * arrives as a JSON array and is reduced to its first element through LinksWrapper.getFirstItem,
 * while the other links are single objects. isValid requires both the website and departure links
 * to exist and pass their own checks; the self and image links are not checked.
 */
package se.ixtalin.data.api.entity.response.lms;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class LastMinuteLinksEntity implements ConsistencyInterface {

    @SerializedName("self")
    private Link selfLink;


    /**
     * Mapped as a list, but getDepartureLink exposes only its first entry.
     */
    @SerializedName("tc:lmsDeparture")
    private List<Link> departureLink;

    @SerializedName("tc:website")
    private Link websiteLink;

    @SerializedName("tc:image")
    private Link imageLink;

    @Nullable
    public Link getSelfLink() {
        return selfLink;
    }

    @Nullable
    public Link getDepartureLink() { return LinksWrapper.getFirstItem(departureLink); }

    @Nullable
    public Link getWebsiteLink() { return websiteLink; }

    @Nullable
    public Link getImageLink() { return imageLink; }

    @Override
    public boolean isValid() {
        return isWebsiteLinkValid() && isDeparturesLinkValid();
    }

    private boolean isWebsiteLinkValid() {
        return getWebsiteLink() != null && getWebsiteLink().isValid();
    }

    private boolean isDeparturesLinkValid() {
        return getDepartureLink() != null && getDepartureLink().isValid();
    }
}
