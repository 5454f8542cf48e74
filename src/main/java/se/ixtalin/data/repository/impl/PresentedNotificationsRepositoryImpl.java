/*
 * Reads and writes the notifications already shown for each booking, keyed by booking id, with an
 * optional in-memory cache in front of the DAO. Single-booking reads check the cache first and
 * fill it from the DAO on a miss. Updates and deletes change the DAO first and then bring the
 * cache in line. The cache may be null, in which case the private helpers do nothing or return
 * null, and every call goes to the DAO.
 */
package se.ixtalin.data.repository.impl;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.PresentedNotificationsDao;
import se.ixtalin.data.dao.entity.LocalBookingNotificationsEntity;
import se.ixtalin.data.repository.PresentedNotificationsRepository;

public class PresentedNotificationsRepositoryImpl implements PresentedNotificationsRepository {

    private final PresentedNotificationsDao dao;
    private final Cache<List<LocalBookingNotificationsEntity>> cache;

    public PresentedNotificationsRepositoryImpl(final PresentedNotificationsDao dao, final @Nullable Cache<List<LocalBookingNotificationsEntity>> cache) {
        this.dao = dao;
        this.cache = cache;
    }


    @Override
    public List<LocalBookingNotificationsEntity> retrieve(final String bookingId) {

        final List<LocalBookingNotificationsEntity> cachedData = getFromCache(bookingId);

        if (cachedData != null) {
            return cachedData;
        }

        final List<LocalBookingNotificationsEntity> data = dao.load(bookingId);

        // A null result from the DAO is not cached, so later reads for that booking keep going to
        // the DAO.
        if (data != null) {
            putInCache(bookingId, data);
        }
        return data;
    }

    @Override
    public Map<String, List<LocalBookingNotificationsEntity>> retrieve() {
        return dao.load();
    }

    @Override
    public void update(final String bookingId, final List<LocalBookingNotificationsEntity> ids) {
        // A null list is ignored entirely, and neither the DAO nor the cache is touched.
        if (ids != null) {
            dao.update(bookingId, ids);
            putInCache(bookingId, ids);
        }
    }

    @Override
    public void delete() {
        dao.delete();
        clearCache();
    }

    @Override
    public void delete(final String bookingId) {
        dao.delete(bookingId);
        removeFromCache(bookingId);
    }

    private List<LocalBookingNotificationsEntity> getFromCache(final String bookingId) {
        if (cache != null) {
            return cache.get(bookingId);
        }

        return null;

    }

    private void putInCache(final String bookingId, final List<LocalBookingNotificationsEntity> localNotifications) {
        if (cache != null) {
            cache.put(bookingId, localNotifications);
        }
    }

    private void removeFromCache(final String bookingId) {
        if (cache != null) {
            cache.remove(bookingId);
        }
    }

    private void clearCache() {
        if (cache != null) {
            cache.clear();
        }
    }
}
