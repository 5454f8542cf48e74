/*
 * Immutable passenger record (first and last name, main-passenger flag, list of extras and an
 * optional number) built through the nested Builder. Builder setters can be chained in any order,
 * and build() copies their current values into a new instance.
 */
package se.ixtalin.capp.models.business.booking;

import java.util.List;

public class PassengerModel {

    private final String firstName;
    private final String lastName;
    private final boolean mainPassenger;
    private final List<String> extras;
    /**
     * Boxed Integer, so it is null when Builder.number() is never called; unboxing that null into
     * an int throws NullPointerException.
     */
    private final Integer number;

    private PassengerModel(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
        mainPassenger = builder.mainPassenger;
        extras = builder.extras;
        number = builder.number;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isMainPassenger() {
        return mainPassenger;
    }

    /**
     * Joins the names with one space; Java string concatenation turns null into "null", so
     * firstName "A" and lastName null give "A null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    /**
     * Returns the same list reference that was passed to the builder, so changes to that list show
     * up here.
     */
    public List<String> getExtras() {
        return extras;
    }

    public Integer getNumber() {
        return number;
    }

    public static final class Builder {
        private String firstName;
        private String lastName;
        /**
         * Defaults to false when mainPassenger() is never called.
         */
        private boolean mainPassenger;
        private List<String> extras;
        private Integer number;

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder mainPassenger(boolean mainPassenger) {
            this.mainPassenger = mainPassenger;
            return this;
        }

        public Builder extras(List<String> extras) {
            this.extras = extras;
            return this;
        }

        public Builder number(Integer number) {
            this.number = number;
            return this;
        }

        public PassengerModel build() {
            return new PassengerModel(this);
        }
    }
}
