/*
 * Link block of the departures response, where the website link comes as a JSON array and only its
 * first element is used. isValid requires that first element to exist and pass its own check; the
 * self link is not checked.
 */
package se.ixtalin.data.api.entity.response.lms.departures;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class LastMinuteDeparturesLinksEntity implements ConsistencyInterface {

    @SerializedName("self")
    private Link selfLink;

    @SerializedName("tc:website")
    private List<Link> websiteLink;

    @Nullable
    public Link getSelfLink() {
        return selfLink;
    }

    @Nullable
    public Link getWebsiteLink() {
        return LinksWrapper.getFirstItem(websiteLink);
    }

    @Override
    public boolean isValid() {
        return getWebsiteLink() != null && getWebsiteLink().isValid();
    }
}
