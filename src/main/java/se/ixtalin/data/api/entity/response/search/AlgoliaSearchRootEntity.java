/*
 * Maps the search entry response: a list of tabs plus a "_links" object whose first "tc:search"
 * link callers read through getSearchLink. Validity depends only on that link being present and
 * passing its own check. The tabs are not validated here, and a missing "tabs" array reads as an
 * empty list.
 */
package se.ixtalin.data.api.entity.response.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

public class AlgoliaSearchRootEntity implements ConsistencyInterface {

    private static class Links implements ConsistencyInterface {

        @SerializedName("tc:search")
        @Expose
        private List<Link> search;

        @Override
        public boolean isValid() {
            return getSearchLink() != null && getSearchLink().isValid();
        }

        @Nullable
        public Link getSearchLink() {
            // An absent or empty "tc:search" array gives null; entries after the first are
            // ignored.
            return search == null || search.isEmpty() ? null : search.get(0);
        }
    }

    @Expose
    @SerializedName("tabs")
    private List<SearchTabEntity> tabs;

    @Expose
    @SerializedName("_links")
    private Links links;

    @NonNull
    public List<SearchTabEntity> getTabs() {
        return tabs == null ? Collections.emptyList() : tabs;
    }

    @Override
    public boolean isValid() {
        return links != null && links.isValid();
    }

    @Nullable
    public Link getSearchLink() {
        return links != null ? links.getSearchLink() : null;
    }
}
