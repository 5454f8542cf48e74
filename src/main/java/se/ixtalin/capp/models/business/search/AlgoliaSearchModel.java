/*
 * Combines the starting data for search (tabs and a search link) with optional results, so callers
 * get both from one object. Tabs and the search link are taken from the root. When results are
 * absent, the result tabs read as an empty list instead of null.
 */
package se.ixtalin.capp.models.business.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import se.ixtalin.data.api.entity.response.Link;

public class AlgoliaSearchModel {

    @NonNull
    private final AlgoliaSearchRootModel root;
    @Nullable
    private final AlgoliaSearchResultModel results;

    public AlgoliaSearchModel(@NonNull AlgoliaSearchRootModel root, @Nullable AlgoliaSearchResultModel results) {
        this.root = root;
        this.results = results;
    }

    public AlgoliaSearchRootModel getRoot() {
        return root;
    }

    public List<SearchTab> getTabs() {
        return root.getTabs();
    }

    public Link getSearchLink() {
        return root.getSearchLink();
    }

    public boolean hasResults() {
        return results != null;
    }

    @NonNull
    public List<SearchResultTab> getResultTabs() {
        return results != null ? results.getTabs() : Collections.emptyList();
    }

    @Nullable
    public String getSearchQuery() {
        // Takes the query from the first result tab only; when there are no results or no result
        // tabs, it returns null.
        return getResultTabs().isEmpty() ? null : getResultTabs().get(0).getSearchQuery();
    }
}
