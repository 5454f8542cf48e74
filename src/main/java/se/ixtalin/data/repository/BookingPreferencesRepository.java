/*
 * Contract for storing booking preferences by reservation code, with single and list variants of
 * save and update.
 */
package se.ixtalin.data.repository;

import java.util.List;

import se.ixtalin.data.dao.entity.BookingPreferencesModel;

public interface BookingPreferencesRepository {

    /**
     * In BookingPreferencesRepositoryImpl this reads only the cache, while retrieve falls back to
     * the DAO.
     */
    BookingPreferencesModel retrieveCached(String reservationCode);

    BookingPreferencesModel retrieve(String reservationCode);

    List<BookingPreferencesModel> retrieveAll();

    void save(BookingPreferencesModel bookingPreferencesModel);

    void save(List<BookingPreferencesModel> bookingPreferencesModels);

    void update(BookingPreferencesModel bookingPreferencesModel);

    void update(List<BookingPreferencesModel> bookingPreferencesModels);

    void delete(String reservationCode);

    void deleteAll();
}
