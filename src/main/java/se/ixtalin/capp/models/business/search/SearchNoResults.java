/*
 * Describes what to show when a search finds nothing: a message text, plus an optional web link,
 * fallback tab, fallback text and analytics data. The constructor is private, so instances come
 * only from Builder. FallbackTab pairs a tab id with its label text.
 */
package se.ixtalin.capp.models.business.search;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.common.Link;
import se.ixtalin.capp.models.business.common.AnalyticsModel;

public class SearchNoResults {

    private final AnalyticsModel analytics;
    private final String text;
    private final Link webLink;
    private final FallbackTab fallbackTab;
    private final String fallbackText;

    /**
     * Reads the builder's fields once, at build time, so later changes to the builder do not
     * affect this instance.
     */
    private SearchNoResults(Builder builder) {
        analytics = builder.analytics;
        text = builder.text;
        webLink = builder.webLink;
        fallbackTab = builder.fallbackTab;
        fallbackText = builder.fallbackText;
    }

    @Nullable
    public AnalyticsModel getAnalytics() {
        return analytics;
    }

    /**
     * Builder does not require a text, so this returns null when text was never set.
     */
    public String getText() {
        return text;
    }

    @Nullable
    public Link getWebLink() {
        return webLink;
    }

    @Nullable
    public FallbackTab getFallbackTab() {
        return fallbackTab;
    }

    @Nullable
    public String getFallbackText() {
        return fallbackText;
    }

    public static class FallbackTab {
        private String id;
        private String text;

        public FallbackTab(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Every setter is optional and returns this for chaining; calling the same setter twice keeps
     * the last value.
     */
    public static class Builder {
        private AnalyticsModel analytics;
        private String text;
        private Link webLink;
        private FallbackTab fallbackTab;
        private String fallbackText;

        public Builder() {
        }

        public Builder analytics(@Nullable AnalyticsModel analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder webLink(@Nullable Link webLink) {
            this.webLink = webLink;
            return this;
        }

        public Builder fallbackTab(@Nullable FallbackTab fallbackTab) {
            this.fallbackTab = fallbackTab;
            return this;
        }

        public Builder fallbackText(@Nullable String fallbackText) {
            this.fallbackText = fallbackText;
            return this;
        }

        public SearchNoResults build() {
            return new SearchNoResults(this);
        }
    }
}
