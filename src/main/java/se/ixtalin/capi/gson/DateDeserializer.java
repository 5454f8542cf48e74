package se.ixtalin.capi.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

import se.ixtalin.capi.util.DateUtil;

/**
 * Reads an ISO 8601 date-time string, with or without milliseconds and with an offset, as a Date.
 * A string that does not parse gives null, as DateUtil does.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(final JsonElement pJsonElement,
                            final Type pType,
                            final JsonDeserializationContext pJsonDeserializationContext) throws JsonParseException {
        return DateUtil.parseDate(pJsonElement.getAsString());
    }
}
