/*
 * Carries six optional strings whose names cover just-now, singular and plural minute and hour
 * texts, and a date text. Values are collected on the mutable Builder through chained setters, and
 * build() passes the Builder to the constructor, which copies them into final fields. The model
 * itself is read-only after creation. Any string never set on the Builder stays null, which is why
 * every getter is marked @Nullable.
 */
package se.ixtalin.capp.models.business.common;

import androidx.annotation.Nullable;

public class LastUpdatedLocalizationsModel {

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
     * Copies each Builder field at call time, so later changes to the same Builder do not reach
     * this instance and one Builder can produce several models.
     */
    public LastUpdatedLocalizationsModel(Builder builder) {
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
     * Setters return the Builder itself so calls can be chained, and they may be called in any
     * order or repeatedly, with the last value winning. build() also works with no setters called,
     * giving a model whose getters all return null.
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
        public LastUpdatedLocalizationsModel build() {
            return new LastUpdatedLocalizationsModel(this);
        }


    }
}
