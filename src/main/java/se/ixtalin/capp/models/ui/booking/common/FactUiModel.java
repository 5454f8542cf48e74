/*
 * Immutable fact with a title, a boolean value, a type and a description. Callers build it with
 * the Builder, while the Parceler reader uses the protected four-argument constructor instead.
 */
package se.ixtalin.capp.models.ui.booking.common;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class FactUiModel {

    private final String title;
    private final boolean value;
    private final String type;
    private final String description;

    /**
     * Copies the Builder's current values. A Builder whose value was never set yields false, the
     * default for a boolean field.
     */
    private FactUiModel(Builder builder) {
        this.title = builder.title;
        this.value = builder.value;
        this.type = builder.type;
        this.description = builder.description;
    }

    /**
     * The argument order must stay title, value, type, description, because the parcel reader
     * passes the fields in that order.
     */
    @ParcelConstructor
    protected FactUiModel(String title, boolean value, String type, String description) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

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

        public Builder title(final String title) {
            this.title = title;
            return this;
        }

        public Builder value(final boolean value) {
            this.value = value;
            return this;
        }

        public Builder type(final String type) {
            this.type = type;
            return this;
        }

        public Builder description(final String description) {
            this.description = description;
            return this;
        }

        public FactUiModel build() {
            return new FactUiModel(this);
        }
    }
}
