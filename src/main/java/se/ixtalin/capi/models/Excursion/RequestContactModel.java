/*
 * Reads a JSON object that carries an href string and keeps it in one field, which Gson field
 * mapping can also fill from either the href or mHref key. The streaming parse takes only href; it
 * skips and logs every other member, so unknown keys do not stop the read.
 */
package se.ixtalin.capi.models.Excursion;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class RequestContactModel extends TcResource implements Serializable {
    private static final String TAG = "RequestContactModel";
    private static final long serialVersionUID = -8677925830346888547L;
    /**
     * The alternate name lets Gson accept JSON keyed by the field name as well as by href.
     */
    @SerializedName(value = "href", alternate = "mHref")
    private String mHref;

    @Override
    public Resource parse(final JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext() && jsonReader.peek() == JsonToken.NAME) {
            String name = jsonReader.nextName();

            if ("href".equals(name)) {
                mHref = jsonReader.nextString();
            } else {
                jsonReader.skipValue();
                Log.wtf(TAG, "Excursion returned embedded object with name: " + name);
            }
        }
        jsonReader.endObject();

        return this;
    }

    public String getHref() {
        return mHref;
    }

    public void setHref(final String href) {
        mHref = href;
    }
}
