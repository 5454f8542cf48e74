/*
 * Holds the departure airports for last-minute sales and a website link, filling itself from JSON
 * key by key: _links goes to the inherited link parser, airports is read into AirportModel
 * objects, and any other key goes to parseProperty. LastMinuteSalesModel holds one of these as its
 * departures.
 */
package se.ixtalin.capi.models.lms;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.AirportModel;

public class LastMinuteSalesDeparturesModel extends TcResource {

    private static final long serialVersionUID = -5783790251070511056L;

    /**
     * Gson reads this list from either airports or mAirports. The field is final, so a second
     * parse adds to the same list instead of replacing it.
     */
    @SerializedName(alternate = "mAirports", value = "airports")
    private final List<AirportModel> mAirports = new ArrayList<>();

    public List<AirportModel> getAirports() {
        return mAirports;
    }

    public Link getWebsiteLink() {
        return getLink("tc:website");
    }

    @Override
    public Resource parse(final JsonReader reader) throws IOException {
        reader.beginObject();

        while (reader.hasNext() && (reader.peek() == JsonToken.NAME)) {
            final String key = reader.nextName();
            if ("_links".equals(key)) {
                parseLinks(reader);
            } else if ("airports".equals(key)) {
                parseAirports(reader);
            } else {
                parseProperty(reader, key);
            }
        }

        reader.endObject();
        return this;
    }

    /** parse airports into a list of AirportModel */
    private void parseAirports(JsonReader reader) throws IOException {
        reader.beginArray();
        // Each pass relies on AirportModel.parse reading one whole object. An empty array skips
        // the loop and leaves the list as it was.
        while (reader.peek() == JsonToken.BEGIN_OBJECT) {
            AirportModel airportModel = new AirportModel();
            airportModel.parse(reader);
            mAirports.add(airportModel);
        }
        reader.endArray();
    }

    /**
     * Validity depends only on the tc:website link, so a model with no airports still counts as
     * valid.
     */
    @Override
    public boolean isValid() {
        return isValidLink(getWebsiteLink());
    }
}
