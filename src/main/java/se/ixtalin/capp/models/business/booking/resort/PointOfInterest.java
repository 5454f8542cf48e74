/*
 * Describes a point of interest: its categories, reviews, location, name, address, review count,
 * recommendation share, ranking and rating image link. Values are collected on the nested Builder
 * and passed to the constructor in one step through build. The built object has only getters, so
 * its fields are fixed once constructed, although the lists are the same objects the builder
 * received.
 */
package se.ixtalin.capp.models.business.booking.resort;

import java.util.List;

import se.ixtalin.capp.models.business.booking.Location;
import se.ixtalin.capp.models.business.booking.common.Link;

public class PointOfInterest {

    private List<PoiCategory> categories;
    private List<PoiReview> reviews;
    private Location location;
    private String name;
    private int numberOfReviews;
    private String addressText;
    private float recommendedPercent;
    private int ranking;
    private Link ratingImageLink;

    /**
     * Copies each builder field directly. Unset references stay null and unset numbers stay 0, so
     * a builder given only a name yields zero reviews, a recommendedPercent of 0 and ranking 0.
     */
    public PointOfInterest(Builder builder) {
        this.categories = builder.categories;
        this.reviews = builder.reviews;
        this.location = builder.location;
        this.name = builder.name;
        this.numberOfReviews = builder.numberOfReviews;
        this.addressText = builder.addressText;
        this.recommendedPercent = builder.recommendedPercent;
        this.ranking = builder.ranking;
        this.ratingImageLink = builder.ratingImageLink;
    }

    /**
     * Returns the list object handed to the builder, or null if categories was never set; reviews
     * behaves the same way.
     */
    public List<PoiCategory> getCategories() {
        return categories;
    }

    public List<PoiReview> getReviews() {
        return reviews;
    }

    public Location getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfReviews() {
        return numberOfReviews;
    }

    public String getAddressText() {
        return addressText;
    }

    public float getRecommendedPercent() {
        return recommendedPercent;
    }

    public int getRanking() {
        return ranking;
    }

    public Link getRatingImageLink() {
        return ratingImageLink;
    }

    /**
     * Mirrors the fields of PointOfInterest. Each setter overwrites the previous value and returns
     * this builder, so the last call for a field wins.
     */
    public static class Builder {
        private List<PoiCategory> categories;
        private List<PoiReview> reviews;
        private Location location;
        private String name;
        private int numberOfReviews;
        private String addressText;
        private float recommendedPercent;
        private int ranking;
        private Link ratingImageLink;

        public Builder categories(List<PoiCategory> categories) {
            this.categories = categories;
            return this;
        }

        public Builder reviews(List<PoiReview> reviews) {
            this.reviews = reviews;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder numberOfReviews(int numberOfReviews) {
            this.numberOfReviews = numberOfReviews;
            return this;
        }

        public Builder addressText(String addressText) {
            this.addressText = addressText;
            return this;
        }

        public Builder recommendedPercent(float recommendedPercent) {
            this.recommendedPercent = recommendedPercent;
            return this;
        }

        public Builder ranking(int ranking) {
            this.ranking = ranking;
            return this;
        }

        public Builder ratingImageLink(Link ratingImageLink) {
            this.ratingImageLink = ratingImageLink;
            return this;
        }

        /**
         * Each call creates a new PointOfInterest from the current builder values, so one builder
         * can produce several objects.
         */
        public PointOfInterest build() {
            return new PointOfInterest(this);
        }
    }
}
