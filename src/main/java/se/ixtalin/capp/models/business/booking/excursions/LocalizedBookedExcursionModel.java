/*
 * Carries the localized texts for a booked excursion together with its excursion data, a start
 * time, a last unpaid date and an upcoming-trip flag. These are filled through a chained Builder
 * whose build() passes itself to the private constructor, and no value is validated.
 */
package se.ixtalin.capp.models.business.booking.excursions;

import java.util.Date;

public class LocalizedBookedExcursionModel {
    private final BookedExcursionLocalizations localizations;
    private final ExcursionModel excursionModel;
    private final Date startDateTime;
    private final Date lastUnpaidDate;
    private final boolean isUpcomingTrip;

    private LocalizedBookedExcursionModel(Builder builder) {
        localizations = builder.localizations;
        excursionModel = builder.excursionModel;
        startDateTime = builder.startDateTime;
        lastUnpaidDate = builder.lastUnpaidDate;
        isUpcomingTrip = builder.isUpcomingTrip;
    }

    public BookedExcursionLocalizations getLocalizations() {
        return localizations;
    }

    public ExcursionModel getExcursionModel() {
        return excursionModel;
    }

    /**
     * Returns the Date object handed to the Builder rather than a copy. Since java.util.Date is
     * mutable, calling setTime on that object changes the value this model reports, and the same
     * holds for getLastUnpaidDate().
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    public Date getLastUnpaidDate() {
        return lastUnpaidDate;
    }

    public boolean isUpcomingTrip() {
        return isUpcomingTrip;
    }

    public static final class Builder {
        private BookedExcursionLocalizations localizations;
        private ExcursionModel excursionModel;
        private Date startDateTime;
        private Date lastUnpaidDate;
        /**
         * Defaults to false, so a model built without calling upcomingTrip() reports
         * isUpcomingTrip() as false.
         */
        private boolean isUpcomingTrip;

        public Builder localizations(BookedExcursionLocalizations localizations) {
            this.localizations = localizations;
            return this;
        }

        public Builder excursionModel(ExcursionModel excursionModel) {
            this.excursionModel = excursionModel;
            return this;
        }

        public Builder startDateTime(Date startDateTime) {
            this.startDateTime = startDateTime;
            return this;
        }

        public Builder lastUnpaidDate(Date lastUnpaidDate) {
            this.lastUnpaidDate = lastUnpaidDate;
            return this;
        }

        public Builder upcomingTrip(boolean upcomingTrip) {
            isUpcomingTrip = upcomingTrip;
            return this;
        }

        public LocalizedBookedExcursionModel build() {
            return new LocalizedBookedExcursionModel(this);
        }
    }
}
