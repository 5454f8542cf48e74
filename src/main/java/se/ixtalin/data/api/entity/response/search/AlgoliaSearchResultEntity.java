/*
 * Maps a tabbed search result. The "_embedded" object holds tabs, and each tab holds total-hit
 * counts, result items, an optional no-results block and paging links. Every list getter turns a
 * missing JSON array into an empty list, so callers can iterate without null checks. Validation
 * runs top-down: the root checks each tab, and a tab checks its total hits and its own id, title
 * and query. Items and the no-results block have their own isValid checks, which the tab check
 * does not call.
 */
package se.ixtalin.data.api.entity.response.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.addbooking.AnalyticsEntity;

public class AlgoliaSearchResultEntity implements ConsistencyInterface {

    /**
     * One hit count per result type. isValid needs a non-null, non-empty type; count is accepted
     * as is, and it reads as 0 when the JSON leaves it out.
     */
    public static class TotalHitEntity implements ConsistencyInterface {
        @SerializedName("type")
        private String type;

        @SerializedName("count")
        private int count;

        public TotalHitEntity(String type, int count) {
            this.type = type;
            this.count = count;
        }

        @Override
        public boolean isValid() {
            return type != null && type.length() > 0;
        }

        public String getType() {
            return type;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * One result row. Type and title are required, and analytics is checked only when present. The
     * rating, count, image label, logo and image fields are optional: absent numbers read as 0 and
     * absent objects as null.
     */
    public static class ResultTabItemEntity implements ConsistencyInterface {

        @SerializedName("type")
        private String type;

        @SerializedName("tab")
        private String tab;

        @SerializedName("title")
        private String title;

        @SerializedName("subtitle")
        private String subtitle;

        @SerializedName("analytics")
        private AnalyticsEntity analytics;

        @SerializedName("rating")
        private float hotelRating;

        @SerializedName("guestRating")
        private float hotelGuestRating;

        @SerializedName("count")
        private int count;

        @SerializedName("numberOfHotels")
        private int numberOfHotels;

        @SerializedName("imageLabel")
        private String hotelImageLabel;

        @SerializedName("logo")
        private Link hotelLogoLink;

        @SerializedName("link")
        private Link link;

        @SerializedName("image")
        private Link imageLink;

        public ResultTabItemEntity(String type, String tab, String title) {
            this.type = type;
            this.tab = tab;
            this.title = title;
        }

        @Override
        public boolean isValid() {
            // TextUtils.isEmpty treats null and "" alike, so a blank title fails. An analytics
            // object that is present but invalid fails the whole item, while a missing one passes.
            return !TextUtils.isEmpty(type) && !TextUtils.isEmpty(title) && (analytics == null || analytics.isValid());
        }

        public String getType() {
            return type;
        }

        public String getTab() {
            return tab;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public AnalyticsEntity getAnalytics() {
            return analytics;
        }

        public float getHotelRating() {
            return hotelRating;
        }

        public float getHotelGuestRating() {
            return hotelGuestRating;
        }

        public int getCount() {
            return count;
        }

        public int getNumberOfHotels() {
            return numberOfHotels;
        }

        public String getHotelImageLabel() {
            return hotelImageLabel;
        }

        public Link getHotelLogoLink() {
            return hotelLogoLink;
        }

        public Link getLink() {
            return link;
        }

        public Link getImageLink() {
            return imageLink;
        }
    }

    /**
     * Optional text, link and fallback data for a tab; text may be empty but not null.
     */
    public static class NoResultsEntity implements ConsistencyInterface {

        /**
         * Valid only with a non-empty id; text may be null.
         */
        public static class FallbackTabEntity implements ConsistencyInterface {
            @SerializedName("id")
            private String id;

            @SerializedName("text")
            private String text;

            public FallbackTabEntity(String id, String text) {
                this.id = id;
                this.text = text;
            }

            @Override
            public boolean isValid() {
                return !TextUtils.isEmpty(id);
            }

            public String getId() {
                return id;
            }

            public String getText() {
                return text;
            }
        }

        @SerializedName("analytics")
        private AnalyticsEntity analytics;

        @SerializedName("text")
        private String text;

        @SerializedName("webLink")
        private Link webLink;

        @SerializedName("fallbackTab")
        private FallbackTabEntity fallbackTab;

        @SerializedName("fallbackText")
        private String fallbackText;

        public NoResultsEntity(AnalyticsEntity analytics, String text, Link webLink, FallbackTabEntity fallbackTab, String fallbackText) {
            this.analytics = analytics;
            this.text = text;
            this.webLink = webLink;
            this.fallbackTab = fallbackTab;
            this.fallbackText = fallbackText;
        }

        @Override
        public boolean isValid() {
            // Each optional part is checked only when present. For example, text "" with every
            // other field null is valid, while a null text fails whatever the rest holds.
            return text != null && (analytics == null || analytics.isValid()) && (webLink == null || webLink.isValid()) && (fallbackTab == null || fallbackTab.isValid());
        }

        public AnalyticsEntity getAnalytics() {
            return analytics;
        }

        public String getText() {
            return text;
        }

        public Link getWebLink() {
            return webLink;
        }

        public FallbackTabEntity getFallbackTab() {
            return fallbackTab;
        }

        public String getFallbackText() {
            return fallbackText;
        }
    }

    /**
     * Id, title and searchQuery are required. The list fields fall back to empty lists, and
     * missing "_links" makes getNextLink return null.
     */
    public static class ResultTabEntity implements ConsistencyInterface {

        @SerializedName("id")
        private String id;

        @SerializedName("searchQuery")
        private String searchQuery;

        @SerializedName("title")
        private String title;

        @SerializedName("totalHits")
        private List<TotalHitEntity> totalHits;

        @SerializedName("noResults")
        private NoResultsEntity noResults;

        @SerializedName("items")
        private List<ResultTabItemEntity> items;

        @SerializedName("_links")
        private AlgoliaSearchResultLinksEntity links;

        public ResultTabEntity(String id, String searchQuery, String title, List<TotalHitEntity> totalHits, NoResultsEntity noResults, List<ResultTabItemEntity> items, AlgoliaSearchResultLinksEntity links) {
            this.id = id;
            this.searchQuery = searchQuery;
            this.title = title;
            this.totalHits = totalHits;
            this.noResults = noResults;
            this.items = items;
            this.links = links;
        }

        @Override
        public boolean isValid() {
            // Going through getTotalHits means a missing "totalHits" array counts as empty instead
            // of throwing. The first invalid hit fails the tab before the required strings are
            // even looked at.
            for (TotalHitEntity totalHit : getTotalHits()) {
                if (!totalHit.isValid()) {
                    return false;
                }
            }
            return title != null && id != null && searchQuery != null;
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
        public List<TotalHitEntity> getTotalHits() {
            // Returns the parsed list itself when present. Otherwise it returns the immutable
            // shared empty list, so adding to the result then throws
            // UnsupportedOperationException.
            return totalHits == null ? Collections.emptyList() : totalHits;
        }

        public NoResultsEntity getNoResults() {
            return noResults;
        }

        @NonNull
        public List<ResultTabItemEntity> getItems() {
            return items == null ? Collections.emptyList() : items;
        }

        /**
         * Null when "_links" is absent; otherwise whatever AlgoliaSearchResultLinksEntity.getNext
         * yields for the first "next" entry.
         */
        @Nullable
        public Link getNextLink() {
            return links != null ? links.getNext() : null;
        }
    }

    /**
     * Wrapper for the "_embedded" object. It has no isValid of its own; the root validates its
     * tabs one by one.
     */
    public static class ResultTabEmbeddedEntity {

        @SerializedName("tabs")
        private List<ResultTabEntity> tabs;

        @NonNull
        public List<ResultTabEntity> getTabs() {
            return tabs == null ? Collections.emptyList() : tabs;
        }
    }

    @SerializedName("_embedded")
    private ResultTabEmbeddedEntity embedded;

    @Override
    public boolean isValid() {
        // A missing or empty tab list passes, so a response with no tabs is valid. The loop
        // returns false at the first invalid tab.
        for (ResultTabEntity tab : getResultTabs()) {
            if (!tab.isValid()) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    public List<ResultTabEntity> getResultTabs() {
        // Tests both embedded and embedded.tabs, so either a missing "_embedded" or a missing
        // "tabs" array gives an empty list.
        return embedded == null || embedded.tabs == null ? Collections.emptyList() : embedded.getTabs();
    }
}
