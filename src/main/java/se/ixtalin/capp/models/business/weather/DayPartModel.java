/*
 * Immutable snapshot of one part of a day's forecast: header text, temperature, wind speed,
 * weekday, symbol, texts, background image, a from/to time range and a night flag. Instances come
 * only from the nested Builder, whose setters each store one value and return the builder so calls
 * can be chained before build(). The constructor copies every builder field once, so later setter
 * calls on the same builder do not change models already built.
 */
package se.ixtalin.capp.models.business.weather;

import androidx.annotation.NonNull;

import java.util.Date;

public class DayPartModel
{
    private final String        header;
    private final TemperatureModel temperature;
    private final WindSpeedModel windSpeed;
    private final String dayOfWeek;
    private final String weatherSymbol;
    private final String inspirationalText;
    private final String backgroundImage;
    /**
     * Date is mutable and is stored as the same instance handed to the builder, so changing that
     * Date elsewhere changes what getFromDate and getToDate return.
     */
    private final Date fromDate;
    private final Date toDate;
    private final boolean isNight;

    /**
     * Private, so build() is the only way to create an instance; any value never set on the
     * builder arrives here as null, or as false for the night flag.
     */
    private DayPartModel(@NonNull final Builder builder)
    {
        header = builder.header;
        temperature = builder.temperature;
        windSpeed = builder.windSpeed;
        dayOfWeek = builder.dayOfWeek;
        weatherSymbol = builder.weatherSymbol;
        inspirationalText = builder.inspirationalText;
        backgroundImage = builder.backgroundImage;
        fromDate = builder.fromDate;
        toDate = builder.toDate;
        isNight = builder.isNight;
    }

    public boolean isNight()
    {
        return isNight;
    }

    public String getHeader()
    {
        return header;
    }

    public TemperatureModel getTemperature()
    {
        return temperature;
    }

    public WindSpeedModel getWindSpeed()
    {
        return windSpeed;
    }

    public String getDayOfWeek()
    {
        return dayOfWeek;
    }

    public String getWeatherSymbol()
    {
        return weatherSymbol;
    }

    public String getInspirationalText()
    {
        return inspirationalText;
    }

    public String getBackgroundImage()
    {
        return backgroundImage;
    }

    public Date getFromDate()
    {
        return fromDate;
    }

    public Date getToDate()
    {
        return toDate;
    }

    /**
     * Mutable collector for DayPartModel values; nothing is validated, so a model may be built
     * with every field unset. One builder may be reused, since each build() takes a fresh copy of
     * the current values.
     */
    public static class Builder
    {
        private String header;
        private TemperatureModel temperature;
        private WindSpeedModel windSpeed;
        private String dayOfWeek;
        private String weatherSymbol;
        private String inspirationalText;
        private String backgroundImage;
        private Date fromDate;
        private Date toDate;
        private boolean isNight;

        public Builder header(final String header)
        {
            this.header = header;
            return this;
        }

        public Builder temperature(final TemperatureModel temperature)
        {
            this.temperature = temperature;
            return this;
        }

        public Builder windSpeed(final WindSpeedModel windSpeed)
        {
            this.windSpeed = windSpeed;
            return this;
        }

        public Builder dayOfWeek(final String dayOfWeek)
        {
            this.dayOfWeek = dayOfWeek;
            return this;
        }

        public Builder weatherSymbol(final String weatherSymbol)
        {
            this.weatherSymbol = weatherSymbol;
            return this;
        }

        public Builder inspirationalText(final String inspirationalText)
        {
            this.inspirationalText = inspirationalText;
            return this;
        }

        public Builder backgroundImage(final String backgroundImage)
        {
            this.backgroundImage = backgroundImage;
            return this;
        }

        public Builder fromDate(final Date date)
        {
            this.fromDate = date;
            return this;
        }

        public Builder toDate(final Date date)
        {
            this.toDate = date;
            return this;
        }

        /**
         * isNight() on the built model reports false unless this is called with true, because a
         * boolean field starts as false.
         */
        public Builder isNight(final boolean isNight){
            this.isNight = isNight;
            return this;
        }

        /**
         * Creates a new model on each call; calling it twice yields two separate objects with
         * equal contents.
         */
        public DayPartModel build()
        {
            return new DayPartModel(this);
        }
    }
}
