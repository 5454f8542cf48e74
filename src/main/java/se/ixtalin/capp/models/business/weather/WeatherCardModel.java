/*
 * Carries what the weather card shows: an optional resort name, a list of day parts, its localized
 * texts and the date the data was saved, together with two minute thresholds, one for disabling
 * the card and one for showing a refresh button. All values are set once in the constructor and
 * only read afterwards.
 */
package se.ixtalin.capp.models.business.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

public class WeatherCardModel
{
    @Nullable
    private final String resortName;
    private final List<DayPartModel> dayParts;
    private final WeatherCardLocalizationModel weatherCardLocalizationModel;
    @NonNull
    private final Date savedDate;
    /**
     * No method in this class changes these two values after construction.
     */
    private int minutesPassedToDisableCard;
    private int minutesPassedToShowRefreshButton;

    public WeatherCardModel(@NonNull final Date savedDate, @Nullable final String resortName,
                            final int minutesPassedToDisableCard,
                            final int minutesPassedToShowRefreshButton,
                            final WeatherCardLocalizationModel weatherCardLocalizationModel,
                            @NonNull final List<DayPartModel> dayParts)
    {
        this.savedDate = savedDate;
        // The list is kept as the same instance passed in, and getDayParts returns it as is, so
        // changes made to it by the caller or by a reader show up in this model.
        this.dayParts = dayParts;
        this.resortName = resortName;
        this.weatherCardLocalizationModel = weatherCardLocalizationModel;
        this.minutesPassedToDisableCard = minutesPassedToDisableCard;
        this.minutesPassedToShowRefreshButton = minutesPassedToShowRefreshButton;
    }

    public int getMinutesPassedToDisableCard()
    {
        return minutesPassedToDisableCard;
    }

    public int getMinutesPassedToShowRefreshButton()
    {
        return minutesPassedToShowRefreshButton;
    }

    @NonNull
    public List<DayPartModel> getDayParts()
    {
        return dayParts;
    }

    public WeatherCardLocalizationModel getWeatherCardLocalizationModel()
    {
        return weatherCardLocalizationModel;
    }

    @Nullable
    public String getResortName()
    {
        return resortName;
    }

    @NonNull
    public Date getSavedDate()
    {
        return savedDate;
    }
}
