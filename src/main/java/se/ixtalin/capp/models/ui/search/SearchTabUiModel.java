/*
 * Holds the data for one search result tab: id, title, a link to more results, a count, total
 * hits, no-results content and the result items. Instances are made either through Builder or
 * through the protected constructor, whose parameter order matches what the parcel wrapper reads.
 * getTabTitle builds the tab label from title and count and pads it with spaces based on how many
 * digits count has. The fields are final, but the item list is held by reference, so it can still
 * change through the list object or the builder that supplied it.
 */
package se.ixtalin.capp.models.ui.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import se.ixtalin.capp.models.ui.common.LinkUiModel;

@Parcel(Parcel.Serialization.BEAN)
public class SearchTabUiModel {
    /**
     * Padding put on both sides of the tab title. The fewer digits count has, the more spaces are
     * added.
     */
    private static final String SPACING_ONE_DIGIT = "  ";
    private static final String SPACING_TWO_DIGITS = " ";
    private static final String SPACING_THREE_DIGITS = "";

    @NonNull
    private final String id;
    private final String title;
    private final LinkUiModel nextLink;
    private final int count;
    private final int totalHits;
    private final SearchTabNoResultsUiModel noResults;
    private final List<SearchTabResultItemUiModel> items;

    public SearchTabUiModel(Builder builder) {
        id = builder.id;
        title = builder.title;
        nextLink = builder.nextLink;
        count = builder.count;
        totalHits = builder.totalHits;
        noResults = builder.noResults;
        items = builder.items;
    }

    /**
     * Used when restoring from a parcel. Its arguments must stay in the order
     * SearchTabUiModel$$Parcelable.read passes them.
     */
    @ParcelConstructor
    protected SearchTabUiModel(@NonNull String id,
                               String title,
                               LinkUiModel nextLink,
                               int count,
                               int totalHits,
                               SearchTabNoResultsUiModel noResults,
                               List<SearchTabResultItemUiModel> items) {
        this.id = id;
        this.title = title;
        this.nextLink = nextLink;
        this.count = count;
        this.totalHits = totalHits;
        this.noResults = noResults;
        this.items = items;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public LinkUiModel getNextLink() {
        return nextLink;
    }

    public int getCount() {
        return count;
    }

    public int getTotalHits() {
        return totalHits;
    }

    /**
     * Counts digits from the decimal string, so a minus sign counts as one. For example, 7 has 1
     * digit and gets two spaces, -5 has length 2 and gets one space, and 100 or more gets none.
     */
    private String getSpacing(int number) {
        int numberOfDigits = String.valueOf(number).length();

        switch (numberOfDigits) {
            case 1:
                return SPACING_ONE_DIGIT;
            case 2:
                return SPACING_TWO_DIGITS;
            default:
                return SPACING_THREE_DIGITS;
        }
    }

    /**
     * For example, title "News" with count 7 gives "  News (7)  " and count 42 gives " News (42)
     * ". A null title is formatted as "null".
     */
    public String getTabTitle() {
        String spacing = getSpacing(count);
        return String.format("%s%s (%s)%s", spacing, title, count, spacing);
    }


    public SearchTabNoResultsUiModel getNoResults() {
        return noResults;
    }

    public List<SearchTabResultItemUiModel> getItems() {
        return items;
    }

    /**
     * Only id is required up front. Every other field stays at null or 0 unless set.
     */
    public static class Builder {
        private String id;
        private String title;
        private LinkUiModel nextLink;
        private int count;
        private int totalHits;
        private SearchTabNoResultsUiModel noResults;
        private List<SearchTabResultItemUiModel> items;

        public Builder(@NonNull String id) {
            this.id = id;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder nextLink(LinkUiModel nextLink) {
            this.nextLink = nextLink;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder totalHits(int totalHits) {
            this.totalHits = totalHits;
            return this;
        }

        public Builder noResults(SearchTabNoResultsUiModel noResults) {
            this.noResults = noResults;
            return this;
        }

        public Builder items(@Nullable List<SearchTabResultItemUiModel> items) {
            this.items = items;
            return this;
        }

        /**
         * items() must first have been given a mutable list, because the new elements are added to
         * that same list object. With no list set, this.items is null and addAll throws. Models
         * already built from this builder share the list, so they see the added items too.
         */
        public Builder appendItems(List<SearchTabResultItemUiModel> items) {
            this.items.addAll(items);
            return this;
        }

        public SearchTabUiModel build() {
            return new SearchTabUiModel(this);
        }
    }
}
