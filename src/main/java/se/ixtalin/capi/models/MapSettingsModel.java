/*
 * Reads map tile settings: a base URL, a credits text, a credits URL and a zoom range. parse
 * handles the flat string members and hands the "zoomLevel" object to its parseResources override,
 * which fills minZoom and maxZoom; all other members are skipped. isValid requires only a base
 * URL.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;

import se.ixtalin.capi.halligan.TcResource;

public class MapSettingsModel extends TcResource implements Serializable {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = 7781961281162999573L;

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    @SerializedName("baseUrl")
    public String baseUrl;

    @SerializedName("credits")
    public String credits;

    @SerializedName("creditsUrl")
    public String creditsUrl;

    /**
     * Stays 0, as does maxZoom, when the reply has no "zoomLevel" member or no "min" key.
     */
    @SerializedName("minZoom")
    public int minZoom;

    @SerializedName("maxZoom")
    public int maxZoom;

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------

    @Override
    public Resource parse(final JsonReader reader) throws IOException {
        reader.beginObject();

        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();
            if ("baseUrl".equals(name)) {
                // nextString also accepts a number and returns it as text, but a JSON null here
                // throws.
                baseUrl = reader.nextString();
            } else if ("credits".equals(name)) {
                credits = reader.nextString();
            } else if ("creditsUrl".equals(name)) {
                creditsUrl = reader.nextString();
            } else if ("zoomLevel".equals(name)) {
                // parseResources is overridden for "zoomLevel", and "_embedded" is never routed to
                // it here, so "_embedded" falls to skipValue.
                parseResources(reader);
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();

        return this;
    }

    // Reads the "zoomLevel" object holding the min and max zoom
    @Override
    protected void parseResources(final JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();
            if ("min".equals(name)) {
                // nextInt throws on a fractional value such as 3.5 and on a JSON null.
                minZoom = reader.nextInt();
            } else if ("max".equals(name)) {
                maxZoom = reader.nextInt();
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
    }


    @Override
    public boolean isValid() {
        // credits, creditsUrl and the zoom range are not checked, so a reply with only baseUrl
        // passes.
        return baseUrl != null;
    }
}
