package se.ixtalin.data.dao;

import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelFormModel;

/**
 * Dao storing one BookingPanelFormModel through the generic Dao operations.
 */
public interface SelectedBookingPanelFormDao extends Dao<BookingPanelFormModel> {
}
