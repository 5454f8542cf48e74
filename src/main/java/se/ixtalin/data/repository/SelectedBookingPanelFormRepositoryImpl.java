/*
 * Local-only store for the selected booking panel form, backed directly by a DAO with no network
 * access or executor.
 */
package se.ixtalin.data.repository;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;

import se.ixtalin.data.dao.Dao;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelFormModel;

public class SelectedBookingPanelFormRepositoryImpl implements SelectedBookingPanelFormRepository {

    private final Dao<BookingPanelFormModel> dao;

    public SelectedBookingPanelFormRepositoryImpl(Dao<BookingPanelFormModel> dao) {
        this.dao = dao;
    }

    @Nullable
    @Override
    public BookingPanelFormModel load() {
        BookingPanelFormModel bookingPanelFormModel;
        try {
            bookingPanelFormModel = dao.load();
        } catch (JsonSyntaxException e) {
            dao.delete();
            bookingPanelFormModel = null;
        }
        return bookingPanelFormModel;
    }

    @Override
    public void insert(BookingPanelFormModel bookingPanelFormModel) {
        dao.insert(bookingPanelFormModel);
    }
}
