/*
 * One tab of search results: its id, title, query, next link, per-type hit totals, a no-results
 * description and the result items. A tab can be built directly or through Builder. Builder's
 * appendItems calls merge the items of one or more existing tabs or lists into the new tab, in the
 * order they are appended. getCount sums the per-type totals, and the totals and items getters
 * return an empty list when the stored list is null.
 */
package se.ixtalin.capp.models.business.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.models.business.booking.common.Link;

public class SearchResultTab {

    private final Link nextLink;
    private final String searchQuery;
    private final String title;
    private final String id;
    private final List<SearchResultTotalHit> totalHits;
    private final SearchNoResults noResults;
    private final List<SearchResultTabItem> items;

    public SearchResultTab(Link nextLink, String searchQuery, String title, String id, List<SearchResultTotalHit> totalHits, SearchNoResults noResults, List<SearchResultTabItem> items) {
        this.nextLink = nextLink;
        this.searchQuery = searchQuery;
        this.title = title;
        this.id = id;
        this.totalHits = totalHits;
        this.noResults = noResults;
        this.items = items;
    }

    public SearchResultTab(Builder builder) {
        nextLink = builder.nextLink;
        searchQuery = builder.searchQuery;
        title = builder.title;
        id = builder.id;
        totalHits = builder.totalHits;
        noResults = builder.noResults;
        items = builder.items;
    }

    public Link getNextLink() {
        return nextLink;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    @NonNull
    private List<SearchResultTotalHit> getTotalHits() {
        // Lets getCount loop without a null check when no totals were given.
        return totalHits == null ? Collections.emptyList() : totalHits;
    }

    /**
     * Adds up the count of every total hit. For example, totals of 3 and 5 give 8, and no totals
     * give 0. The sum is a plain int, so very large counts wrap around.
     */
    public int getCount() {
        int count = 0;
        for (SearchResultTotalHit totalHit : getTotalHits()) {
            count += totalHit.count;
        }
        return count;
    }

    public SearchNoResults getNoResults() {
        return noResults;
    }

    @NonNull
    public List<SearchResultTabItem> getItems() {
        // Never returns null, so callers and Builder.appendItems can iterate over the result or
        // addAll it directly.
        return items == null ? Collections.emptyList() : items;
    }

    /**
     * getCount in the enclosing class reads count directly as a field, which Java allows for
     * private members of nested classes.
     */
    public static class SearchResultTotalHit {
        private String type;
        private int count;

        public SearchResultTotalHit(String type, int count) {
            this.type = type;
            this.count = count;
        }

    }

    public static class Builder {
        private Link nextLink;
        private String searchQuery;
        private String title;
        private String id;
        private List<SearchResultTotalHit> totalHits;
        private SearchNoResults noResults;
        /**
         * Starts as an empty ArrayList so appendItems can add items before any setItems call. The
         * built tab keeps this same list object.
         */
        private List<SearchResultTabItem> items = new ArrayList<>();

        public Builder setNextLink(Link nextLink) {
            this.nextLink = nextLink;
            return this;
        }

        public Builder setSearchQuery(String searchQuery) {
            this.searchQuery = searchQuery;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTotalHits(List<SearchResultTotalHit> totalHits) {
            this.totalHits = totalHits;
            return this;
        }

        public Builder setNoResults(SearchNoResults noResults) {
            this.noResults = noResults;
            return this;
        }

        /**
         * Adds the given tab's items after those already collected. A null tab is skipped, so
         * callers can pass a tab that may be missing.
         */
        public Builder appendItems(@Nullable SearchResultTab tab) {
            if (tab != null) {
                items.addAll(tab.getItems());
            }
            return this;
        }

        public Builder appendItems(List<SearchResultTabItem> items) {
            this.items.addAll(items);
            return this;
        }

        /**
         * Replaces the collected list with the caller's list. Any later appendItems call adds into
         * that list, so it must be modifiable.
         */
        public Builder setItems(List<SearchResultTabItem> items) {
            this.items = items;
            return this;
        }

        public SearchResultTab build() {
            return new SearchResultTab(this);
        }
    }
}
