/*
 * Immutable UI model for one entry in the search-tab results, carrying a type string, tab, title
 * and subtitle, analytics, hotel ratings and counts, an image label and three links. Two
 * constructors fill the same final fields. The protected one takes every value by position and is
 * the one the parcel reader calls; the public one copies a Builder. Builder requires only the
 * type, and any field left unset stays null, 0 or 0.0. SearchResultType collects the known type
 * strings.
 */
package se.ixtalin.capp.models.ui.search;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel;

@Parcel(Parcel.Serialization.BEAN)
public class SearchTabResultItemUiModel
{

    /**
     * With SOURCE retention the annotation exists only at compile time, yet its members are String
     * constants that code can compare with getType at run time. It is only a container, and
     * nothing here restricts type to these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SearchResultType
    {
        String FAQ_RESULT_TYPE = "faq";
        String SIMPLE_FAQ_RESULT_TYPE = "simpleFaq";
        String ARTICLE_RESULT_TYPE = "article";
        String SIMPLE_ARTICLE_RESULT_TYPE = "simpleArticle";
        String RESORT_RESULT_TYPE = "resort";
        String HOTEL_RESULT_TYPE = "hotel";
        String NO_RESULTS_RESULT_TYPE = "noResults";
        String NO_INTERNET_TYPE = "noInternet";
        String HEADER_RESULT_TYPE = "header";
        String SHOW_MORE_RESULT_TYPE = "showMore";
        String ALL_UK = "all-uk";
        String SIMPLE_IMAGE_TITLE_RESULT_TYPE = "simpleImageTitle";
    }

    private final String type;
    private final String tab;
    private final String title;
    private final String subtitle;
    private final AnalyticsUiModel analytics;
    private final float hotelRating;
    private final float hotelGuestRating;
    private final int count;
    private final int numberOfHotels;
    private final String hotelImageLabel;
    private final LinkUiModel hotelLogoLink;
    private final LinkUiModel link;
    private final LinkUiModel imageLink;

    /**
     * Protected, so outside the package only subclasses can pass values by position. The parcel
     * wrapper in this package can still call it because protected members are package-visible.
     */
    @ParcelConstructor
    protected SearchTabResultItemUiModel(String type,
                                         String tab,
                                         String title,
                                         String subtitle,
                                         AnalyticsUiModel analytics,
                                         float hotelRating,
                                         float hotelGuestRating,
                                         int count,
                                         int numberOfHotels,
                                         String hotelImageLabel,
                                         LinkUiModel hotelLogoLink,
                                         LinkUiModel link,
                                         LinkUiModel imageLink)
    {
        this.type = type;
        this.tab = tab;
        this.title = title;
        this.subtitle = subtitle;
        this.analytics = analytics;
        this.hotelRating = hotelRating;
        this.hotelGuestRating = hotelGuestRating;
        this.count = count;
        this.numberOfHotels = numberOfHotels;
        this.hotelImageLabel = hotelImageLabel;
        this.hotelLogoLink = hotelLogoLink;
        this.link = link;
        this.imageLink = imageLink;
    }

    /**
     * Public, unlike the no-results model's builder constructor, so callers may pass a Builder
     * directly instead of calling build. Either route reads the builder's current values once.
     */
    public SearchTabResultItemUiModel(Builder builder)
    {
        this.type = builder.type;
        this.tab = builder.tab;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.analytics = builder.analytics;
        this.hotelRating = builder.hotelRating;
        this.hotelGuestRating = builder.hotelGuestRating;
        this.count = builder.count;
        this.numberOfHotels = builder.numberOfHotels;
        this.hotelImageLabel = builder.hotelImageLabel;
        this.hotelLogoLink = builder.hotelLogoLink;
        this.link = builder.link;
        this.imageLink = builder.imageLink;
    }

    public String getType()
    {
        return type;
    }

    public String getTab()
    {
        return tab;
    }

    public String getTitle()
    {
        return title;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public AnalyticsUiModel getAnalytics()
    {
        return analytics;
    }

    /**
     * Plain float with no range check; a Builder that never set it gives 0.0.
     */
    public float getHotelRating()
    {
        return hotelRating;
    }

    public float getHotelGuestRating()
    {
        return hotelGuestRating;
    }

    /**
     * count and numberOfHotels are separate ints, and neither constructor relates or validates
     * them.
     */
    public int getCount()
    {
        return count;
    }

    public int getNumberOfHotels()
    {
        return numberOfHotels;
    }

    public String getHotelImageLabel()
    {
        return hotelImageLabel;
    }

    public LinkUiModel getHotelLogoLink()
    {
        return hotelLogoLink;
    }

    public LinkUiModel getLink()
    {
        return link;
    }

    public LinkUiModel getImageLink()
    {
        return imageLink;
    }

    /**
     * A single Builder can make several models, each a snapshot of the fields at that build call.
     */
    public static class Builder
    {
        private String type;
        private String tab;
        private String title;
        private String subtitle;
        private AnalyticsUiModel analytics;
        private float hotelRating;
        private float hotelGuestRating;
        private int count;
        private int numberOfHotels;
        private String hotelImageLabel;
        private LinkUiModel hotelLogoLink;
        private LinkUiModel link;
        private LinkUiModel imageLink;

        /**
         * Type is the only required argument, so every built model starts with the type given
         * here, possibly null, until type(String) replaces it.
         */
        public Builder(String type)
        {
            this.type = type;
        }

        /**
         * Overwrites the type given to the constructor; the last call before build wins.
         */
        public Builder type(String type)
        {
            this.type = type;
            return this;
        }

        public Builder tab(String tab)
        {
            this.tab = tab;
            return this;
        }

        public Builder title(String title)
        {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle)
        {
            this.subtitle = subtitle;
            return this;
        }

        public Builder analytics(AnalyticsUiModel analytics)
        {
            this.analytics = analytics;
            return this;
        }

        /**
         * Setters store values as given; for example, hotelRating(4.5f) followed by
         * hotelRating(3f) leaves 3.0 for build.
         */
        public Builder hotelRating(float hotelRating)
        {
            this.hotelRating = hotelRating;
            return this;
        }

        public Builder hotelGuestRating(float hotelGuestRating)
        {
            this.hotelGuestRating = hotelGuestRating;
            return this;
        }

        public Builder count(int count)
        {
            this.count = count;
            return this;
        }

        public Builder numberOfHotels(int numberOfHotels)
        {
            this.numberOfHotels = numberOfHotels;
            return this;
        }

        public Builder hotelImageLabel(String hotelImageLabel)
        {
            this.hotelImageLabel = hotelImageLabel;
            return this;
        }

        public Builder hotelLogoLink(LinkUiModel hotelLogoLink)
        {
            this.hotelLogoLink = hotelLogoLink;
            return this;
        }

        public Builder link(LinkUiModel link)
        {
            this.link = link;
            return this;
        }

        public Builder imageLink(LinkUiModel imageLink)
        {
            this.imageLink = imageLink;
            return this;
        }

        /**
         * Each call creates a new model from the current fields; later setter calls do not change
         * models already built.
         */
        public SearchTabResultItemUiModel build()
        {
            return new SearchTabResultItemUiModel(this);
        }
    }
}
