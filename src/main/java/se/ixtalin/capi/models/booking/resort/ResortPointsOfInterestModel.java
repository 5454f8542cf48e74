/*
 * Parses a resort's points of interest, which appear only inside the _embedded object. parse
 * ignores every top-level key except _embedded. parseResources turns each element of the
 * tc:pointofinterest array into a PointOfInterestModel that parses itself. Other keys at either
 * level are skipped and logged, so this resource's own links and plain properties are not stored.
 */
package se.ixtalin.capi.models.booking.resort;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class ResortPointsOfInterestModel extends TcResource {

    /**
     * final list whose contents are replaced on each tc:pointofinterest array; getPointsOfInterest
     * returns it directly.
     */
    @SerializedName(alternate = "mPointsOfInterestModels", value = "pointOfInterests")
    private final List<PointOfInterestModel> mPointsOfInterestModels;
    private static final String TAG = ResortPointsOfInterestModel.class.getSimpleName();

    public ResortPointsOfInterestModel() {
        mPointsOfInterestModels = new ArrayList<>();
    }

    @Override
    public Resource parse(JsonReader reader) throws IOException {
        reader.beginObject();
        String name;
        // The loop ends at the first non-name token, the closing brace consumed by endObject.
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            name = reader.nextName();
            if ("_embedded".equals(name)) {
                parseResources(reader);
            } else {
                // _links and plain properties are skipped here too, unlike in the other resort
                // models, so nothing reaches the inherited link or property parsing.
                reader.skipValue();
                Log.wtf(TAG, "Did not parse embedded object with name: " + name);
            }
        }
        reader.endObject();
        return this;
    }

    @Override
    protected void parseResources(final JsonReader reader) throws IOException {
        reader.beginObject();
        String name;
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            name = reader.nextName();
            if ("tc:pointofinterest".equals(name)) {
                // A repeated tc:pointofinterest key keeps only its last array.
                mPointsOfInterestModels.clear();
                reader.beginArray();
                // Reads elements while the next one is an object; each PointOfInterestModel
                // consumes exactly its own object, including its reviews.
                while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    final PointOfInterestModel parsedPoiModel = new PointOfInterestModel();
                    parsedPoiModel.parse(reader);
                    mPointsOfInterestModels.add(parsedPoiModel);
                }
                reader.endArray();
            } else {
                reader.skipValue();
                Log.wtf(TAG, "Did not parse embedded object with name: " + name);
            }
        }
        reader.endObject();
    }

    public List<PointOfInterestModel> getPointsOfInterest() {
        return mPointsOfInterestModels;
    }
}
