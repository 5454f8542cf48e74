/*
 * Holds one contact entry, filled only through the nested Builder. Chained setters collect the
 * values, and build copies them into a new ContactModel through the private constructor. The model
 * has no setters, so its values cannot change after build.
 */
package se.ixtalin.capp.models.business.booking.contactinfo;

/**
 * One contact entry of a place: its type, the number or address, opening hours and a description.
 */
public class ContactModel {

    private Type type;

    private String value;

    private String hours;

    private String description;

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getHours() {
        return hours;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Copies the builder's values at this moment, so later builder calls do not reach a model
     * already built.
     */
    private ContactModel(Builder builder) {
        type = builder.type;
        value = builder.value;
        hours = builder.hours;
        description = builder.description;
    }


    /**
     * Any field never set stays null. Each setter overwrites the previous value, so the last call
     * wins. Each build call returns a new, separate model.
     */
    public static final class Builder {
        private Type type;
        private String value;
        private String hours;
        private String description;


        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder hours(String hours) {
            this.hours = hours;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public ContactModel build() {
            return new ContactModel(this);
        }
    }
}
