/*
 * Describes one weather card: a resort name, the date its data was saved, its localized texts, a
 * current DayPartUiModel plus three numbered periods, and two minute thresholds. The saved date is
 * required by the Builder constructor; everything else is set through optional chained setters,
 * and build() copies all values into the model. The model does no time arithmetic itself. It only
 * carries the thresholds alongside savedDate for whatever code reads them.
 */
package se.ixtalin.capp.models.ui.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

public class WeatherCardUiModel {

    @Nullable
    private final String resortName;
    /**
     * Always supplied, since the Builder constructor takes it. The getter returns this same Date
     * object, and Date is mutable, so changing the returned object changes the model's value too.
     */
    @NonNull
    private final Date savedDate;
    @Nullable
    private final WeatherCardLocalizationUiModel weatherCardLocalizationUiModel;
    @Nullable
    private final DayPartUiModel currentPeriodUiModel;
    @Nullable
    private final DayPartUiModel firstPeriodUiModel;
    @Nullable
    private final DayPartUiModel secondPeriodUiModel;
    @Nullable
    private final DayPartUiModel thirdPeriodUiModel;

    /**
     * Minute counts are stored exactly as given, with no range check, so negative values are kept
     * as they are.
     */
    private final int minutesPassedToDisableCard;
    private final int minutesPassedToShowRefreshButton;

    /**
     * A null builder makes the first field read throw a NullPointerException.
     */
    public WeatherCardUiModel(Builder builder) {
        this.resortName = builder.resortName;
        this.savedDate = builder.savedDate;
        this.weatherCardLocalizationUiModel = builder.weatherCardLocalizationUiModel;
        this.currentPeriodUiModel = builder.currentPeriodUiModel;
        this.firstPeriodUiModel = builder.firstPeriodUiModel;
        this.secondPeriodUiModel = builder.secondPeriodUiModel;
        this.thirdPeriodUiModel = builder.thirdPeriodUiModel;
        this.minutesPassedToDisableCard = builder.minutesPassedToDisableCard;
        this.minutesPassedToShowRefreshButton = builder.minutesPassedToShowRefreshButton;
    }

    @Nullable
    public String getResortName() {
        return resortName;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    @Nullable
    public WeatherCardLocalizationUiModel getWeatherCardLocalizationUiModel() {
        return weatherCardLocalizationUiModel;
    }

    @Nullable
    public DayPartUiModel getCurrentPeriodUiModel() {
        return currentPeriodUiModel;
    }

    @Nullable
    public DayPartUiModel getFirstPeriodUiModel() {
        return firstPeriodUiModel;
    }

    @Nullable
    public DayPartUiModel getSecondPeriodUiModel() {
        return secondPeriodUiModel;
    }

    @Nullable
    public DayPartUiModel getThirdPeriodUiModel() {
        return thirdPeriodUiModel;
    }

    public int getMinutesPassedToDisableCard() {
        return minutesPassedToDisableCard;
    }

    public int getMinutesPassedToShowRefreshButton() {
        return minutesPassedToShowRefreshButton;
    }

    /**
     * Setters overwrite earlier values and return this for chaining, so they can be called in any
     * order. Periods and localization left unset reach the model as null.
     */
    public static class Builder {
        private String resortName;
        private Date savedDate;
        private WeatherCardLocalizationUiModel weatherCardLocalizationUiModel;
        private DayPartUiModel currentPeriodUiModel;
        private DayPartUiModel firstPeriodUiModel;
        private DayPartUiModel secondPeriodUiModel;
        private DayPartUiModel thirdPeriodUiModel;

        /**
         * These keep the int default of 0 unless their setters are called, so a card built without
         * them carries thresholds of 0 minutes.
         */
        private int minutesPassedToDisableCard;
        private int minutesPassedToShowRefreshButton;

        public Builder(@NonNull Date savedDate) {
            this.savedDate = savedDate;
        }

        public Builder resortName(String resortName) {
            this.resortName = resortName;
            return this;
        }

        public Builder minutesPassedToDisableCard(int minutesPassedToDisableCard) {
            this.minutesPassedToDisableCard = minutesPassedToDisableCard;
            return this;
        }

        public Builder minutesPassedToShowRefreshButton(int minutesPassedToShowRefreshButton) {
            this.minutesPassedToShowRefreshButton = minutesPassedToShowRefreshButton;
            return this;
        }

        public Builder weatherCardLocalizationUiModel(WeatherCardLocalizationUiModel weatherCardLocalizationUiModel) {
            this.weatherCardLocalizationUiModel = weatherCardLocalizationUiModel;
            return this;
        }

        public Builder currentPeriodUiModel(DayPartUiModel currentPeriodUiModel) {
            this.currentPeriodUiModel = currentPeriodUiModel;
            return this;
        }

        public Builder firstPeriodUiModel(DayPartUiModel firstPeriodUiModel) {
            this.firstPeriodUiModel = firstPeriodUiModel;
            return this;
        }

        public Builder secondPeriodUiModel(DayPartUiModel secondPeriodUiModel) {
            this.secondPeriodUiModel = secondPeriodUiModel;
            return this;
        }

        public Builder thirdPeriodUiModel(DayPartUiModel thirdPeriodUiModel) {
            this.thirdPeriodUiModel = thirdPeriodUiModel;
            return this;
        }

        /**
         * Builds a new card from the builder's current values on every call. savedDate is the same
         * Date reference that was given to the Builder constructor.
         */
        public WeatherCardUiModel build() {
            return new WeatherCardUiModel(this);
        }
    }
}
