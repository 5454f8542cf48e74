/*
 * Decodes one localization JSON object by reading it as a plain string-to-object map with the
 * factory's gson, then hands that map to the Localization constructor, which pulls out key, value
 * and type.
 */
package se.ixtalin.capi.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.halligan.TCGsonFactory;

public class LocalizationDeserializer implements JsonDeserializer<Localization> {

    private TCGsonFactory mFactory = null;

    public LocalizationDeserializer(final TCGsonFactory pFactory) {
        mFactory = pFactory;
    }

    @Override
    public Localization deserialize(final JsonElement pJsonElement,
                                    final Type pType,
                                    final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        // A Map<String, Object> goes through Gson's generic object handling rather than this
        // adapter, so there is no recursion; JSON numbers arrive as Double, so 3 later becomes the
        // string "3.0".
        final Map<String, Object> properties = mFactory.getGson().fromJson(pJsonElement, new TypeToken<Map<String, Object>>() {}.getType());

        return new Localization(properties);
    }
}
