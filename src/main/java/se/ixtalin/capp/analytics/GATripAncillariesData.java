/*
 * Immutable event for a click on an ancillary booking, with the id as the only value the caller
 * sets. build() fixes the category to the trip view redesign category declared in
 * GATripRedesignData and the action to the book-ancillary-clicks string. It then hands itself to
 * the private constructor.
 */
package se.ixtalin.capp.analytics;

public class GATripAncillariesData {

    private final String category;
    private final String action;
    private final String id;

    private static final String BOOK_ANCILLARY_CLICKS = "Book Ancillary Clicks";

    private GATripAncillariesData(Builder builder) {
        this.category = builder.category;
        this.action = builder.action;
        this.id = builder.id;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public static class Builder {

        private String category;
        private String action;
        private String id;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        /**
         * category and action have no setters and are always assigned here, so values left in them
         * by an earlier build() make no difference.
         */
        public GATripAncillariesData build() {
            category = GATripRedesignData.EVENT_CATEGORY_TRIP_VIEW_REDESIGN;
            action = BOOK_ANCILLARY_CLICKS;
            return new GATripAncillariesData(this);
        }

    }

}
