package se.ixtalin.capp.models.business.weather;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

/**
 * Pairs a list of days with the Date it was saved. The list is kept by reference, not copied, so
 * changes to the caller's list show here.
 */
public class SevenDayWeatherForecastModel
{
    private final Date savedDate;
    private final List<DayWeatherModel> extendedWeatherForecast;

    public SevenDayWeatherForecastModel(@NonNull final Date savedDate,
                                        @NonNull final List<DayWeatherModel> extendedWeatherForecast)
    {
        this.savedDate = savedDate;
        this.extendedWeatherForecast = extendedWeatherForecast;
    }

    @NonNull
    public List<DayWeatherModel> getExtendedWeatherForecast()
    {
        return extendedWeatherForecast;
    }

    @NonNull
    public Date getSavedDate()
    {
        return savedDate;
    }
}
