/*
 * Holds a tab's self link and a "next" link array used for paging; only the first "next" entry is
 * read, through LinksWrapper.getFirstItem. The entity is valid when there is no next link or that
 * link passes its own check. The self link is not checked.
 */
package se.ixtalin.data.api.entity.response.search;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class AlgoliaSearchResultLinksEntity implements ConsistencyInterface {

    @SerializedName("self")
    private Link self;

    @SerializedName("next")
    private List<Link> next;

    public AlgoliaSearchResultLinksEntity(Link self, List<Link> next) {
        this.self = self;
        this.next = next;
    }

    public Link getSelf() {
        return self;
    }

    @Nullable
    public Link getNext() {
        return LinksWrapper.getFirstItem(next);
    }

    @Override
    public boolean isValid() {
        return getNext() == null || getNext().isValid();
    }
}
