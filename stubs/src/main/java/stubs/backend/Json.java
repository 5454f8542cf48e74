// Stand-in for the app's backend: JSON helpers (reading the data files, building HAL links, dates).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Small helpers shared by the store and the server. */
final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The zone the data's relative dates are read in. */
    static final ZoneId ZONE = ZoneId.of("Europe/London");

    static final String HAL = "application/hal+json";
    static final String HTML = "text/html";
    static final String PNG = "image/png";
    static final String PDF = "application/pdf";

    private static final Pattern RELATIVE_DATE = Pattern.compile("@([+-]\\d+)(?: (\\d{1,2}):(\\d{2}))?");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    private Json() {
    }

    /** Reads a data file; its leading // comment lines are allowed (lenient reading). */
    static JsonElement readFile(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonReader jsonReader = new JsonReader(reader);
            jsonReader.setLenient(true);
            return new JsonParser().parse(jsonReader);
        }
    }

    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonReader reader = new JsonReader(new StringReader(text));
        reader.setLenient(true);
        return new JsonParser().parse(reader);
    }

    /** Builds an object from key/value pairs; values may be JSON elements, strings, numbers or booleans. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            JsonElement value = el(pairs[i + 1]);
            if (!value.isJsonNull()) {
                o.add((String) pairs[i], value);
            }
        }
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object value : values) {
            a.add(el(value));
        }
        return a;
    }

    static JsonElement el(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof String) {
            return new JsonPrimitive((String) value);
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** A HAL link: always with href and type, never templated. */
    static JsonObject link(String href, String type) {
        return obj("href", href, "type", type);
    }

    /** A rel holding an array of one link. */
    static JsonArray links(String href, String type) {
        return arr(link(href, type));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String str(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return s == null ? fallback : s;
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject o(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * A deep copy in which every string "~/path" becomes an absolute address on this server, so
     * the data files need not know the port.
     */
    static JsonElement resolve(JsonElement e, String base) {
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        } else if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), resolve(entry.getValue(), base));
            }
            return copy;
        } else if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(resolve(item, base));
            }
            return copy;
        } else if (e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("~/")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        return e;
    }

    /** A "~/path" string as an absolute address. */
    static String url(String value, String base) {
        return value != null && value.startsWith("~/") ? base + value.substring(1) : value;
    }

    /**
     * Reads a date of the data: "@+10 07:05" (days from today, local time) or an ISO date-time.
     * Null for anything else.
     */
    static ZonedDateTime date(String value, LocalDate today) {
        if (value == null) {
            return null;
        }
        Matcher m = RELATIVE_DATE.matcher(value.trim());
        if (m.matches()) {
            LocalDate day = today.plusDays(Integer.parseInt(m.group(1)));
            LocalTime time = m.group(2) == null ? LocalTime.MIDNIGHT
                    : LocalTime.of(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            return ZonedDateTime.of(day, time, ZONE);
        }
        try {
            return ZonedDateTime.parse(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** ISO-8601 with offset, e.g. 2024-07-01T10:00:00+01:00 (never Z), as the app's date parser takes it. */
    static String iso(ZonedDateTime time) {
        return time == null ? null : ISO.format(time);
    }

    /** An ISO-8601 period such as PT4H15M. */
    static String period(Duration d) {
        long minutes = Math.max(0, d.toMinutes());
        StringBuilder sb = new StringBuilder("PT");
        if (minutes / 60 > 0) {
            sb.append(minutes / 60).append('H');
        }
        if (minutes % 60 > 0 || minutes == 0) {
            sb.append(minutes % 60).append('M');
        }
        return sb.toString();
    }

    static String hoursAndMinutes(Duration d) {
        long minutes = Math.max(0, d.toMinutes());
        return (minutes / 60) + "h " + (minutes % 60) + "m";
    }

    static String format(ZonedDateTime time, String pattern) {
        return time == null ? null : DateTimeFormatter.ofPattern(pattern, Locale.UK).format(time);
    }
}
