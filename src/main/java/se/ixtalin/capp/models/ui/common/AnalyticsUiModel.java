/*
 * Immutable analytics event with an action, a category and a label. It is built either through the
 * nested Builder or, when read from a Parcel, through the @ParcelConstructor constructor. The
 * private Builder constructor delegates to that constructor, so both paths assign the fields in
 * one place.
 */
package se.ixtalin.capp.models.ui.common;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class AnalyticsUiModel {

    private final String action;
    private final String category;
    private final String label;

    private AnalyticsUiModel(Builder builder) {
        this(builder.action, builder.category, builder.label);
    }

    @ParcelConstructor
    protected AnalyticsUiModel(String action, String category, String label) {
        this.action = action;
        this.category = category;
        this.label = label;
    }

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Any value never set reaches the model as null. The setters return this builder for chaining,
     * and build can be called more than once, each call giving a new model.
     */
    public static class Builder {
        private String action;
        private String category;
        private String label;

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public AnalyticsUiModel build() {
            return new AnalyticsUiModel(this);
        }
    }
}
