package se.ixtalin.capp.models.ui.booking.excursions;

import androidx.annotation.NonNull;

import java.util.Date;

import se.ixtalin.capp.adapters.excursions.ExcursionsListAdapter;
import se.ixtalin.capp.viewmodels.excursions.ExcursionsListViewModel;

/**
 * List row for an excursion that is already booked.
 */
public class BookedExcursionUiModel implements ExcursionsListViewModel.ExcursionListItem {

    private final String title;
    private final String typeCode;
    private final Date startDateTime;
    private final String dateFormat;

    public BookedExcursionUiModel(String title, String typeCode, Date startDateTime, String dateFormat) {
        this.title = title;
        this.typeCode = typeCode;
        this.startDateTime = startDateTime;
        this.dateFormat = dateFormat;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * True when both type codes match and are non-null, and also when neither item has a
     * type code. A null code on only one of the two items gives false.
     */
    @Override
    public boolean isSameItemAs(@NonNull ExcursionsListViewModel.ExcursionListItem item) {
        if (this.getType() != item.getType()) {
            return false;
        }
        // The cast holds only while no other list item class reports BOOKED_EXCURSION_ITEM.
        BookedExcursionUiModel bookedExcursionUiModel = (BookedExcursionUiModel) item;
        final boolean isSameItem = this.typeCode != null && this.typeCode.equals(bookedExcursionUiModel.typeCode);
        return isSameItem || (this.typeCode == null && bookedExcursionUiModel.typeCode == null);
    }

    @Override
    public boolean hasSameContentsAsItem(@NonNull ExcursionsListViewModel.ExcursionListItem item) {
        return false;
    }

    @Override
    public int getType() {
        return ExcursionsListAdapter.BOOKED_EXCURSION_ITEM;
    }
}
