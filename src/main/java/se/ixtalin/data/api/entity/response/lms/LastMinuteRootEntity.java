/*
 * Top-level wrapper for a last-minute response. Gson fills the single _links object, and each
 * getter forwards to it, returning null when that object is absent. isValid applies the same
 * website-and-departure rule as the links entity, so a response with no _links block is invalid.
 */
package se.ixtalin.data.api.entity.response.lms;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class LastMinuteRootEntity implements ConsistencyInterface {

    @SerializedName("_links")
    private LastMinuteLinksEntity links;

    @Nullable
    public Link getSelfLink() {
        return links != null ? links.getSelfLink() : null;
    }

    /**
     * Gives the first element of the departure list, or null when _links is missing or that list
     * yields nothing.
     */
    @Nullable
    public Link getDepartueLink() { return links != null ? links.getDepartureLink() : null; }

    @Nullable
    public Link getWebsiteLink() { return links != null ? links.getWebsiteLink() : null; }

    @Nullable
    public Link getImageLink() { return links != null ? links.getImageLink() : null; }

    @Override
    public boolean isValid() {
        return isWebsiteLinkValid() && isDepartureLinkValid();
    }

    private boolean isWebsiteLinkValid() {
        return getWebsiteLink() != null && getWebsiteLink().isValid();
    }

    private boolean isDepartureLinkValid() {
        return getDepartueLink() != null && getDepartueLink().isValid();
    }
}
