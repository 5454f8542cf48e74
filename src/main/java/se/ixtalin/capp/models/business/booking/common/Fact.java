/*
 * Holds the same four values as the Fact in the booking package, but fills them through a Builder
 * and exposes the boolean through isValue(). The builder's setters chain in any order, and every
 * value is fixed once the Fact is constructed.
 */
package se.ixtalin.capp.models.business.booking.common;

public class Fact {

    private final String title;
    private final boolean value;
    private final String type;
    private final String description;

    /**
     * Public, so a Fact can be created directly from a Builder as well as through build(); either
     * way it copies the builder's values at that moment.
     */
    public Fact(Builder builder) {
        title = builder.title;
        value = builder.value;
        type = builder.type;
        description = builder.description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns false when Builder.value() was never called, since the builder's boolean defaults to
     * false.
     */
    public boolean isValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public static class Builder {
        private String title;
        private boolean value;
        private String type;
        private String description;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder value(boolean value) {
            this.value = value;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Each call returns a new Fact, so one builder can produce several facts that differ only
         * in the values changed between calls.
         */
        public Fact build() {
            return new Fact(this);
        }
    }
}
