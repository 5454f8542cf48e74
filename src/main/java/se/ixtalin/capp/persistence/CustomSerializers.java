/*
 * Gson adapters for Joda Instant and DateTime and for java.util.Date. Instants are written as
 * epoch milliseconds. DateTime and Date are written as ISO-8601 strings. Each reader tries ISO
 * parsing first and falls back to a more permissive Date parser when that throws
 * IllegalArgumentException.
 */
package se.ixtalin.capp.persistence;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Instant;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class CustomSerializers {

    public static class InstantTypeConverter implements JsonSerializer<Instant>, JsonDeserializer<Instant> {
        @Override
        public JsonElement serialize(Instant src, Type typeOfSrc, JsonSerializationContext context) {
            // An Instant is stored as a JSON number of epoch milliseconds, and deserialize reads
            // it back with getAsLong.
            return new JsonPrimitive(src.getMillis());
        }

        @Override
        public Instant deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return new Instant(json.getAsLong());
        }
    }

    public static class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            // Joda's toString gives ISO-8601 with milliseconds and offset, which the
            // DateTime(String) constructor below accepts.
            return new JsonPrimitive(src.toString());
        }

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                // The DateTime(Object) constructor parses ISO strings and throws
                // IllegalArgumentException for other formats, which triggers the fallback.
                return new DateTime(json.getAsString());
            }
            catch (IllegalArgumentException e) {
                //Try to parse by Date deserializer that handles more formats.
                Date date = context.deserialize(json, Date.class);
                return new DateTime(date);
            }
        }
    }

    public static class DateTypeConverter implements JsonSerializer<Date>, JsonDeserializer<Date> {

        /**
         * Joda formatters are immutable and thread-safe, so one static instance serves every call.
         */
        private static DateTimeFormatter isoDateTimeFormatter = ISODateTimeFormat.dateTime();
        /**
         * A plain Gson without these adapters, so the fallback uses Gson's built-in Date parsing
         * and does not recurse into this converter.
         */
        private static Gson dateGson = new Gson();

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // The Date is converted with the default time zone, so the offset written is the
            // device's.
            return new JsonPrimitive(isoDateTimeFormatter.print(new DateTime(src)));
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            try {
                return new DateTime(json.getAsString()).toDate();
            }
            catch (IllegalArgumentException e) {
                //Try to parse by Gson default deserializer that handles dates in formats other than ISO.
                return dateGson.fromJson(json, Date.class);
            }
        }
    }


}
