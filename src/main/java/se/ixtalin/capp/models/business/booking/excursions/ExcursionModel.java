/*
 * Describes one bookable excursion with its title, texts, facts, image reference, type code,
 * book-before date and the dated periods it runs in. It is built through the nested Builder and
 * adds two lookups over the periods. getPeriod finds the period starting at a given moment.
 * hasBookedPassengers asks each period in turn whether any of its passengers has booked,
 * delegating that test to ExcursionPeriod.
 */
package se.ixtalin.capp.models.business.booking.excursions;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

import se.ixtalin.capp.models.business.booking.Fact;
import se.ixtalin.capp.util.Util;

public class ExcursionModel {
    private final String title;
    private final List<String> descriptions;
    private final List<Fact> facts;
    private final String typeCode;
    private final Date bookBefore;
    private final List<ExcursionPeriod> periods;
    private final String imageHref;

    /**
     * Private, so instances come only from Builder.build; each field is read from the builder
     * once.
     */
    private ExcursionModel(Builder builder) {
        title = builder.title;
        descriptions = builder.descriptions;
        facts = builder.facts;
        typeCode = builder.typeCode;
        bookBefore = builder.bookBefore;
        periods = builder.periods;
        imageHref = builder.imageHref;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    public List<Fact> getFacts() {
        return facts;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public Date getBookBefore() {
        return bookBefore;
    }

    public List<ExcursionPeriod> getPeriods() {
        return periods;
    }

    public String getImageHref() {
        return imageHref;
    }

    /**
     * Returns the period that matches the provided startDate
     *
     * @param startDate the date to match this excursion periods with
     * @return period matching startDate, alternative null if not found
     */

    @Nullable
    public ExcursionPeriod getPeriod(final Date startDate) {
        // A null startDate skips the scan and returns null, the same result as finding no match.
        if (startDate != null) {
            for (ExcursionPeriod period : Util.nullSafe(periods)) {
                // Date.equals compares exact millisecond values, so a period starting at
                // 10:00:00.000 does not match a startDate of 10:00:00.500. Periods with a null
                // start are skipped rather than compared. If two periods share the start, the
                // first in list order is returned.
                if (period.getStartDateTime() != null && period.getStartDateTime().equals(startDate)) {
                    return period;
                }
            }
        }

        return null;
    }

    /**
     * Returns {@code true} if this excursion has any passengers that has already booked this excursion.
     * That does mean in one of more periods.
     */
    public boolean hasBookedPassengers() {
        // Stops at the first period that reports a booked passenger. For periods [none booked, one
        // booked, none booked] it returns true after checking two. It returns false when no period
        // reports one, including when the list scanned is empty.
        for (ExcursionPeriod period : Util.nullSafe(periods)) {
            if (period.hasBookedPassengers()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Mutable collector whose setters overwrite earlier values and return this builder for
     * chaining; anything left unset is null in the built model.
     */
    public static final class Builder {
        private String title;
        private List<String> descriptions;
        private List<Fact> facts;
        private String typeCode;
        private Date bookBefore;
        private List<ExcursionPeriod> periods;
        private String imageHref;

        public Builder title(String title) {
            this.title = title;

            return this;
        }

        public Builder descriptions(List<String> descriptions) {
            this.descriptions = descriptions;

            return this;
        }

        public Builder facts(List<Fact> facts) {
            this.facts = facts;

            return this;
        }

        public Builder typeCode(String typeCode) {
            this.typeCode = typeCode;

            return this;
        }

        public Builder bookBefore(Date bookBefore) {
            this.bookBefore = bookBefore;

            return this;
        }

        public Builder periods(List<ExcursionPeriod> periods) {
            this.periods = periods;

            return this;
        }

        public Builder imageHref(String imageHref) {
            this.imageHref = imageHref;

            return this;
        }

        public ExcursionModel build() {
            return new ExcursionModel(this);
        }
    }
}
