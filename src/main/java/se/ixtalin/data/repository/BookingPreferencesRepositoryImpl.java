/*
 * Keeps booking preferences in a DAO with an optional cache in front, keyed by reservation code.
 * Reads try the cache first and fill it from the DAO. Each write goes to the DAO first and then
 * mirrors the same change into the cache. A null cache turns every cache step into a no-op,
 * leaving plain DAO access.
 */
package se.ixtalin.data.repository;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.BookingPreferencesDao;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;

public class BookingPreferencesRepositoryImpl implements BookingPreferencesRepository {

    private final BookingPreferencesDao dao;
    private final Cache<BookingPreferencesModel> cache;

    /**
     * The constructor is package-private, so instances are built from within this package; the
     * cache may be null.
     */
    BookingPreferencesRepositoryImpl(BookingPreferencesDao dao, @Nullable Cache<BookingPreferencesModel> cache) {
        this.dao = dao;
        this.cache = cache;
    }

    @Override
    public BookingPreferencesModel retrieveCached(String reservationCode) {
        // Returns null on a cache miss or when there is no cache, without touching the DAO.
        return cache != null ? cache.get(reservationCode) : null;
    }

    @Override
    public BookingPreferencesModel retrieve(String reservationCode) {
        BookingPreferencesModel bookingPreferencesModel = getFromCache(reservationCode);
        if (bookingPreferencesModel != null) {
            return bookingPreferencesModel;
        }

        // On a cache miss the DAO is asked; a found model is cached, so the next call for the same
        // code skips the DAO.
        bookingPreferencesModel = dao.load(reservationCode);
        if (bookingPreferencesModel != null) {
            putInCache(bookingPreferencesModel);
        }
        return bookingPreferencesModel;
    }

    @Override
    public List<BookingPreferencesModel> retrieveAll() {
        // Every loaded model is cached under its reservation code; a null list is returned as is.
        List<BookingPreferencesModel> modelList = dao.load();
        if (modelList != null) {
            for (BookingPreferencesModel model : modelList) {
                putInCache(model);
            }
        }
        return modelList;
    }

    @Override
    public void save(BookingPreferencesModel bookingPreferencesModel) {
        // The DAO write comes first, so an exception from it leaves the cache unchanged.
        dao.insert(bookingPreferencesModel);
        putInCache(bookingPreferencesModel);
    }

    @Override
    public void save(List<BookingPreferencesModel> bookingPreferencesModels) {
        dao.insert(bookingPreferencesModels);
        if (bookingPreferencesModels != null) {
            for (BookingPreferencesModel model : bookingPreferencesModels) {
                putInCache(model);
            }
        }
    }

    @Override
    public void update(BookingPreferencesModel bookingPreferencesModel) {
        dao.update(bookingPreferencesModel);
        putInCache(bookingPreferencesModel);
    }

    @Override
    public void update(List<BookingPreferencesModel> bookingPreferencesModels) {
        dao.update(bookingPreferencesModels);
        if (bookingPreferencesModels != null) {
            for (BookingPreferencesModel model : bookingPreferencesModels) {
                putInCache(model);
            }
        }
    }

    @Override
    public void delete(String reservationCode) {
        dao.delete(reservationCode);
        removeFromCache(reservationCode);
    }

    @Override
    public void deleteAll() {
        // Removes all rows and then empties the cache, so later retrieve calls must go back to the
        // DAO.
        dao.delete();
        clearCache();
    }

    private BookingPreferencesModel getFromCache(String reservationCode) {
        return cache != null ? cache.get(reservationCode) : null;
    }

    private void putInCache(BookingPreferencesModel bookingPreferencesModel) {
        if (cache != null) {
            cache.put(bookingPreferencesModel.getReservationCode(), bookingPreferencesModel);
        }
    }

    private void removeFromCache(String reservationCode) {
        if (cache != null) {
            cache.remove(reservationCode);
        }
    }

    private void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }

}
