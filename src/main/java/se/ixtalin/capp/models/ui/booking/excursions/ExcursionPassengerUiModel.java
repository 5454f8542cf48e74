/*
 * Describes one passenger's row for an excursion: name, integer price, whether that passenger has
 * booked, a passenger number and, optionally, why booking is not possible. Values are gathered in
 * the Builder and fixed at build(). The nested CannotBookInfo pairs a reason kind from a
 * three-value enum with a free-text message.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import androidx.annotation.NonNull;

public class ExcursionPassengerUiModel {

    private final String name;
    private final int price;
    private final boolean hasBooked;
    private final int passengerNumber;
    private final CannotBookInfo cannotBookInfo;

    private ExcursionPassengerUiModel(Builder builder) {
        name = builder.name;
        price = builder.price;
        hasBooked = builder.hasBooked;
        passengerNumber = builder.passengerNumber;
        cannotBookInfo = builder.cannotBookInfo;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public boolean hasBooked() {
        return hasBooked;
    }

    public int getPassengerNumber() {
        return passengerNumber;
    }

    public CannotBookInfo getCannotBookInfo() {
        return cannotBookInfo;
    }

    public static class CannotBookInfo {

        private final CannotBookReasonType reasonType;
        private final String reasonMessage;

        public enum CannotBookReasonType {
            ALREADY_BOOKED,
            UNAVAILABLE,
            CALL_CENTER
        }

        public CannotBookInfo(@NonNull CannotBookReasonType reasonType, String reasonMessage) {
            this.reasonType = reasonType;
            this.reasonMessage = reasonMessage;
        }

        @NonNull
        public CannotBookReasonType getReasonType() {
            return reasonType;
        }

        public String getReasonMessage() {
            return reasonMessage;
        }

    }

    /**
     * Fields left unset keep Java defaults: price and passengerNumber are 0, hasBooked is false,
     * and name and cannotBookInfo are null. A passenger built without cannotBookInfo therefore
     * returns null from getCannotBookInfo().
     */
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

        public ExcursionPassengerUiModel build() {
            return new ExcursionPassengerUiModel(this);
        }

    }

}
