/*
 * Models one point of interest, filled by a streaming walk over a JSON object that has _links and
 * _embedded sections. parse dispatches on each key: _links goes to the inherited link parsing and
 * _embedded to the overridden parseResources, which builds the reviews. categories, location and
 * reviewRatingCount are mapped with the shared Gson instance. Every other key is handed to
 * parseProperty, and the string getters read those values back later. Numeric getters turn stored
 * strings into numbers and return -1 when the value cannot be used; the identifier is the id of
 * the first category.
 */
package se.ixtalin.capi.models.booking.resort;

import android.text.TextUtils;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.common.Location;
import se.ixtalin.capi.util.Log;

public class PointOfInterestModel extends TcResource {

    private static final String TAG = PointOfInterestModel.class.getSimpleName();
    private static final long serialVersionUID = 3319626575362159796L;

    /**
     * Each field accepts both its API key and its own field name through the alternate attribute;
     * parse itself matches only the plain keys it checks for.
     */
    @SerializedName(alternate = "mReviewRatingCount", value = "reviewRatingCount")
    private ReviewRatingCountModel mReviewRatingCountModel;

    /**
     * final, so getCategories always hands out the same instance; parse replaces the list's
     * contents, never the reference.
     */
    @SerializedName(alternate = "mCategories", value = "categories")
    private final List<CategoryModel> mCategories;

    @SerializedName(alternate = "mLocation", value = "location")
    private Location mLocation;

    @SerializedName(alternate = "mPoiReviewModels", value = "reviews")
    private final List<PoiReviewModel> mPoiReviewModels;

    /**
     * Both lists start empty, so the list getters return empty lists rather than null before any
     * parse.
     */
    public PointOfInterestModel() {
        mCategories = new ArrayList<>();
        mPoiReviewModels = new ArrayList<>();
    }

    @Override
    public Resource parse(JsonReader reader) throws IOException {
        // The shared Gson instance is used only for the categories, location and reviewRatingCount
        // values; the remaining keys are read by hand.
        Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
        reader.beginObject();
        String nameString;
        // The loop stops at the first token that is not a name, normally the closing brace that
        // endObject then consumes.
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            nameString = reader.nextName();
            if ("_links".equals(nameString)) {
                parseLinks(reader);
            } else if ("_embedded".equals(nameString)) {
                parseResources(reader);
            } else //categories
                if ("categories".equals(nameString)) {
                    // The anonymous TypeToken subclass captures the generic List<CategoryModel>
                    // type, which a plain class literal cannot express.
                    final Type targetClassType = new TypeToken<List<CategoryModel>>() {
                    }.getType();
                    final List<CategoryModel> parsedCategories = gson.fromJson(reader, targetClassType);
                    // Clearing first means a repeated categories key keeps only the last array. A
                    // JSON null makes Gson return null, which leaves the list empty.
                    mCategories.clear();
                    if (parsedCategories != null) {
                        mCategories.addAll(parsedCategories);
                    }
                } else if ("location".equals(nameString)) {
                    mLocation = gson.fromJson(reader, Location.class);
                } else if ("reviewRatingCount".equals(nameString)) {
                    mReviewRatingCountModel = gson.fromJson(reader, ReviewRatingCountModel.class);
                } else {
                    // Unrecognised keys go to the inherited property store. If that throws, the
                    // value is skipped so the reader stays positioned at the next name.
                    try {
                        parseProperty(reader, nameString);
                    } catch (IOException e) {
                        Log.w(TAG, "Could not parse property with name:" + nameString);
                        reader.skipValue();
                    }
                }
        }
        reader.endObject();
        return this;
    }

    /**
     * Reads the _embedded object and keeps only tc:review entries, each parsed as a
     * PoiReviewModel. Any other embedded key is logged and its value skipped, so one unknown
     * section does not abort the parse.
     */
    @Override
    protected void parseResources(final JsonReader reader) throws IOException {
        reader.beginObject();
        String name;
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            name = reader.nextName();
            if ("tc:review".equals(name)) {
                // A repeated tc:review key replaces earlier reviews rather than appending to them.
                mPoiReviewModels.clear();
                reader.beginArray();
                // Elements are consumed while the next one is an object; the closing bracket ends
                // the loop.
                while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    final PoiReviewModel parsedPoiReviewModel = new PoiReviewModel();
                    // Each review parses its own object, leaving the reader just past it, ready
                    // for the next element.
                    parsedPoiReviewModel.parse(reader);
                    mPoiReviewModels.add(parsedPoiReviewModel);
                }
                reader.endArray();
            } else {
                Log.wtf(TAG, "PointOfInterestModel contains unknown embedded object with name: " + name);
                reader.skipValue();
            }
        }
        reader.endObject();
    }

    public String getWebSite() {
        return getString("webSite");
    }

    public String getName() {
        return getString("name");
    }

    /**
     * Parses numberOfReviews as an int, with -1 when the value is missing, empty or non-numeric.
     * "12" gives 12, while "12.0" gives -1 because parseInt rejects decimals.
     */
    public int getNumberOfReviews() {
        final String numberOfReviewsString = getString("numberOfReviews");
        if (!TextUtils.isEmpty(numberOfReviewsString)) {
            try {
                return Integer.parseInt(numberOfReviewsString);
            } catch (NumberFormatException e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public String getCuisineText() {
        return getString("cuisineText");
    }

    public List<CategoryModel> getCategories() {
        return mCategories;
    }

    public Location getLocation() {
        return mLocation;
    }

    public String getAddressText() {
        return getString("addressText");
    }

    /**
     * Same fallback rule as the other numeric getters: "87.5" gives 87.5, and an absent or invalid
     * value gives -1.
     */
    public float getRecommendedPercent() {
        final String recommendedPercentString = getString("recommendedPercent");
        if (!TextUtils.isEmpty(recommendedPercentString)) {
            try {
                return Float.parseFloat(recommendedPercentString);
            } catch (NumberFormatException e) {
                return -1F;
            }
        } else {
            return -1F;
        }
    }

    public ReviewRatingCountModel getReviewRatingCountModel() {
        return mReviewRatingCountModel;
    }

    /**
     * Parses ranking as an int with a -1 fallback; a value beyond int range such as "3000000000"
     * also gives -1.
     */
    public int getRanking() {
        final String rankingString = getString("ranking");
        if (!TextUtils.isEmpty(rankingString)) {
            try {
                return Integer.parseInt(rankingString);
            } catch (NumberFormatException e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    public String getRankingText() {
        return getString("rankingText");
    }

    public Link getRatingImageLink() {
        return getLink("tc:ratingImages");
    }

    /**
     * Returns null when getRatingImageLink gives no link, otherwise that link's href.
     */
    public String getRatingImageUrl() {
        if (getRatingImageLink() != null) {
            return getRatingImageLink().href;
        }
        return null;
    }

    /**
     * The id of the first category serves as the identifier; returns null when there are no
     * categories.
     */
    public String getIdentifier() {
        if (getCategories().size() > 0) {
            return getCategories().get(0).id;
        }
        return null;
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter this model.
     */
    public List<PoiReviewModel> getReviewModels() {
        return mPoiReviewModels;
    }
}
