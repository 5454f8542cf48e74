/*
 * Turns a JSON object of link relations into a LinksGroupModel that maps each relation name to a
 * list of Link objects. Once TCGsonFactory registers it, Gson calls deserialize for
 * LinksGroupModel. Each single Link is decoded with the gson of the factory given to the
 * constructor, and addToLinks gathers the links per relation into one map, which the model then
 * copies.
 */
package se.ixtalin.capi.gson;

import com.github.kevinsawicki.halligan.GsonFactory;
import com.github.kevinsawicki.halligan.Link;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.ixtalin.capi.models.LinksGroupModel;

public class LinkGroupDeserializer implements JsonDeserializer<LinksGroupModel> {

    private GsonFactory mFactory;

    public LinkGroupDeserializer(final GsonFactory pFactory) {
        super();
        mFactory = pFactory;
    }

    @Override
    public LinksGroupModel deserialize(final JsonElement pJsonElement,
                                       final Type pType,
                                       final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {

        final Set<Map.Entry<String, JsonElement>> set = pJsonElement.getAsJsonObject().entrySet();
        // Each relation key occurs once in the entry set, so a key's list comes from either one
        // object or one array; e.g. {"self":{...},"items":[{...},{...}]} gives self one link and
        // items two.
        final HashMap<String, List<Link>> map = new HashMap<String, List<Link>>();
        for(final Map.Entry<String, JsonElement> entry : set) {
            if(entry.getValue().isJsonObject()) {
                // JsonObject Link
                final Link link = mFactory.getGson().fromJson(entry.getValue(), Link.class);
                addToLinks(map, entry.getKey(), link);
                continue;
            }
            // A value that is neither an object nor an array, such as a string or JSON null, falls
            // through and adds no key at all.
            if(entry.getValue().isJsonArray()) {
                // JsonArray Links
                final List<Link> listOfLinks = mFactory.getGson()
                                                       .fromJson(entry.getValue(), new TypeToken<List<Link>>() {}.getType());
                for(final Link link : listOfLinks) {
                    addToLinks(map, entry.getKey(), link);
                }
            }
        }

        return new LinksGroupModel(map);
    }

    private void addToLinks(final Map<String, List<Link>> pLinks, final String pRel, final Link pLink) {

        // Null links, as from a JSON null inside an array, are dropped rather than stored.
        if(pLinks == null || pRel == null || pLink == null) {
            return;
        }

        if(!pLinks.containsKey(pRel)) {
            pLinks.put(pRel, new ArrayList<Link>());
        }

        pLinks.get(pRel).add(pLink);
    }

}
