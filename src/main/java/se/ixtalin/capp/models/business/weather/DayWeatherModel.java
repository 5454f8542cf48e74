/*
 * Groups the forecast for one day into four DayPartModel slots (morning, afternoon, evening,
 * night), fixed at construction. Any slot may be null, so every getter's result must be checked
 * before use.
 */
package se.ixtalin.capp.models.business.weather;

import androidx.annotation.Nullable;

public class DayWeatherModel
{
    @Nullable
    private final DayPartModel morning;
    @Nullable
    private final DayPartModel afternoon;
    @Nullable
    private final DayPartModel evening;
    @Nullable
    private final DayPartModel night;

    /**
     * Arguments map to slots by position, so swapping two of them silently swaps those parts of
     * the day.
     */
    public DayWeatherModel(
            @Nullable DayPartModel morning,
            @Nullable DayPartModel afternoon,
            @Nullable DayPartModel evening,
            @Nullable DayPartModel night)
    {
        this.morning = morning;
        this.afternoon = afternoon;
        this.evening = evening;
        this.night = night;
    }

    @Nullable
    public DayPartModel getMorning()
    {
        return morning;
    }

    @Nullable
    public DayPartModel getAfternoon()
    {
        return afternoon;
    }

    @Nullable
    public DayPartModel getEvening()
    {
        return evening;
    }

    @Nullable
    public DayPartModel getNight()
    {
        return night;
    }
}
