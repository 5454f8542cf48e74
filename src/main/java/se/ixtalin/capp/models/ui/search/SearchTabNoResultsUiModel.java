/*
 * Immutable UI model for the search-tab state shown when nothing matches: a main text plus
 * optional analytics, web link, fallback tab and fallback text. It can be built through Builder,
 * whose unset fields stay null, or through the public constructor that the parcel reader calls
 * with values in its read order. FallbackTabUiModel is a nested id-and-text pair with the same
 * parcel setup.
 */
package se.ixtalin.capp.models.ui.search;

import androidx.annotation.Nullable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel;

@Parcel(Parcel.Serialization.BEAN)
public class SearchTabNoResultsUiModel
{
    private final AnalyticsUiModel analytics;
    private final String text;
    private final LinkUiModel webLink;
    private final FallbackTabUiModel fallbackTab;
    private final String fallbackText;

    /**
     * Private, so a Builder is the only route here. It copies the builder's fields at build time,
     * so later changes to that builder do not affect this object.
     */
    private SearchTabNoResultsUiModel(Builder builder)
    {
        this.analytics = builder.analytics;
        this.text = builder.text;
        this.webLink = builder.webLink;
        this.fallbackTab = builder.fallbackTab;
        this.fallbackText = builder.fallbackText;
    }

    /**
     * Marks the constructor used when reading from a parcel. Its parameter list and order match
     * the positional call in the wrapper's read, so adding a field means changing both.
     */
    @ParcelConstructor
    public SearchTabNoResultsUiModel(@Nullable AnalyticsUiModel analytics,
                                     String text,
                                     @Nullable LinkUiModel webLink,
                                     @Nullable FallbackTabUiModel fallbackTab,
                                     @Nullable String fallbackText)
    {
        this.analytics = analytics;
        this.text = text;
        this.webLink = webLink;
        this.fallbackTab = fallbackTab;
        this.fallbackText = fallbackText;
    }

    @Nullable
    public AnalyticsUiModel getAnalytics()
    {
        return analytics;
    }

    public String getText()
    {
        return text;
    }

    @Nullable
    public LinkUiModel getWebLink()
    {
        return webLink;
    }

    @Nullable
    public FallbackTabUiModel getFallbackTab()
    {
        return fallbackTab;
    }

    @Nullable
    public String getFallbackText()
    {
        return fallbackText;
    }

    @Parcel(Parcel.Serialization.BEAN)
    public static class FallbackTabUiModel
    {
        private final String id;
        private final String text;

        @ParcelConstructor
        public FallbackTabUiModel(String id, String text)
        {
            this.id = id;
            this.text = text;
        }

        public String getId()
        {
            return id;
        }

        public String getText()
        {
            return text;
        }
    }

    /**
     * Each setter returns this so calls can be chained. build may be called more than once, each
     * time producing a new model from the current values.
     */
    public static class Builder
    {
        private AnalyticsUiModel analytics;
        private String text;
        private LinkUiModel webLink;
        private FallbackTabUiModel fallbackTab;
        private String fallbackText;

        public Builder analytics(@Nullable AnalyticsUiModel analytics)
        {
            this.analytics = analytics;
            return this;
        }

        public Builder text(String text)
        {
            this.text = text;
            return this;
        }

        public Builder webLink(@Nullable LinkUiModel webLink)
        {
            this.webLink = webLink;
            return this;
        }

        public Builder fallbackTab(@Nullable FallbackTabUiModel fallbackTab)
        {
            this.fallbackTab = fallbackTab;
            return this;
        }

        public Builder fallbackText(@Nullable String fallbackText)
        {
            this.fallbackText = fallbackText;
            return this;
        }

        public SearchTabNoResultsUiModel build()
        {
            return new SearchTabNoResultsUiModel(this);
        }
    }
}
