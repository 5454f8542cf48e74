/*
 * Extends the generic Dao over the whole list of booking preferences with load, insert, delete and
 * update for a single entry.
 */
package se.ixtalin.data.dao;

import java.util.List;

import se.ixtalin.data.dao.entity.BookingPreferencesModel;

public interface BookingPreferencesDao extends Dao<List<BookingPreferencesModel>> {
    /**
     * Looks up one entry by reservation code, which is the only field BookingPreferencesModel uses
     * for equality.
     */
    BookingPreferencesModel load(String reservationCode);
    void insert(BookingPreferencesModel entity);
    void delete(String tripId);
    void update(BookingPreferencesModel entity);
}
