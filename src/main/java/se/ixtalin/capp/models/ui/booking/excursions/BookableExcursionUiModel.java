/*
 * A bookable excursion row for the excursions list, built through the nested Builder and reported
 * under the BOOKABLE_EXCURSION_ITEM type value. isSameItemAs first compares type values, then
 * matches rows by type code and booked-passenger flag, while hasSameContentsAsItem always answers
 * false. Builder setters store one value each and return the builder for chaining; unset strings
 * stay null and both flags default to false.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import androidx.annotation.NonNull;

import se.ixtalin.capp.adapters.excursions.ExcursionsListAdapter;
import se.ixtalin.capp.viewmodels.excursions.ExcursionsListViewModel;

public class BookableExcursionUiModel implements ExcursionsListViewModel.ExcursionListItem {

    private final String title;
    private final String bookButtonText;
    private final String moreInfoText;
    private final String typeCode;
    /**
     * Display flag for the checked state; it plays no part in isSameItemAs.
     */
    private final boolean showAsChecked;
    private final boolean hasBookedPassengers;

    private BookableExcursionUiModel(Builder builder) {
        title = builder.title;
        bookButtonText = builder.bookButtonText;
        moreInfoText = builder.moreInfoText;
        typeCode = builder.typeCode;
        showAsChecked = builder.showAsChecked;
        hasBookedPassengers = builder.hasBookedPassengers;
    }

    public String getTitle() {
        return title;
    }

    public String getBookButtonText() {
        return bookButtonText;
    }

    public String getMoreInfoText() {
        return moreInfoText;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public boolean isShowAsChecked() {
        return showAsChecked;
    }

    public boolean hasBookedPassengers() {
        return hasBookedPassengers;
    }

    /**
     * True when both type codes match and are non-null, or when neither row has a type code, and
     * both rows agree on hasBookedPassengers. Example: codes A and A, only one row with booked
     * passengers, gives false.
     */
    @Override
    public boolean isSameItemAs(@NonNull ExcursionsListViewModel.ExcursionListItem item) {
        // A different type value means a different row class, so the cast below is reached only
        // for rows reporting the same type.
        if (this.getType() != item.getType()) {
            return false;
        }
        // The cast holds only while no other list item class reports BOOKABLE_EXCURSION_ITEM.
        BookableExcursionUiModel bookableExcursionUiModel = (BookableExcursionUiModel) item;
        // equals is called only on a non-null code. Example: codes A and null give false here, and
        // the next line then needs both codes to be null.
        final boolean isSameItem = this.typeCode != null && this.typeCode.equals(bookableExcursionUiModel.typeCode);
        return (isSameItem || (this.typeCode == null && bookableExcursionUiModel.typeCode == null)) && this.hasBookedPassengers == bookableExcursionUiModel.hasBookedPassengers;
    }

    /**
     * Always false, whatever item is passed, so no two rows are ever reported as having equal
     * contents.
     */
    @Override
    public boolean hasSameContentsAsItem(@NonNull ExcursionsListViewModel.ExcursionListItem item) {
        return false;
    }

    /**
     * The adapter constant ties this class to its row type, and isSameItemAs relies on it to guard
     * its cast.
     */
    @Override
    public int getType() {
        return ExcursionsListAdapter.BOOKABLE_EXCURSION_ITEM;
    }

    public static final class Builder {
        private String title;
        private String bookButtonText;
        private String moreInfoText;
        private String typeCode;
        private boolean showAsChecked;
        private boolean hasBookedPassengers;

        public Builder() {
        }

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder bookButtonText(String val) {
            bookButtonText = val;
            return this;
        }

        public Builder moreInfoText(String val) {
            moreInfoText = val;
            return this;
        }

        public Builder typeCode(String val) {
            typeCode = val;
            return this;
        }

        public Builder showAsChecked(boolean val) {
            showAsChecked = val;
            return this;
        }

        public Builder hasBookedPassengers(boolean val) {
            hasBookedPassengers = val;
            return this;
        }

        public BookableExcursionUiModel build() {
            return new BookableExcursionUiModel(this);
        }
    }
}
