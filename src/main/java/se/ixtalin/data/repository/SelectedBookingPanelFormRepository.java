/*
 * Keeps the selected booking panel form: load reads it and insert stores it.
 */
package se.ixtalin.data.repository;

import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelFormModel;

public interface SelectedBookingPanelFormRepository {
    BookingPanelFormModel load();
    void insert(BookingPanelFormModel item);

}
