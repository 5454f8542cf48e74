/*
 * Holds a resort read from a HAL-style JSON object. parse sends _links to the base link parser and
 * decodes facts, information, location and extent with the shared Gson instance. Other names,
 * including any _embedded key, are stored as generic properties, and failures are logged and
 * skipped. Points of interest and weather are never set by parse; they arrive only through
 * setPointsOfInterest and setWeather. Until then their getters fall back to an empty list or null.
 * Country, hotel, slideshow, points-of-interest and weather links are read by relation name.
 */
package se.ixtalin.capi.models.booking;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.common.Extent;
import se.ixtalin.capi.models.booking.common.Fact;
import se.ixtalin.capi.models.booking.common.Hierarchy;
import se.ixtalin.capi.models.booking.common.Location;
import se.ixtalin.capi.models.booking.resort.PointOfInterestModel;
import se.ixtalin.capi.models.booking.resort.ResortPointsOfInterestModel;
import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capi.util.Log;

public class ResortModel extends TcResource implements Serializable {
    private static final String TAG = "ResortModel";
    private static final long serialVersionUID = 5527010686520879409L;

    /**
     * The lists start at capacity zero because parse clears and refills them in place. The
     * alternate names let Gson also read the field's own name as a key.
     */
    @SerializedName(value = "facts", alternate = "mFacts")
    private final List<Fact> mFacts = new ArrayList<>(0);

    @SerializedName(value = "information", alternate = "mInformations")
    private final List<Information> mInformations = new ArrayList<>(0);

    /**
     * Set only through setPointsOfInterest; parse never assigns it.
     */
    @SerializedName(value = "pointsOfInterests", alternate = "mPointsOfInterestModel")
    private ResortPointsOfInterestModel mPointsOfInterestModel;

    @SerializedName(value = "weather", alternate = "mWeatherModel")
    private ResortWeatherModel mWeatherModel = null;

    @SerializedName(value = "hierarchy", alternate = "mHierarchy")
    private Hierarchy mHierarchy;

    @SerializedName(value = "location", alternate = "mLocation")
    private Location mLocation;

    @SerializedName(value = "extent", alternate = "mExtent")
    private Extent mExtent;

    /**
     * One information section: a header, its text content and two image links, all decoded by Gson
     * from the information array.
     */
    public static class Information implements Serializable {
        private static final long serialVersionUID = 4929253492706989458L;

        @SerializedName("header")
        public String header;

        @SerializedName("content")
        public Content content;

        @SerializedName("mainImage")
        public ImageLink mainImage;

        @SerializedName("tileImage")
        public ImageLink tileImage;

        public static class Content implements Serializable {
            private static final long serialVersionUID = 2957695946658285499L;

            @SerializedName("text")
            public String text;
        }

        /**
         * A plain href and title pair decoded straight from JSON, not a halligan Link.
         */
        public static class ImageLink implements Serializable {
            private static final long serialVersionUID = 2094961266967077702L;

            @SerializedName("href")
            public String href;

            @SerializedName("title")
            public String title;
        }
    }

    @Override
    public Resource parse(JsonReader reader) throws IOException {
        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
        reader.beginObject(); // Read opening tag
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();
            if ("_links".equals(name)) {
                parseLinks(reader);
            } else if ("facts".equals(name)) {
                // A JSON null clears the stored facts and adds nothing.
                final List<Fact> facts = gson.fromJson(reader, new TypeToken<List<Fact>>() {
                }.getType());
                mFacts.clear();
                if (facts != null) {
                    mFacts.addAll(facts);
                }
            } else if ("information".equals(name)) {
                // Same clear-then-add pattern, so a null information array leaves the list empty
                // rather than null.
                final List<Information> informations = gson.fromJson(reader, new TypeToken<List<Information>>() {}.getType());
                mInformations.clear();
                if (informations != null) {
                    mInformations.addAll(informations);
                }
            } else if ("hierarcy".equals(name)) {
                mHierarchy = gson.fromJson(reader, Hierarchy.class);
            } else if ("location".equals(name)) {
                mLocation = gson.fromJson(reader, Location.class);
            } else if ("extent".equals(name)) {
                mExtent = gson.fromJson(reader, Extent.class);
            } else {
                // Also receives names that have no branch here, such as _embedded. A failing one
                // is logged and its value skipped so the loop can continue.
                try {
                    parseProperty(reader, name);
                } catch (IOException e) {
                    Log.w(TAG, "Could not parse property with name:" + name);
                    reader.skipValue();
                }
            }
        }
        reader.endObject();
        return this;
    }

    public String getName() {
        return getString("name");
    }

    public Link getCountryLink() {
        return getLink("tc:country");
    }

    public Link getHotelLink() {
        return getLink("tc:hotel");
    }

    /**
     * Gets the Links of the resort images.
     *
     * @return List of resort image Links
     */
    public List<Link> getSlideShowLinks() {
        // Returns every link under the slideshow relation.
        return super.getLinks("tc:slideshow");
    }

    public Link getPointsOfInterestLink() {
        return getLink("tc:pointofinterest");
    }

    public Link getWeatherLink() {
        return getLink("tc:weather");
    }

    public void setPointsOfInterest(ResortPointsOfInterestModel aPointsOfInterestModel) {
        mPointsOfInterestModel = aPointsOfInterestModel;
    }

    public void setWeather(ResortWeatherModel aWeatherModel) {
        mWeatherModel = aWeatherModel;
    }

    public List<Fact> getFacts() {
        return mFacts;
    }

    public List<Information> getInformations() {
        return mInformations;
    }

    public Hierarchy getHierarchy() {
        return mHierarchy;
    }

    public Location getLocation() {
        return mLocation;
    }

    public Extent getExtent() {
        return mExtent;
    }

    public String getId() {
        return getString("id");
    }

    public String getCode() {
        return getString("code");
    }

    public boolean isMock() {
        return getBoolean("isMock");
    }

    public List<PointOfInterestModel> getPointsOfInterest() {
        // Returns a new empty list when no points-of-interest model has been set, so this getter
        // never yields null. Otherwise it returns the contained model's list.
        if (mPointsOfInterestModel != null) {
            return mPointsOfInterestModel.getPointsOfInterest();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Null until setWeather has been called.
     */
    public ResortWeatherModel getWeather() {
        return mWeatherModel;
    }
}
