/*
 * Supplies the Gson used by the resource classes, with custom adapters for Localization, Date,
 * Period and LinksGroupModel. GSON_FACTORY is the shared default that TcResource falls back to.
 * The Localization and LinksGroupModel adapters call back into this factory to decode their inner
 * values.
 */
package se.ixtalin.capi.halligan;

import com.github.kevinsawicki.halligan.GsonFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import org.joda.time.Period;

import se.ixtalin.capi.gson.DateDeserializer;
import se.ixtalin.capi.gson.LinkGroupDeserializer;
import se.ixtalin.capi.gson.LocalizationDeserializer;
import se.ixtalin.capi.gson.PeriodDeserializer;
import se.ixtalin.capi.models.LinksGroupModel;

public class TCGsonFactory implements GsonFactory {

    private static final long serialVersionUID = 7213102387291325215L;


    public static final TCGsonFactory GSON_FACTORY = new TCGsonFactory();

    /**
     * Transient, so a factory restored by Java deserialization starts with null and builds a new
     * Gson on first use.
     */
    private transient Gson gson;


    public GsonBuilder createBuilder() {
        return new GsonBuilder()
                .registerTypeAdapter(Localization.class, new LocalizationDeserializer(TCGsonFactory.this))
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .registerTypeAdapter(Period.class, new PeriodDeserializer())
                .registerTypeAdapter(LinksGroupModel.class, new LinkGroupDeserializer(TCGsonFactory.this))
                ;
    }

    @Override
    public Gson getGson() {
        if (gson == null) {
            gson = createBuilder().create();
        }

        return gson;
    }
}
