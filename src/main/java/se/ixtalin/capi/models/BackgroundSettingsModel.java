/*
 * Reads background settings and keeps only "bookings", a long interval. Every other member,
 * "_links" included, is skipped, so this resource carries no links.
 */
package se.ixtalin.capi.models;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;

import se.ixtalin.capi.halligan.TcResource;

public class BackgroundSettingsModel extends TcResource implements Serializable {

    // ------------------------------------------------------------------------
    // instance variables
    // ------------------------------------------------------------------------

    @SerializedName("bookings")
    public long bookingsInterval;

    @Override
    public Resource parse(final JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String name = reader.nextName();

            if ("bookings".equals(name)) {
                // nextLong also accepts a numeric string such as "900"; a fractional value or a
                // JSON null makes it throw.
                bookingsInterval = reader.nextLong();
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
        return this;
    }
}
