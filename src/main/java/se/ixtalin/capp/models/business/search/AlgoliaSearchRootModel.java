/*
 * Holds the tab list and search link that a search starts from; both are set once and returned as
 * stored, with no null checks.
 */
package se.ixtalin.capp.models.business.search;

import java.util.List;

import se.ixtalin.data.api.entity.response.Link;

public class AlgoliaSearchRootModel {

    private final List<SearchTab> tabs;
    private final Link searchLink;

    public AlgoliaSearchRootModel(List<SearchTab> tabs, Link searchLink) {
        this.tabs = tabs;
        this.searchLink = searchLink;
    }

    public List<SearchTab> getTabs() {
        return tabs;
    }

    public Link getSearchLink() {
        return searchLink;
    }
}
