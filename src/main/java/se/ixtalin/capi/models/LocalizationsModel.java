/*
 * Reads a list of localization entries together with the usual links and embedded resources. parse
 * follows TcResource's loop but routes "localization" to parseLocalizations, which decodes the
 * array with the factory's Gson; under TCGsonFactory, each element goes through
 * LocalizationDeserializer. Entries accumulate in localizations, which callers read or replace
 * through the getter and setter.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.halligan.TcResource;

public class LocalizationsModel extends TcResource {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = -4985789111540111558L;

    // ------------------------------------------------------------------------
    // constants
    // ------------------------------------------------------------------------

    private static final String KEY_LOCALIZATION = "localization";

    /**
     * Built once; the TypeToken keeps the List<Localization> element type, which a plain class
     * literal would lose.
     */
    private static final Type TYPE_LOCALIZATION = new TypeToken<List<Localization>>() {}.getType();

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    @SerializedName("localizations")
    private List<Localization> localizations = new ArrayList<Localization>();

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------

    @Override
    public Resource parse(final JsonReader pReader) throws IOException {
        pReader.beginObject();
        while (pReader.hasNext() && pReader.peek() == JsonToken.NAME) {
            final String name = pReader.nextName();
            if ("_links".equals(name)) {
                parseLinks(pReader);
            } else if ("_embedded".equals(name)) {
                parseResources(pReader);
            } else if (KEY_LOCALIZATION.equals(name)) {
                parseLocalizations(pReader);
            } else {
                // Any other member, except an array, goes to the inherited property handling.
                parseProperty(pReader, name);
            }
        }

        pReader.endObject();

        return this;
    }

    private void parseLocalizations(final JsonReader pReader) {
        //noinspection unchecked
        final List<Localization> list = gson.getGson().fromJson(pReader, TYPE_LOCALIZATION);
        // Adds to the earlier entries rather than replacing them, so a second parse keeps the
        // first batch; a JSON null or an empty array adds nothing.
        if(list != null && !list.isEmpty()) {
            localizations.addAll(list);
        }
    }

    // ------------------------------------------------------------------------
    // getter / setter
    // ------------------------------------------------------------------------

    public List<Localization> getLocalizations() {
        // The live list, so changes made by callers show up in later reads and parses.
        return localizations;
    }

    public void setLocalizations(final List<Localization> pLocalizations) {
        // Stores the given list itself, not a copy, and a later parse appends to it.
        localizations = pLocalizations;
    }
}
