/*
 * Parses a resort weather response. Its weatherExtendedForecast array becomes a list of DayWeather
 * entries, each mapped by Gson into up to four DayPart values: morning, afternoon, evening and
 * night. Other keys go to the inherited link and property parsing. DayPart holds the display
 * values, with temperature and wind speed as value-and-unit pairs. Its night flag is not part of
 * the JSON; it is set when a part is read through DayWeather.getNight.
 */
package se.ixtalin.capi.models.booking.resort;

import androidx.annotation.NonNull;

import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.util.Log;

public class ResortWeatherModel extends TcResource {

    private static final String TAG = ResortWeatherModel.class.getSimpleName();

    /**
     * Has no SerializedName; only parse fills it, from weatherExtendedForecast.
     */
    private final List<DayWeather> mExtendedWeatherForecast;

    public ResortWeatherModel() {
        mExtendedWeatherForecast = new ArrayList<>();
    }

    @Override
    public Resource parse(JsonReader reader) throws IOException {
        // The factory Gson converts each day object, including the Date fields inside DayPart, so
        // date handling follows that instance's configuration.
        Gson gson = TCGsonFactory.GSON_FACTORY.getGson();
        reader.beginObject();
        String nameString;
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            nameString = reader.nextName();
            if ("weatherExtendedForecast".equals(nameString)) {
                // Clearing first means a repeated forecast key keeps only its last array.
                mExtendedWeatherForecast.clear();
                reader.beginArray();
                // Each object element is mapped by Gson in one call, which leaves the reader just
                // past that element.
                while (reader.peek() == JsonToken.BEGIN_OBJECT) {
                    final DayWeather parsedDayWeatherModel = gson.fromJson(reader, DayWeather.class);
                    mExtendedWeatherForecast.add(parsedDayWeatherModel);
                }
                reader.endArray();
            } else {
                if ("_links".equals(nameString)) {
                    parseLinks(reader);
                } else {
                    // Non-forecast, non-link keys are stored as properties; on failure the value
                    // is skipped so the remaining keys still parse.
                    try {
                        parseProperty(reader, nameString);
                    } catch (IOException e) {
                        Log.w(TAG, "Could not parse property with name:" + nameString);
                        reader.skipValue();
                    }
                }
            }
        }
        reader.endObject();
        return this;
    }

    /**
     * Non-null holds because the list is created in the constructor and never reassigned.
     */
    @NonNull
    public List<DayWeather> getExtendedWeatherForecast() {
        return mExtendedWeatherForecast;
    }

    /**
     * One part of a forecast day, mapped by Gson. Every field except the night flag comes from the
     * JSON, and any of them is null when its key is missing.
     */
    public static class DayPart implements Serializable {
        private static final long serialVersionUID = -6409282132678189411L;

        @SerializedName(value = "header")
        private String header;

        @SerializedName(value = "temperature")
        private TemperatureModel temperature;

        /**
         * The JSON key is the all-lowercase windspeed.
         */
        @SerializedName(value = "windspeed")
        private WindSpeedModel windSpeed;

        @SerializedName(value = "weatherSymbol")
        private String weatherSymbol;

        @SerializedName(value = "dayOfWeek")
        private String dayOfWeek;

        @SerializedName(value = "inspirationalText")
        private String inspirationalText;

        @SerializedName(value = "backgroundImage")
        private String backgroundImage;

        /**
         * fromDate and toDate are converted by the factory Gson, so the formats they accept depend
         * on that instance.
         */
        @SerializedName(value = "fromDate")
        private Date fromDate;

        @SerializedName(value = "toDate")
        private Date toDate;

        /**
         * Not mapped from JSON; it stays false until DayWeather.getNight marks the part.
         */
        private boolean isNight;

        public boolean isNight() {
            return isNight;
        }

        public void setNight(boolean night) {
            isNight = night;
        }

        public String getHeader() {
            return header;
        }

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public WindSpeedModel getWindSpeed() {
            return windSpeed;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public String getWeatherSymbol() {
            return weatherSymbol;
        }

        public String getInspirationalText() {
            return inspirationalText;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public Date getFromDate() {
            return fromDate;
        }

        public Date getToDate() {
            return toDate;
        }
    }

    /**
     * One forecast day. Each of the four parts is null when its key is missing from the JSON.
     */
    public static class DayWeather implements Serializable {
        private static final long serialVersionUID = 5940528528137432052L;

        @SerializedName(value = "morning")
        private DayPart morning;

        @SerializedName(value = "afternoon")
        private DayPart afternoon;

        @SerializedName(value = "evening")
        private DayPart evening;

        @SerializedName(value = "night")
        private DayPart night;

        public DayPart getMorning() {
            return morning;
        }

        public DayPart getAfternoon() {
            return afternoon;
        }

        public DayPart getEvening() {
            return evening;
        }

        /**
         * Sets the night flag on each call before returning, so the night part reports isNight as
         * true only once it has been read through this getter. The other three parts are never
         * flagged.
         */
        public DayPart getNight() {
            if (night != null)
                night.setNight(true);
            return night;
        }
    }

    /**
     * value is a boxed Integer so a missing or null temperature stays null instead of reading as
     * 0.
     */
    public static class TemperatureModel implements Serializable {
        private static final long serialVersionUID = -2079071402946474226L;

        @SerializedName(value = "value")
        private Integer value;

        @SerializedName(value = "unit")
        private String unit;

        public Integer getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }

    }

    /**
     * Same value-and-unit shape as TemperatureModel, with a boxed Integer so a missing speed stays
     * null.
     */
    public static class WindSpeedModel implements Serializable {
        private static final long serialVersionUID = -3081531022258486084L;

        @SerializedName(value = "value")
        private Integer value;

        @SerializedName(value = "unit")
        private String unit;

        public Integer getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }
}
