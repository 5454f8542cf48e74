/*
 * One entry in a search result tab. To the shared type, title and analytics fields it adds a tab
 * name, a subtitle, hotel and guest ratings, a count, a number of hotels, an image label and three
 * links (logo, target and image). Instances come from Builder: build passes the builder to the
 * constructor, which sends type, title and analytics to the parent and stores the rest. All fields
 * are final, so an item does not change after it is built.
 */
package se.ixtalin.capp.models.business.search;

import se.ixtalin.capp.models.business.booking.common.Link;
import se.ixtalin.capp.models.business.common.AnalyticsModel;

public class SearchResultTabItem extends AbstractSearchResultItem {

    private final String tab;
    private final String subtitle;
    private final float hotelRating;
    private final float hotelGuestRating;

    private final int count;
    private final int numberOfHotels;

    private final String hotelImageLabel;
    private final Link hotelLogoLink;
    private final Link link;
    private final Link imageLink;

    public SearchResultTabItem(Builder builder) {
        // Type, title and analytics come from the same builder but go to the parent, because super
        // must be the first statement in a constructor.
        super(builder.type, builder.title, builder.analytics);
        tab = builder.tab;
        subtitle = builder.subtitle;
        hotelRating = builder.hotelRating;
        hotelGuestRating = builder.hotelGuestRating;
        count = builder.count;
        numberOfHotels = builder.numberOfHotels;
        hotelImageLabel = builder.hotelImageLabel;
        hotelLogoLink = builder.hotelLogoLink;
        link = builder.link;
        imageLink = builder.imageLink;
    }

    public String getTab() {
        return tab;
    }

    public String getSubtitle() {
        return subtitle;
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

    public static class Builder {

        /**
         * Object fields left unset stay null in the built item, and nothing checks that a type or
         * title was given.
         */
        private String type;
        private String tab;
        private String title;
        private String subtitle;

        private AnalyticsModel analytics;

        /**
         * Numeric fields left unset keep Java's default of 0 or 0.0f, so a built item cannot tell
         * an unset rating from a real zero.
         */
        private float hotelRating;
        private float hotelGuestRating;
        private int count;
        private int numberOfHotels;

        private String hotelImageLabel;
        private Link hotelLogoLink;
        private Link link;
        private Link imageLink;

        /**
         * Each setter stores one value and returns this, so calls can be chained in any order. A
         * repeated call overwrites the earlier value, and build can be called again to make
         * another item with the same values and references.
         */
        public Builder() {
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder tab(String tab) {
            this.tab = tab;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder analytics(AnalyticsModel analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder hotelRating(float hotelRating) {
            this.hotelRating = hotelRating;
            return this;
        }

        public Builder hotelGuestRating(float hotelGuestRating) {
            this.hotelGuestRating = hotelGuestRating;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder numberOfHotels(int numberOfHotels) {
            this.numberOfHotels = numberOfHotels;
            return this;
        }

        public Builder hotelImageLabel(String hotelImageLabel) {
            this.hotelImageLabel = hotelImageLabel;
            return this;
        }

        public Builder hotelLogoLink(Link hotelLogoLink) {
            this.hotelLogoLink = hotelLogoLink;
            return this;
        }

        public Builder link(Link link) {
            this.link = link;
            return this;
        }

        public Builder imageLink(Link imageLink) {
            this.imageLink = imageLink;
            return this;
        }

        public SearchResultTabItem build() {
            return new SearchResultTabItem(this);
        }
    }
}
