/*
 * Reads checklist settings and keeps only the "defaultItems" array, whose items each carry a
 * title. parse streams the outer object itself but decodes every item by reflection with the
 * shared TCGsonFactory Gson. isValid accepts the settings only when at least one item was read.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;

public class ChecklistSettingsModel extends TcResource {

    // ------------------------------------------------------------------------
    // serialVersionUID
    // ------------------------------------------------------------------------

    private static final long serialVersionUID = 4560888769569930214L;

    // ------------------------------------------------------------------------
    // static inner classes
    // ------------------------------------------------------------------------

    public static class ChecklistItem implements Serializable {

        private static final long serialVersionUID = -7171286849426102820L;

        /**
         * Gson fills this by reflection and ignores any other members of an item.
         */
        @SerializedName("title")
        public String title;

    }

    // ------------------------------------------------------------------------
    // constants
    // ------------------------------------------------------------------------

    private static final String KEY_DEFAULT_ITEMS = "defaultItems";

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    public List<ChecklistItem> defaultItems = new ArrayList<ChecklistItem>();

    // ------------------------------------------------------------------------
    // public methods
    // ------------------------------------------------------------------------

    @Override
    public Resource parse(final JsonReader pReader) throws IOException {
        pReader.beginObject();

        // Uses the shared factory's Gson rather than the one passed to the constructor, so items
        // decode the same way whichever factory built this resource.
        final Gson sharedGson = TCGsonFactory.GSON_FACTORY.getGson();
        while(pReader.hasNext() && pReader.peek() == JsonToken.NAME) {
            final String name = pReader.nextName();

            if(KEY_DEFAULT_ITEMS.equals(name)) {
                // Clearing here means that a repeated "defaultItems" member, or a second parse,
                // keeps only the last array.
                defaultItems.clear();
                pReader.beginArray();
                // Reading stops at the first element that is not an object, and endArray then
                // expects the array to end there.
                while(pReader.peek() == JsonToken.BEGIN_OBJECT) {
                    final ChecklistItem item = sharedGson.fromJson(pReader, ChecklistItem.class);
                    if(item != null) {
                        defaultItems.add(item);
                    }
                }
                pReader.endArray();
            } else {
                pReader.skipValue();
            }
        }
        pReader.endObject();

        return this;
    }

    @Override
    public boolean isValid() {
        // An empty or absent "defaultItems" array fails; e.g. [] leaves size 0 and returns false.
        return defaultItems != null && defaultItems.size() > 0;
    }


}
