package se.ixtalin.capi.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;

/**
 * Reads an ISO 8601 period string such as "PT2H35M" as a Joda Period. A string that does not
 * parse gives null, as dates do.
 */
public class PeriodDeserializer implements JsonDeserializer<Period> {

    @Override
    public Period deserialize(final JsonElement pJsonElement,
                              final Type pType,
                              final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        try {
            return ISOPeriodFormat.standard().parsePeriod(pJsonElement.getAsString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
