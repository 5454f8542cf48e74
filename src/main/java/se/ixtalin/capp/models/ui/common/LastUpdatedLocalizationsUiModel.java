/*
 * Carries the localized text pieces for describing how long ago something was updated. There is a
 * "just now" text, singular and plural forms for minutes and hours, and a date text. All six are
 * nullable and are set once from a Builder that passes itself to the constructor. The model only
 * stores these texts and applies no formatting or fallback, so callers choose the form and handle
 * missing texts.
 */
package se.ixtalin.capp.models.ui.common;

import androidx.annotation.Nullable;

public class LastUpdatedLocalizationsUiModel {
    /**
     * Every getter here may return null, because any Builder setter that was never called leaves
     * its field null. Callers must handle each text being missing on its own.
     */
    @Nullable
    private final String justNowString;
    @Nullable
    private final String minuteSingularString;
    @Nullable
    private final String minutePluralString;
    @Nullable
    private final String hourSingularString;
    @Nullable
    private final String hourPluralString;
    @Nullable
    private final String dateString;

    /**
     * Public, so it can be called directly with a builder as well as through build(). It reads the
     * builder's fields once, so later builder changes do not reach this instance.
     */
    public LastUpdatedLocalizationsUiModel(Builder builder) {
        this.justNowString = builder.justNowString;
        this.minuteSingularString = builder.minuteSingularString;
        this.minutePluralString = builder.minutePluralString;
        this.hourSingularString = builder.hourSingularString;
        this.hourPluralString = builder.hourPluralString;
        this.dateString = builder.dateString;
    }

    @Nullable
    public String getJustNowString() {
        return justNowString;
    }

    @Nullable
    public String getMinuteSingularString() {
        return minuteSingularString;
    }

    @Nullable
    public String getMinutePluralString() {
        return minutePluralString;
    }

    @Nullable
    public String getHourSingularString() {
        return hourSingularString;
    }

    @Nullable
    public String getHourPluralString() {
        return hourPluralString;
    }

    @Nullable
    public String getDateString() {
        return dateString;
    }

    /**
     * The fields start null and the setters accept null, so nothing guarantees any text is
     * present. Each setter returns this for chaining.
     */
    public static class Builder {

        private String justNowString;
        private String minuteSingularString;
        private String minutePluralString;
        private String hourSingularString;
        private String hourPluralString;
        private String dateString;

        public Builder justNowString(String justNowString) {
            this.justNowString = justNowString;
            return this;
        }

        public Builder minuteSingularString(String minuteSingularString) {
            this.minuteSingularString = minuteSingularString;
            return this;
        }

        public Builder minutePluralString(String minutePluralString) {
            this.minutePluralString = minutePluralString;
            return this;
        }

        public Builder hourSingularString(String hourSingularString) {
            this.hourSingularString = hourSingularString;
            return this;
        }

        public Builder hourPluralString(String hourPluralString) {
            this.hourPluralString = hourPluralString;
            return this;
        }

        public Builder dateString(String dateString) {
            this.dateString = dateString;
            return this;
        }

        public LastUpdatedLocalizationsUiModel build() {
            // Each call yields a new model, so one builder can be adjusted and built again without
            // altering earlier results.
            return new LastUpdatedLocalizationsUiModel(this);
        }
    }
}
