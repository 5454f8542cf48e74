/*
 * Turns the weather card model into its UI model. The first four entries of the day-part list
 * become the current period and the three that follow it, each mapped through the injected
 * day-part mapper. The localization part goes through the injected localization mapper. The saved
 * date, resort name and the two minute thresholds for disabling the card and showing the refresh
 * button are copied over.
 */
package se.ixtalin.capp.models.ui.mapper.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.DayPartModel;
import se.ixtalin.capp.models.business.weather.WeatherCardLocalizationModel;
import se.ixtalin.capp.models.business.weather.WeatherCardModel;
import se.ixtalin.capp.models.ui.weather.DayPartUiModel;
import se.ixtalin.capp.models.ui.weather.WeatherCardLocalizationUiModel;
import se.ixtalin.capp.models.ui.weather.WeatherCardUiModel;

public class WeatherCardUiMapper implements Mapper<WeatherCardModel, WeatherCardUiModel> {

    /**
     * Positions in the day-part list: 0 is the current period and 1 to 3 the following ones.
     * Entries past index 3 are ignored.
     */
    private static final int INDEX_PERIOD_CURRENT = 0;
    private static final int INDEX_PERIOD_NEXT_FIRST = 1;
    private static final int INDEX_PERIOD_NEXT_SECOND = 2;
    private static final int INDEX_PERIOD_NEXT_THIRD = 3;
    @NonNull
    private final Mapper<DayPartModel, DayPartUiModel> dayPartUiMapper;

    @NonNull
    private final Mapper<WeatherCardLocalizationModel, WeatherCardLocalizationUiModel> localizationUiMapper;


    public WeatherCardUiMapper(@NonNull Mapper<DayPartModel, DayPartUiModel> dayPartUiMapper,
                               @NonNull Mapper<WeatherCardLocalizationModel, WeatherCardLocalizationUiModel> localizationUiMapper) {
        this.dayPartUiMapper = dayPartUiMapper;
        this.localizationUiMapper = localizationUiMapper;
    }

    @Override
    @NonNull
    public WeatherCardUiModel map(@NonNull WeatherCardModel weatherCardModel) {
        // May be null or hold fewer than four parts; getByIndex then supplies null for the missing
        // positions.
        List<DayPartModel> dayParts = weatherCardModel.getDayParts();

        // The day-part mapper must accept null here. DayPartUiMapper does, returning null, so any
        // period in the card's UI model can be null.
        DayPartUiModel currentPeriodUi =
                dayPartUiMapper.map(getByIndex(dayParts, INDEX_PERIOD_CURRENT));

        DayPartUiModel firstPeriodUi =
                dayPartUiMapper.map(getByIndex(dayParts, INDEX_PERIOD_NEXT_FIRST));

        DayPartUiModel secondPeriodUi =
                dayPartUiMapper.map(getByIndex(dayParts, INDEX_PERIOD_NEXT_SECOND));

        DayPartUiModel thirdPeriodUi =
                dayPartUiMapper.map(getByIndex(dayParts, INDEX_PERIOD_NEXT_THIRD));

        // The saved date is given to the builder's constructor rather than set through a builder
        // method.
        return new WeatherCardUiModel.Builder(weatherCardModel.getSavedDate())
                .resortName(weatherCardModel.getResortName())
                .minutesPassedToDisableCard(weatherCardModel.getMinutesPassedToDisableCard())
                .minutesPassedToShowRefreshButton(weatherCardModel.getMinutesPassedToShowRefreshButton())
                .weatherCardLocalizationUiModel(localizationUiMapper.map(weatherCardModel.getWeatherCardLocalizationModel()))
                .currentPeriodUiModel(currentPeriodUi)
                .firstPeriodUiModel(firstPeriodUi)
                .secondPeriodUiModel(secondPeriodUi)
                .thirdPeriodUiModel(thirdPeriodUi)
                .build();
    }

    /**
     * Returns null for a null list or for an index at or past the end. For example, a list of two
     * parts gives entries for indexes 0 and 1 and null for 2 and 3. Negative indexes are not
     * checked; every index used here is between 0 and 3.
     */
    @Nullable
    private DayPartModel getByIndex(@Nullable List<DayPartModel> list, int index) {
        return (list != null && index < list.size()) ? list.get(index) : null;
    }
}
