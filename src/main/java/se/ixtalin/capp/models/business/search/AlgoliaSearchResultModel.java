/*
 * Holds the result tabs of a search and finds one of them by id.
 */
package se.ixtalin.capp.models.business.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AlgoliaSearchResultModel {

    @NonNull
    private final List<SearchResultTab> tabs;

    public AlgoliaSearchResultModel(@NonNull List<SearchResultTab> tabs) {
        this.tabs = tabs;
    }

    public List<SearchResultTab> getTabs() {
        return tabs;
    }

    @Nullable
    public SearchResultTab getTab(@Nullable String tabId) {
        if (tabId == null) return null;
        for (SearchResultTab tab : tabs) {
            if (tabId.equals(tab.getId())) {
                return tab;
            }
        }
        return null;
    }
}
