/*
 * Models one dated run of an excursion: start and end times, extra info, an allotment type, a
 * sequence number and the passengers with their booking state. It is built once through the nested
 * Builder. From the passenger list it answers two questions: which passengers have booked, and
 * whether any has. Both scan the list in order and read only each passenger's hasBooked flag.
 */
package se.ixtalin.capp.models.business.booking.excursions;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.util.Util;

public class ExcursionPeriod {
    private final Date startDateTime;
    private final Date endDateTime;
    private final String additionalInfo;
    private final String allotmentType;
    /**
     * Left 0 when the builder setter is never called.
     */
    private final int sequenceNumber;
    private final List<ExcursionPassenger> excursionPassengers;

    private ExcursionPeriod(Builder builder) {
        startDateTime = builder.startDateTime;
        endDateTime = builder.endDateTime;
        additionalInfo = builder.additionalInfo;
        allotmentType = builder.allotmentType;
        sequenceNumber = builder.sequenceNumber;
        excursionPassengers = builder.excursionPassengers;
    }

    /**
     * Matched exactly against the date given to ExcursionModel.getPeriod, so a period with a null
     * start can never be found there.
     */
    public Date getStartDateTime() {
        return startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getAllotmentType() {
        return allotmentType;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public List<ExcursionPassenger> getExcursionPassengers() {
        return excursionPassengers;
    }

    /**
     * @return all passengers that has booked this excursion already
     */
    @NonNull
    public List<ExcursionPassenger> getBookedPassengers() {
        // Builds a new list on each call, so callers can change it without touching this period's
        // passenger list. The list keeps the original order and is empty, never null, when nobody
        // has booked.
        final List<ExcursionPassenger> bookedExcursionPassengers = new ArrayList<>();

        // Passengers [A booked, B not, C booked] give [A, C].
        for (ExcursionPassenger excursionPassenger : Util.nullSafe(excursionPassengers)) {
            if (excursionPassenger.hasBooked()) {
                bookedExcursionPassengers.add(excursionPassenger);
            }
        }

        return bookedExcursionPassengers;
    }

    /**
     * Returns {@code true} if this excursion period has any passengers that has already booked this excursion period.
     */
    public boolean hasBookedPassengers() {
        // Same test as getBookedPassengers, but it returns on the first booked passenger and
        // builds no list. Its result matches getBookedPassengers() being non-empty.
        for (ExcursionPassenger excursionPassenger : Util.nullSafe(excursionPassengers)) {
            if (excursionPassenger.hasBooked()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Mutable collector; each setter overwrites its field and returns this builder for chaining.
     * Fields never set stay null, or 0 for sequenceNumber.
     */
    public static final class Builder {
        private Date startDateTime;
        private Date endDateTime;
        private String additionalInfo;
        private String allotmentType;
        private int sequenceNumber;
        private List<ExcursionPassenger> excursionPassengers;

        public Builder startDateTime(Date startDateTime) {
            this.startDateTime = startDateTime;

            return this;
        }

        public Builder endDateTime(Date endDateTime) {
            this.endDateTime = endDateTime;

            return this;
        }

        public Builder additionalInfo(String additionalInfo) {
            this.additionalInfo = additionalInfo;

            return this;
        }

        public Builder allotmentType(String allotmentType) {
            this.allotmentType = allotmentType;

            return this;
        }

        public Builder sequenceNumber(int sequenceNumber) {
            this.sequenceNumber = sequenceNumber;

            return this;
        }

        public Builder excursionPassengers(List<ExcursionPassenger> excursionPassengers) {
            this.excursionPassengers = excursionPassengers;

            return this;
        }

        /**
         * Each call creates a separate period from the builder's current values, so one builder
         * can yield several periods.
         */
        public ExcursionPeriod build() {
            return new ExcursionPeriod(this);
        }
    }
}
