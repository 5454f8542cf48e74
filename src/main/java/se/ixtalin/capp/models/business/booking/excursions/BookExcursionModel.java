/*
 * Gathers the inputs for booking one excursion: a posting URL, reservation and excursion type
 * codes, start and end dates, an allotment type, a sequence number and the passenger numbers to
 * book. Values are set through the nested Builder and fixed by build. The model has no logic
 * beyond its getters. The passenger-number array is the one value the getters hand out as a copy
 * rather than as the stored reference.
 */
package se.ixtalin.capp.models.business.booking.excursions;

import java.util.Arrays;
import java.util.Date;

public class BookExcursionModel {
    private final String postExcursionUrl;
    private final String reservationCode;
    private final String excursionTypeCode;
    private final Date currentStartDate;
    private final Date currentEndDate;
    private final String allotmentType;
    /**
     * Stays 0 when the builder's setter is never called, since that is the default for an unset
     * int field.
     */
    private final int sequenceNumber;
    private final int[] bookPassengerNumbers;

    /**
     * Reads each builder field once, so setter calls made on the builder after build do not reach
     * this instance.
     */
    private BookExcursionModel(Builder builder) {
        postExcursionUrl = builder.postExcursionUrl;
        reservationCode = builder.reservationCode;
        excursionTypeCode = builder.excursionTypeCode;
        currentStartDate = builder.currentStartDate;
        currentEndDate = builder.currentEndDate;
        allotmentType = builder.allotmentType;
        sequenceNumber = builder.sequenceNumber;
        bookPassengerNumbers = builder.bookPassengerNumbers;
    }

    public String getPostExcursionUrl() {
        return postExcursionUrl;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public String getExcursionTypeCode() {
        return excursionTypeCode;
    }

    public Date getCurrentStartDate() {
        return currentStartDate;
    }

    public Date getCurrentEndDate() {
        return currentEndDate;
    }

    public String getAllotmentType() {
        return allotmentType;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Returns a fresh full-length copy on every call, so a caller that sets index 0 of the
     * returned {3, 5} to 9 leaves the model's own array at {3, 5}. The array must have been set:
     * if the builder never received one, reading its length throws NullPointerException. An empty
     * array yields empty copies.
     */
    public int[] getBookPassengerNumbers() {
        return Arrays.copyOf(bookPassengerNumbers, bookPassengerNumbers.length);
    }

    public static final class Builder {
        private String postExcursionUrl;
        private String reservationCode;
        private String excursionTypeCode;
        private Date currentStartDate;
        private Date currentEndDate;
        private String allotmentType;
        private int sequenceNumber;
        private int[] bookPassengerNumbers;

        public Builder postExcursionUrl(String postExcursionUrl) {
            this.postExcursionUrl = postExcursionUrl;

            return this;
        }

        public Builder reservationCode(String reservationCode) {
            this.reservationCode = reservationCode;

            return this;
        }

        public Builder excursionTypeCode(String excursionTypeCode) {
            this.excursionTypeCode = excursionTypeCode;

            return this;
        }

        public Builder currentStartDate(Date currentStartDate) {
            this.currentStartDate = currentStartDate;

            return this;
        }

        public Builder currentEndDate(Date currentEndDate) {
            this.currentEndDate = currentEndDate;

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

        /**
         * No check is made here for null, duplicate or empty input; the numbers are kept in the
         * order given.
         */
        public Builder bookPassengerNumbers(int[] bookPassengerNumbers) {
            this.bookPassengerNumbers = bookPassengerNumbers;

            return this;
        }

        public BookExcursionModel build() {
            return new BookExcursionModel(this);
        }
    }
}
