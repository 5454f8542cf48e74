/*
 * Maps a departures response that has a links block and a list of airport entries. Validity
 * depends only on the website link reached through the links block. The airport list is returned
 * as parsed, possibly null, and is not checked.
 */
package se.ixtalin.data.api.entity.response.lms.departures;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class LastMinuteDeparturesEntity implements ConsistencyInterface {

    @SerializedName("_links")
    private LastMinuteDeparturesLinksEntity links;

    @SerializedName("airports")
    private List<LastMinuteDeparturesAirportEntity> airports;

    @Nullable
    public Link getWebsiteLink() {
        return links != null ? links.getWebsiteLink() : null;
    }

    @Nullable
    public List<LastMinuteDeparturesAirportEntity> getAirports() {
        return airports;
    }

    @Override
    public boolean isValid() {
        return getWebsiteLink() != null && getWebsiteLink().isValid();
    }
}
