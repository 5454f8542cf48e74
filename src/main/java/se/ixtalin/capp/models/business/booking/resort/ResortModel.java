/*
 * Gathers the data describing one resort: its name, id and code, links to country, hotel,
 * point-of-interest and weather resources, slideshow links, facts, information blocks, location,
 * hierarchy, extent and points of interest, plus a flag marking mock data. A Builder collects
 * these values and build passes it to the constructor, which stores the single values as given and
 * routes every list through Util.nullSafe before storing it. The builder copies each list it
 * receives into a new ArrayList, so later changes to the caller's list do not affect the builder
 * or the model.
 */
package se.ixtalin.capp.models.business.booking.resort;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.models.business.booking.Location;
import se.ixtalin.capp.models.business.booking.common.Extent;
import se.ixtalin.capp.models.business.booking.common.Fact;
import se.ixtalin.capp.models.business.booking.common.Hierarchy;
import se.ixtalin.capp.models.business.booking.common.Link;
import se.ixtalin.capp.util.Util;

public class ResortModel {

    private final String name;
    @Nullable
    private final Link countryLink;
    @Nullable
    private final Link hotelLink;
    @NonNull
    private final Link poiLink;
    @NonNull
    private final Link weatherLink;
    @NonNull
    private final List<Link> slideshowLinks;
    @NonNull
    private final List<Fact> facts;
    @NonNull
    private final List<Information> informations;
    private final Location location;
    private final Hierarchy hierarchy;
    private final Extent extent;
    @NonNull
    private final List<PointOfInterest> pointsOfInterest;
    private final String id;
    private final String code;
    private final boolean isMock;

    /**
     * Lists never set on the builder are still null when they reach this constructor, and each
     * list field goes through Util.nullSafe instead of being assigned directly. Links, location,
     * hierarchy, extent, id and code are taken as they are, so unset ones stay null, and isMock is
     * false unless set.
     */
    public ResortModel(Builder builder) {
        name = builder.name;
        countryLink = builder.countryLink;
        hotelLink = builder.hotelLink;
        poiLink = builder.poiLink;
        weatherLink = builder.weatherLink;
        slideshowLinks = Util.nullSafe(builder.slideshowLinks);
        facts = Util.nullSafe(builder.facts);
        informations = Util.nullSafe(builder.informations);
        location = builder.location;
        hierarchy = builder.hierarchy;
        extent = builder.extent;
        pointsOfInterest = Util.nullSafe(builder.pointsOfInterest);
        id = builder.id;
        code = builder.code;
        isMock = builder.isMock;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public Link getCountryLink() {
        return countryLink;
    }

    @Nullable
    public Link getHotelLink() {
        return hotelLink;
    }

    @Nullable
    public Link getPoiLink() {
        return poiLink;
    }

    @Nullable
    public Link getWeatherLink() {
        return weatherLink;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this model.
     */
    @NonNull
    public List<Link> getSlideshowLinks() {
        return slideshowLinks;
    }

    @NonNull
    public List<Fact> getFacts() {
        return facts;
    }

    @NonNull
    public List<Information> getInformations() {
        return informations;
    }

    public Hierarchy getHierarchy() {
        return hierarchy;
    }

    public Extent getExtent() {
        return extent;
    }

    public Location getLocation() {
        return location;
    }

    @NonNull
    public List<PointOfInterest> getPointsOfInterest() {
        return pointsOfInterest;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    /**
     * Reports the flag set with Builder.isMock; false when that setter was never called.
     */
    public boolean isMock() {
        return isMock;
    }

    /**
     * Single-value setters accept null and overwrite the previous value. Every setter returns this
     * builder for chaining, and build may be called more than once, each time creating a new
     * ResortModel.
     */
    public static class Builder {
        private String name;
        private Hierarchy hierarchy;
        private Extent extent;
        private Location location;
        private Link countryLink;
        private Link hotelLink;
        private Link poiLink;
        private Link weatherLink;
        private List<Fact> facts;
        private List<Link> slideshowLinks;
        private String id;
        private String code;
        private List<PointOfInterest> pointsOfInterest;
        private List<Information> informations;
        private boolean isMock;

        public Builder name(@Nullable String name) { this.name = name; return this; }
        public Builder hierarchy(@Nullable Hierarchy hierarchy) { this.hierarchy = hierarchy; return this; }
        public Builder extent(@Nullable Extent extent) { this.extent = extent; return this; }
        public Builder countryLink(@Nullable Link countryLink) { this.countryLink = countryLink; return this; }
        public Builder hotelLink(@Nullable Link hotelLink) { this.hotelLink = hotelLink; return this; }
        public Builder poiLink(@Nullable Link poiLink) { this.poiLink = poiLink; return this; }
        public Builder weatherLink(@Nullable Link weatherLink) { this.weatherLink = weatherLink; return this; }
        public Builder id(@Nullable String id) { this.id = id; return this; }
        public Builder code(@Nullable String code) { this.code = code; return this; }
        public Builder location(@Nullable Location location) { this.location = location; return this; }
        public Builder isMock(boolean isMock) { this.isMock = isMock; return this; }
        /**
         * The list is copied into a new ArrayList at call time, so the argument must not be null,
         * because the copy constructor throws NullPointerException. Later edits to the caller's
         * list do not reach the builder. The same holds for facts, informations and
         * pointsOfInterest.
         */
        public Builder slideshowLinks(@NonNull List<Link> links) { this.slideshowLinks = new ArrayList<>(links); return this; }
        public Builder facts(@NonNull List<Fact> facts) { this.facts = new ArrayList<>(facts); return this; }
        public Builder informations(@NonNull List<Information> informations) { this.informations = new ArrayList<>(informations); return this; }
        public Builder pointsOfInterest(@NonNull List<PointOfInterest> pointsOfInterest) { this.pointsOfInterest = new ArrayList<>(pointsOfInterest); return this; }

        public ResortModel build() {
            return new ResortModel(this);
        }
    }
}
