/*
 * Configures a GsonBuilder with custom deserializers and creates Gson instances from it. Dates use
 * DateDeserializer, a single abstract promotion is dispatched to its concrete model, and a list of
 * promotions is built item by item.
 */
package se.ixtalin.data.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.gson.DateDeserializer;
import se.ixtalin.data.api.entity.response.promotions.AbstractPersonalizedPromotionModel;

public class GsonFactory {

    private final GsonBuilder builder;

    public GsonFactory() {
        this.builder = createGsonBuilder();
    }

    public GsonBuilder createGsonBuilder() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(AbstractPersonalizedPromotionModel.class,
                        new PersonalizedPromotionDeserializer())
                .registerTypeAdapter(
                        new TypeToken<List<AbstractPersonalizedPromotionModel>>(){}.getType(),
                        new PersonalizedPromotionListDeserializer());
    }

    public Gson createGson() {
        // Each call creates a new Gson from the one builder made in the constructor, so all
        // instances share the same adapters.
        return builder.create();
    }
}
