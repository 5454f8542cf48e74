/*
 * Models a section heading row in the excursions list, identified by one of three section kinds
 * and carrying its display title. As an ExcursionListItem, it matches another heading by section
 * kind alone and compares titles only to decide whether the contents changed.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import se.ixtalin.capp.adapters.excursions.ExcursionsListAdapter;
import se.ixtalin.capp.viewmodels.excursions.ExcursionsListViewModel;

public class ExcursionsSectionTitleUiModel implements ExcursionsListViewModel.ExcursionListItem {

    public static final int SECTION_HEADER_BOOKED = 1;
    public static final int SECTION_HEADER_BOOKABLE = 2;
    public static final int SECTION_HEADER_NOT_BOOKABLE = 3;

    private final int sectionType;
    private final String sectionTitle;

    /**
     * The IntDef is checked only at compile time, so any int passed here is stored as is.
     */
    public ExcursionsSectionTitleUiModel(@SectionHeaderType int sectionType, String sectionTitle) {
        this.sectionType = sectionType;
        this.sectionTitle = sectionTitle;
    }

    @SectionHeaderType
    public int getSectionType() {
        return sectionType;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    @Override
    public int getType() {
        return ExcursionsListAdapter.SECTION_HEADER;
    }

    @Override
    public boolean isSameItemAs(ExcursionsListViewModel.ExcursionListItem item) {
        if (getType() != item.getType()) {
            return false;
        } else {
            ExcursionsSectionTitleUiModel model = (ExcursionsSectionTitleUiModel) item;
            // Only the kind is compared. Two booked headings titled "Booked (2)" and "Booked (3)"
            // count as the same item, and the differing titles are then reported by
            // hasSameContentsAsItem.
            return sectionType == model.getSectionType();
        }
    }

    @Override
    public boolean hasSameContentsAsItem(ExcursionsListViewModel.ExcursionListItem item) {
        if (getType() != item.getType()) {
            return false;
        } else {
            ExcursionsSectionTitleUiModel model = (ExcursionsSectionTitleUiModel) item;
            // Titles match when they are equal or both null. For example, "Booked" against null
            // gives false, as does null against "Booked".
            return sectionTitle != null ? sectionTitle.equals(model.sectionTitle) : model.sectionTitle == null;
        }
    }

    /**
     * SOURCE retention means the annotation exists only for lint and compile-time checks and is
     * not present at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SECTION_HEADER_BOOKED, SECTION_HEADER_BOOKABLE, SECTION_HEADER_NOT_BOOKABLE})
    public @interface SectionHeaderType {
    }

}
