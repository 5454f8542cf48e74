/*
 * Immutable holder for the category, action and label of a card expand or collapse event, created
 * only through the nested Builder. The builder takes a category, a label and a direction flag.
 * build() turns the flag into one of two fixed action strings and then hands itself to the private
 * constructor, which copies the three fields.
 */
package se.ixtalin.capp.analytics;

public class GAExpandData {

    private final String category;
    private final String action;
    private final String label;

    private static final String EVENT_ACTION_EXPAND_CARD = "Expand Card";
    private static final String EVENT_ACTION_COLLAPSE_CARD = "Collapse Card";

    private GAExpandData(Builder builder) {
        this.category = builder.category;
        this.action = builder.action;
        this.label = builder.label;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public static class Builder {

        private String category;
        private String action;
        private String label;
        /**
         * Defaults to false, so a builder that never calls setIsExpanding yields the collapse
         * action.
         */
        private boolean isExpanding;

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setIsExpanding(boolean isExpanding) {
            this.isExpanding = isExpanding;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public GAExpandData build() {
            // The action is derived here rather than in a setter, so the last setIsExpanding call
            // before build() decides it.
            action = isExpanding ? EVENT_ACTION_EXPAND_CARD : EVENT_ACTION_COLLAPSE_CARD;
            return new GAExpandData(this);
        }

    }

}
