/*
 * Represents one day in the forecast list: a title plus optional DayPartUiModel entries for
 * morning, afternoon, evening and night. Values are set on the nested Builder in any order and
 * copied in by build(). The getters return them unchanged, so any part that is never set stays
 * null.
 */
package se.ixtalin.capp.models.ui.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WeatherUiModel {

    @Nullable
    private final String dayTitle;
    @Nullable
    private final DayPartUiModel morning;
    @Nullable
    private final DayPartUiModel afternoon;
    @Nullable
    private final DayPartUiModel evening;
    @Nullable
    private final DayPartUiModel night;

    public WeatherUiModel(@NonNull Builder builder) {
        this.dayTitle = builder.dayTitle;
        this.morning = builder.morning;
        this.afternoon = builder.afternoon;
        this.evening = builder.evening;
        this.night = builder.night;
    }

    @Nullable
    public String getDayTitle() {
        return dayTitle;
    }

    @Nullable
    public DayPartUiModel getMorning() {
        return morning;
    }

    @Nullable
    public DayPartUiModel getAfternoon() {
        return afternoon;
    }

    @Nullable
    public DayPartUiModel getEvening() {
        return evening;
    }

    @Nullable
    public DayPartUiModel getNight() {
        return night;
    }

    /**
     * No constructor argument is required. An empty new Builder().build() yields a model whose
     * title and four parts are all null, so code reading each getter must handle null.
     */
    public static class Builder {
        private String dayTitle;
        private DayPartUiModel morning;
        private DayPartUiModel afternoon;
        private DayPartUiModel evening;
        private DayPartUiModel night;

        public Builder dayTitle(String dayTitle) {
            this.dayTitle = dayTitle;
            return this;
        }

        public Builder morning(DayPartUiModel morning) {
            this.morning = morning;
            return this;
        }

        public Builder afternoon(DayPartUiModel afternoon) {
            this.afternoon = afternoon;
            return this;
        }

        public Builder evening(DayPartUiModel evening) {
            this.evening = evening;
            return this;
        }

        public Builder night(DayPartUiModel night) {
            this.night = night;
            return this;
        }

        /**
         * Returns a new model on each call, taken from the builder's current state, so later
         * setter calls do not affect models already returned.
         */
        public WeatherUiModel build() {
            return new WeatherUiModel(this);
        }
    }
}
