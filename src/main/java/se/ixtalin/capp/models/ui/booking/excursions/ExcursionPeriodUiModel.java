/*
 * Represents one time slot of an excursion, with start and end times, extra info text, an
 * allotment type, a sequence number and the passengers for that slot. The Builder collects the
 * values and build() copies the references into final fields. The passenger list and Date objects
 * are stored as given, not copied.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExcursionPeriodUiModel {

    private final Date startDateTime;
    private final Date endDateTime;
    private final String additionalInfo;
    private final String allotmentType;
    private final int sequenceNumber;
    private final List<ExcursionPassengerUiModel> excursionPassengers;

    /**
     * Date is mutable and is stored by reference, so changing a Date after build() also changes
     * what getStartDateTime() and getEndDateTime() return.
     */
    private ExcursionPeriodUiModel(Builder builder) {
        startDateTime = builder.startDateTime;
        endDateTime = builder.endDateTime;
        additionalInfo = builder.additionalInfo;
        allotmentType = builder.allotmentType;
        sequenceNumber = builder.sequenceNumber;
        excursionPassengers = builder.excursionPassengers;
    }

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

    public List<ExcursionPassengerUiModel> getExcursionPassengers() {
        return excursionPassengers;
    }

    public static final class Builder {
        private Date startDateTime;
        private Date endDateTime;
        private String additionalInfo;
        private String allotmentType;
        /**
         * Defaults to 0 when not set, so every period built without a sequence number shares the
         * value 0.
         */
        private int sequenceNumber;
        /**
         * Defaults to an empty list, so a period built without passengers returns an empty list,
         * not null. Passing null to excursionPassengers() replaces that default with null.
         */
        private List<ExcursionPassengerUiModel> excursionPassengers = new ArrayList<>();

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

        public Builder excursionPassengers(List<ExcursionPassengerUiModel> excursionPassengers) {
            this.excursionPassengers = excursionPassengers;
            return this;
        }

        public ExcursionPeriodUiModel build() {
            return new ExcursionPeriodUiModel(this);
        }
    }

}
