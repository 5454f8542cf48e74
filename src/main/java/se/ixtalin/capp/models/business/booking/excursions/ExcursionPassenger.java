package se.ixtalin.capp.models.business.booking.excursions;

import androidx.annotation.NonNull;

/**
 * One passenger listed under an excursion period, built through Builder. Unset values default to a
 * null name, price 0, hasBooked false, passengerNumber 0 and no CannotBookInfo.
 */
public class ExcursionPassenger {
    private final String name;
    private final int price;
    private final boolean hasBooked;
    private final int passengerNumber;
    private final CannotBookInfo cannotBookInfo;

    private ExcursionPassenger(Builder builder) {
        name = builder.name;
        price = builder.price;
        hasBooked = builder.hasBooked;
        passengerNumber = builder.passengerNumber;
        cannotBookInfo = builder.cannotBookInfo;
    }

    /**
     * The name of the passenger
     */
    public String getName() {
        return name;
    }

    /**
     * The price of the excursion for this passenger
     */
    public int getPrice() {
        return price;
    }

    /**
     * {@code true} if this passenger already has booked this excursion
     */
    public boolean hasBooked() {
        return hasBooked;
    }

    public int getPassengerNumber() {
        return passengerNumber;
    }

    /**
     * Information with regards as to why this passenger cannot book this excursion
     *
     * @return {@code CannotBookInfo} with description of why/message if applicable or {@code null} if this isn't applicable
     */
    public CannotBookInfo getCannotBookInfo() {
        return cannotBookInfo;
    }

    public static final class Builder {
        private String name;
        private int price;
        private boolean hasBooked;
        private int passengerNumber;
        private CannotBookInfo cannotBookInfo;

        public Builder name(String name) {
            this.name = name;

            return this;
        }

        public Builder price(int price) {
            this.price = price;

            return this;
        }

        public Builder hasBooked(boolean hasBooked) {
            this.hasBooked = hasBooked;

            return this;
        }

        public Builder passengerNumber(int passengerNumber) {
            this.passengerNumber = passengerNumber;

            return this;
        }

        public Builder cannotBookInfo(CannotBookInfo cannotBookInfo) {
            this.cannotBookInfo = cannotBookInfo;

            return this;
        }

        public ExcursionPassenger build() {
            return new ExcursionPassenger(this);
        }
    }

    public static class CannotBookInfo {
        private final CannotBookReasonType reasonType;
        private final String reasonMessage;

        public CannotBookInfo(@NonNull final CannotBookReasonType reasonType, final String reasonMessage) {
            this.reasonType = reasonType;
            this.reasonMessage = reasonMessage;
        }

        /**
         * @return the {@link CannotBookReasonType}
         * @see CannotBookReasonType
         */
        @NonNull
        public CannotBookReasonType getReasonType() {
            return reasonType;
        }

        /**
         * @return message/description with regards to why this passenger cannot book this excursion.
         */
        public String getReasonMessage() {
            return reasonMessage;
        }

        /**
         * ALREADY_BOOKED exists alongside the passenger's hasBooked flag. Nothing in this class
         * keeps the two consistent, so read each one on its own terms.
         */
        public enum CannotBookReasonType {
            ALREADY_BOOKED, // The user has already booked this excursion
            UNAVAILABLE, // The excursion is not available
            CALL_CENTER, // The excursion can only be booked via the call center
        }
    }
}
