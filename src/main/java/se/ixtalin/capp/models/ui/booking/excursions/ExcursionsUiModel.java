/*
 * Gathers the data for the excursions screen in one object: a screen title, a no-connection
 * message, three excursion lists (bookable, booked and general), a section heading model for each
 * list, and a flag for whether bookable excursions are enabled. Values are collected in the
 * Builder and copied into final fields at build(). The class does no filtering or ordering, and
 * nothing in it links a heading to its list or acts on the flag.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import java.util.ArrayList;
import java.util.List;

public class ExcursionsUiModel {

    private final String title;
    private final String noInternetMessageText;
    private final List<BookableExcursionUiModel> bookableExcursionUiModelList;
    private final List<BookedExcursionUiModel> bookedExcursionUiModelList;
    private final List<ExcursionUiModel> excursionUiModelList;
    private final ExcursionsSectionTitleUiModel bookableExcursionsSectionTitleUiModel;
    private final ExcursionsSectionTitleUiModel bookedExcursionsSectionTitleUiModel;
    private final ExcursionsSectionTitleUiModel excursionsSectionTitleUiModel;
    private final boolean isBookableExcursionsEnabled;

    /**
     * Lists are stored as the same objects the builder held, so a list changed after build()
     * changes what the getters return.
     */
    private ExcursionsUiModel(Builder builder) {
        title = builder.title;
        noInternetMessageText = builder.noInternetMessageText;
        bookableExcursionUiModelList = builder.bookableExcursionUiModelList;
        bookedExcursionUiModelList = builder.bookedExcursionUiModelList;
        excursionUiModelList = builder.excursionUiModelList;
        bookableExcursionsSectionTitleUiModel = builder.bookableExcursionsSectionTitleUiModel;
        bookedExcursionsSectionTitleUiModel = builder.bookedExcursionsSectionTitleUiModel;
        excursionsSectionTitleUiModel = builder.excursionsSectionTitleUiModel;
        isBookableExcursionsEnabled = builder.isBookableExcursionsEnabled;
    }

    public String getTitle() {
        return title;
    }

    public String getNoInternetMessageText() {
        return noInternetMessageText;
    }

    /**
     * Empty by default, and null only if null was explicitly passed to the builder. The same holds
     * for the other two list getters.
     */
    public List<BookableExcursionUiModel> getBookableExcursionUiModelList() {
        return bookableExcursionUiModelList;
    }

    public List<BookedExcursionUiModel> getBookedExcursionUiModelList() {
        return bookedExcursionUiModelList;
    }

    public List<ExcursionUiModel> getExcursionUiModelList() {
        return excursionUiModelList;
    }

    /**
     * Null unless set on the builder, since section title models have no default. The same is true
     * of the other two heading getters, so callers must handle null.
     */
    public ExcursionsSectionTitleUiModel getBookableExcursionsSectionTitleUiModel() {
        return bookableExcursionsSectionTitleUiModel;
    }

    public ExcursionsSectionTitleUiModel getBookedExcursionsSectionTitleUiModel() {
        return bookedExcursionsSectionTitleUiModel;
    }

    public ExcursionsSectionTitleUiModel getExcursionsSectionTitleUiModel() {
        return excursionsSectionTitleUiModel;
    }

    public boolean isBookableExcursionsEnabled() {
        return isBookableExcursionsEnabled;
    }

    public static final class Builder {
        private String title;
        private String noInternetMessageText;
        /**
         * The three lists start as new empty ArrayLists for each builder, so an unset list is
         * empty rather than null.
         */
        private List<BookableExcursionUiModel> bookableExcursionUiModelList = new ArrayList<>();
        private List<BookedExcursionUiModel> bookedExcursionUiModelList = new ArrayList<>();
        private List<ExcursionUiModel> excursionUiModelList = new ArrayList<>();
        private ExcursionsSectionTitleUiModel bookableExcursionsSectionTitleUiModel;
        private ExcursionsSectionTitleUiModel bookedExcursionsSectionTitleUiModel;
        private ExcursionsSectionTitleUiModel excursionsSectionTitleUiModel;
        /**
         * Defaults to false, so bookable excursions count as disabled unless the builder is told
         * otherwise.
         */
        private boolean isBookableExcursionsEnabled;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder noInternetMessageText(String noInternetMessageText) {
            this.noInternetMessageText = noInternetMessageText;
            return this;
        }

        public Builder bookableExcursionUiModelList(List<BookableExcursionUiModel> bookableExcursionUiModelList) {
            this.bookableExcursionUiModelList = bookableExcursionUiModelList;
            return this;
        }

        public Builder bookedExcursionUiModelList(List<BookedExcursionUiModel> bookedExcursionUiModelList) {
            this.bookedExcursionUiModelList = bookedExcursionUiModelList;
            return this;
        }

        public Builder excursionUiModelList(List<ExcursionUiModel> excursionUiModelList) {
            this.excursionUiModelList = excursionUiModelList;
            return this;
        }

        public Builder bookableExcursionsSectionTitleUiModel(ExcursionsSectionTitleUiModel bookableExcursionsSectionTitleUiModel) {
            this.bookableExcursionsSectionTitleUiModel = bookableExcursionsSectionTitleUiModel;
            return this;
        }

        public Builder bookedExcursionsSectionTitleUiModel(ExcursionsSectionTitleUiModel bookedExcursionsSectionTitleUiModel) {
            this.bookedExcursionsSectionTitleUiModel = bookedExcursionsSectionTitleUiModel;
            return this;
        }

        public Builder excursionsSectionTitleUiModel(ExcursionsSectionTitleUiModel excursionsSectionTitleUiModel) {
            this.excursionsSectionTitleUiModel = excursionsSectionTitleUiModel;
            return this;
        }

        public Builder isBookableExcursionsEnabled(boolean isBookableExcursionsEnabled) {
            this.isBookableExcursionsEnabled = isBookableExcursionsEnabled;
            return this;
        }

        /**
         * A builder can be reused, and each build() shares the builder's current list objects with
         * every model built from it.
         */
        public ExcursionsUiModel build() {
            return new ExcursionsUiModel(this);
        }
    }

}
