/*
 * Turns one JSON promotion object into its concrete model by reading its "type" string, mapping it
 * to a PromotionType and handing the same JSON back to Gson with the matching model class. Each
 * private helper is a one-line call to context.deserialize for one class. A missing, unmapped or
 * non-string type yields null instead of an exception, which lets
 * PersonalizedPromotionListDeserializer skip such items.
 */
package se.ixtalin.data.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.AdvancedPushPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.AlertMessageBoxPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.CustomImagePromotionModel;
import se.ixtalin.data.api.entity.response.promotions.DynamicSinglePushPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.PromotionType;
import se.ixtalin.data.api.entity.response.promotions.SectionHeaderPromotionModel;
import se.ixtalin.data.api.entity.response.promotions.SimplePushPromotionModel;

public class PersonalizedPromotionDeserializer
        implements JsonDeserializer<AbstractPersonalizedPromotionModel> {

    private final static String KEY_TYPE = "type";

    @Override
    public AbstractPersonalizedPromotionModel deserialize(
            JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Expects a JSON object, because getAsJsonObject throws IllegalStateException for arrays
        // or primitives. This is why the list deserializer passes only object items.
        JsonElement typeEl = json.getAsJsonObject().get(KEY_TYPE);
        // A missing "type", a JSON null, or an object or array value is not read as a string, and
        // null is passed to fromType instead.
        final PromotionType type = PromotionType.fromType(
                typeEl != null && typeEl.isJsonPrimitive() ? typeEl.getAsString() : null);
        // Switching on a null enum would throw NullPointerException, so the unmatched case returns
        // early.
        if (type == null) {
            return null;
        }
        switch (type) {
            case SimplePush:
                return deserializeSimplePush(json, context);
            case AdvancedPush:
                return deserializeAdvancedPush(json, context);
            case MessageBox:
                return deserializeMessageBoxPush(json, context);
            case CustomImage:
                return deserializeCustomImage(json, context);
            case SectionHeader:
                return deserializeSectionHeader(json, context);
            case DynamicSinglePush:
                return deserializeDynamicSinglePush(json, context);
        }
        // Reached for any PromotionType constant without a case above, and the result is null, the
        // same as for an unknown type.
        return null;
    }

    private CustomImagePromotionModel deserializeCustomImage(final JsonElement json,
                                                             final JsonDeserializationContext context) {
        // Asking for the concrete class rather than the abstract one keeps Gson from routing back
        // into this deserializer. GsonFactory registers it with registerTypeAdapter, which matches
        // only the exact abstract type.
        return context.deserialize(json, CustomImagePromotionModel.class);
    }

    private SimplePushPromotionModel deserializeSimplePush(final JsonElement json,
                                                           final JsonDeserializationContext context) {
        return context.deserialize(json, SimplePushPromotionModel.class);
    }

    private AdvancedPushPromotionModel deserializeAdvancedPush(final JsonElement json,
                                                               final JsonDeserializationContext context) {
        return context.deserialize(json, AdvancedPushPromotionModel.class);
    }

    private AlertMessageBoxPromotionModel deserializeMessageBoxPush(final JsonElement json,
                                                                    final JsonDeserializationContext context) {
        return context.deserialize(json, AlertMessageBoxPromotionModel.class);
    }

    private DynamicSinglePushPromotionModel deserializeDynamicSinglePush(final JsonElement json,
                                                                         final JsonDeserializationContext context) {
        return context.deserialize(json, DynamicSinglePushPromotionModel.class);
    }

    private SectionHeaderPromotionModel deserializeSectionHeader(final JsonElement json,
                                                                 final JsonDeserializationContext context) {
        return context.deserialize(json, SectionHeaderPromotionModel.class);
    }
}
