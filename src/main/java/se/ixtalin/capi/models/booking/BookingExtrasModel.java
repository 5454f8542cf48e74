/*
 * Reads the extras array of a booking response into ExtrasModel entries using the shared Gson
 * instance, and skips and logs any other member. The list is final and starts empty. Each extras
 * key replaces its contents, and a JSON null leaves them as they were. getExtras returns this same
 * live list, so callers share the stored entries.
 */
package se.ixtalin.capi.models.booking;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class BookingExtrasModel extends TcResource {
    private static final String TAG = "BookingExtrasModel";

    @SerializedName(value = "extras", alternate = "mExtras")
    private final List<ExtrasModel> mExtras = new ArrayList<>(0);

    @Override
    public Resource parse(final JsonReader jsonReader) throws IOException {
        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();

        jsonReader.beginObject();

        // The loop stops at the first token that is not a member name, as well as at the end of
        // the object; endObject then expects the closing brace.
        while (jsonReader.hasNext() && jsonReader.peek() == JsonToken.NAME) {
            final String name = jsonReader.nextName();
            if ("extras".equals(name)) {
                final List<ExtrasModel> extras = gson.fromJson(jsonReader, new TypeToken<List<ExtrasModel>>() {
                }.getType());

                if (extras != null) {
                    mExtras.clear();
                    mExtras.addAll(extras);
                }
            } else {
                jsonReader.skipValue();
                Log.wtf(TAG, "Did not parse embedded object with name: " + name);
            }
        }

        jsonReader.endObject();

        return this;
    }

    public List<ExtrasModel> getExtras() {
        return mExtras;
    }
}
