/*
 * Builds a promotion list from a JSON array, keeping only the object elements that deserialize to
 * a valid, non-null model.
 */
package se.ixtalin.data.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;

/**
 * Removes invalid models (by {@link AbstractPersonalizedPromotionModel#isValid()}) from list.
 */
public class PersonalizedPromotionListDeserializer
        implements JsonDeserializer<List<AbstractPersonalizedPromotionModel>> {

    public List<AbstractPersonalizedPromotionModel> deserialize(
            JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A non-array input makes getAsJsonArray throw IllegalStateException, while an empty array
        // gives an empty, non-null list.
        JsonArray jsonArray = json.getAsJsonArray();
        List<AbstractPersonalizedPromotionModel> modelsList = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement item = jsonArray.get(i);
            // Numbers, strings, nested arrays and JSON nulls in the array are skipped without
            // error.
            if (item.isJsonObject()) {
                // Requesting the abstract type sends each item through
                // PersonalizedPromotionDeserializer, so an item with an unknown type arrives here
                // as null. For example, [{valid promotion}, 7, {unknown type}] yields a one-item
                // list.
                AbstractPersonalizedPromotionModel model = context.deserialize(item,
                        AbstractPersonalizedPromotionModel.class);

                // filters out invalid models from list
                if (model != null && model.isValid()) {
                    modelsList.add(model);
                }
            }
        }
        return modelsList;
    }
}
