/*
 * Keeps a map from string keys to lists of LocalBookingNotificationsEntity in a single file,
 * wrapped in a PresentedNotificationsManager. Every write goes through persist, which replaces the
 * whole stored map. The keyed delete and update load the full map, change one entry, then persist
 * the result. Reads go through getFromFile, which logs load failures.
 */
package se.ixtalin.capp.dao.impl;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capp.persistence.PresentedNotificationsPersister;
import se.ixtalin.data.dao.PresentedNotificationsDao;
import se.ixtalin.data.dao.entity.LocalBookingNotificationsEntity;

import timber.log.Timber;

public class PresentedNotificationsPersisterDao implements PresentedNotificationsDao {

    private static final String TAG = "PresentedNotificationsPersisterDao";

    private final PresentedNotificationsPersister persister;

    public PresentedNotificationsPersisterDao(@NonNull PresentedNotificationsPersister persister) {
        this.persister = persister;
    }

    /**
     * Delegates to update, so only a null map is rejected; no isValid check is made here.
     */
    @Override
    public void insert(Map<String, List<LocalBookingNotificationsEntity>> entity) {
        update(entity);
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    /**
     * Does nothing when no map is stored. Otherwise the key is removed and the remaining map,
     * possibly now empty, is written back.
     */
    @Override
    public void delete(String key) {
        Map<String, List<LocalBookingNotificationsEntity>> map = load();
        if (map != null) {
            map.remove(key);
            persist(map);
        }
    }

    @Override
    public void update(Map<String, List<LocalBookingNotificationsEntity>> entity) {
        if (entity == null) {
            return;
        }
        persist(entity);
    }

    /**
     * A null list is ignored rather than treated as a removal. When no map is stored a new HashMap
     * is started, so the first call stores a one-entry map.
     */
    @Override
    public void update(String key, List<LocalBookingNotificationsEntity> entityList) {
        if (entityList == null) {
            return;
        }

        // Load existing entity map
        Map<String, List<LocalBookingNotificationsEntity>> map = load();
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(key, entityList);
        persist(map);
    }

    /**
     * Returns null both when nothing is stored and when the booking number has no entry.
     */
    @Override
    public List<LocalBookingNotificationsEntity> load(String bookingNumber) {
        Map<String, List<LocalBookingNotificationsEntity>> entityMap = getFromFile();
        return entityMap != null ? entityMap.get(bookingNumber) : null;
    }

    @Override
    public Map<String, List<LocalBookingNotificationsEntity>> load() {
        return getFromFile();
    }

    /**
     * Wraps the given map in a new manager and saves it synchronously. A failed save is logged
     * untagged and otherwise ignored.
     */
    private void persist(Map<String, List<LocalBookingNotificationsEntity>> entity) {
        try {
            persister.setPersistedObject(new PresentedNotificationsPersister.PresentedNotificationsManager(entity));
            persister.saveObjectSync();
        } catch (IOException io) {
            Timber.d(io);
        }
    }

    private Map<String, List<LocalBookingNotificationsEntity>> getFromFile() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final PresentedNotificationsPersister.PresentedNotificationsManager persistedManager = persister.getPersistedObject();
        return persistedManager != null ? persistedManager.getEntity() : null;
    }

}
