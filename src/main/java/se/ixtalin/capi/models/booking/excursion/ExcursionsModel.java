/*
 * Models the excursion overview and splits its embedded excursions into booked, bookable and
 * general lists. parse hands links to the base resource, sends the embedded section to the
 * overriding parseResources, and passes every other name to the generic property parser. Each
 * embedded array is read element by element with ExcursionModel.parse, keeping only valid
 * excursions, and the getters then search these lists by type code. The model is valid only with a
 * usable image link plus either some excursions or a usable website link.
 */
package se.ixtalin.capi.models.booking.excursion;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class ExcursionsModel extends TcResource {

    private static final String TAG = ExcursionsModel.class.getSimpleName();

    private static final long serialVersionUID = 6192977287470075165L;

    @SerializedName("bookedExcursions")
    private List<ExcursionModel> mBookedExcursions = new ArrayList<>();

    @SerializedName("excursions")
    private List<ExcursionModel> mExcursions = new ArrayList<>();

    @SerializedName("bookableExcursions")
    private List<ExcursionModel> mBookableExcursions = new ArrayList<>();

    private static final String KEY_CHECKIN_DATE = "checkinDate";

    /**
     * Unlike ExcursionModel.parse, there is no _forms branch, so forms go to parseProperty like
     * any other name. A failure there is logged and the value skipped so the loop can continue.
     */
    @Override
    public Resource parse(final JsonReader reader) throws IOException {
        reader.beginObject();

        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();
            if ("_links".equals(name)) {
                parseLinks(reader);
            } else if ("_embedded".equals(name)) {
                parseResources(reader);
            } else try {
                parseProperty(reader, name);
            } catch (IOException e) {
                Log.w(TAG, "Could not parse property with name:" + name);
                reader.skipValue();
            }
        }

        reader.endObject();
        return this;
    }

    /**
     * Replaces the base handling of _embedded. Each of the three known arrays is parsed and
     * replaces its list, while any other name is skipped and logged.
     */
    @Override
    protected void parseResources(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();
            if ("bookedExcursions".equals(name)) {
                final List<ExcursionModel> list = parseExcursionModels(reader);
                mBookedExcursions.clear();
                mBookedExcursions.addAll(list);
            } else if ("bookableExcursions".equals(name)) {
                final List<ExcursionModel> list = parseExcursionModels(reader);
                mBookableExcursions.clear();
                mBookableExcursions.addAll(list);
            } else if ("excursions".equals(name)) {
                final List<ExcursionModel> list = parseExcursionModels(reader);
                mExcursions.clear();
                mExcursions.addAll(list);
            } else {
                reader.skipValue();
                Log.wtf(TAG, "Did not parse embedded object with name: " + name);
            }
        }
        reader.endObject();
    }

    /**
     * Reads an array of excursion objects and stops at the first element that is not an object,
     * where endArray expects the closing bracket. Invalid excursions, for example one without a
     * type code, are still parsed so the reader keeps its place, but they are left out of the
     * result.
     */
    private List<ExcursionModel> parseExcursionModels(final JsonReader reader) throws IOException {
        reader.beginArray();
        final List<ExcursionModel> list = new ArrayList<>();
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            final ExcursionModel excursionModel = new ExcursionModel();
            excursionModel.parse(reader);
            if (excursionModel.isValid()) {
                list.add(excursionModel);
            }
        }
        reader.endArray();

        return list;
    }

    public Link getImageLink() {
        return getLink("tc:image");

    }

    public Link getWebsiteLink() {
        return getLink("tc:website");

    }

    public List<ExcursionModel> getBookedExcursions() {
        return mBookedExcursions;
    }

    public List<ExcursionModel> getExcursions() {
        return mExcursions;
    }

    public List<ExcursionModel> getBookableExcursions() {
        return mBookableExcursions;
    }

    /**
     * Returns the first bookable excursion with this type code, or null. Every stored excursion
     * passed isValid, so getTypeCode is non-empty and the equals call always has an object to run
     * on.
     */
    public ExcursionModel getBookableExcursion(final String typeCode) {
        for (ExcursionModel excursionModel : mBookableExcursions) {
            if (excursionModel.getTypeCode().equals(typeCode)) {
                return excursionModel;
            }
        }
        return null;
    }

    public ExcursionModel getBookedExcursion(final String typeCode) {
        for (ExcursionModel excursionModel : getBookedExcursions()) {
            if (excursionModel.getTypeCode().equals(typeCode)) {
                return excursionModel;
            }
        }
        return null;
    }

    /**
     * True when any of the three lists holds at least one excursion.
     */
    public boolean hasExcursions() {
        return !mExcursions.isEmpty() || !mBookableExcursions.isEmpty() || !mBookedExcursions.isEmpty();
    }

    /**
     * Read by key from the resource's generic properties, since no field holds it.
     */
    public String getCheckinDate() {
        return getString(KEY_CHECKIN_DATE);
    }

    @Override
    public boolean isValid() {
        // An image link is always required; the website link matters only when all three lists are
        // empty.
        return isValidLink(getImageLink()) && (hasExcursions() || isValidLink(getWebsiteLink()));
    }
}
