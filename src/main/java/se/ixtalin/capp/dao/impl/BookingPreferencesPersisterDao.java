/*
 * Keeps preference models for many bookings inside one BookingPreferencesManager that a file
 * persister holds and saves. Every read and write first asks the persister for its in-memory
 * manager and loads the file through reloadPersister only when that is null, so later calls reuse
 * the held manager without rereading. Writes modify the manager, set it back on the persister and
 * save it synchronously. Lookups and deletes by booking id ignore empty ids, and lookups return
 * null for invalid models. Load and save errors are logged at debug level and not rethrown.
 */
package se.ixtalin.capp.dao.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.bookings.BookingPreferencesManager;
import se.ixtalin.capp.persistence.booking.BookingPreferencesPersister;
import se.ixtalin.data.dao.BookingPreferencesDao;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;

import timber.log.Timber;

public class BookingPreferencesPersisterDao implements BookingPreferencesDao {

    private static final String TAG = BookingPreferencesPersisterDao.class.getSimpleName();

    private final BookingPreferencesPersister persister;

    public BookingPreferencesPersisterDao(BookingPreferencesPersister persister) {
        this.persister = persister;
    }

    @Override
    public void insert(List<BookingPreferencesModel> models) {
        // Each model goes through the single-model insert, so n models cause n synchronous saves;
        // a null list throws NullPointerException in the loop.
        for (BookingPreferencesModel model : models) {
            insert(model);
        }
    }

    @Override
    public void insert(BookingPreferencesModel model) {
        // Null or invalid models are skipped before any load or save.
        if (model == null || !model.isValid()) return;

        // When nothing is in memory, the file is read first. If that gives nothing either, a fresh
        // manager is started, and the save below replaces the file with it.
        BookingPreferencesManager manager = persister.getPersistedObject();

        if (manager == null) {
            reloadPersister();
            manager = persister.getPersistedObject();
        }

        if (manager == null) {
            manager = new BookingPreferencesManager();
        }

        manager.setBookingPreferencesModel(model);
        // Setting the manager back matters for a freshly created one, which the persister would
        // otherwise not hold when the save runs.
        persister.setPersistedObject(manager);

        try {
            persister.saveObjectSync();
        } catch (IOException e) {
            Timber.tag(TAG).d(e);
        }
    }

    @Override
    public void update(List<BookingPreferencesModel> models) {
        // Like the list insert, this saves once per model.
        for (BookingPreferencesModel model : models) {
            update(model);
        }
    }

    @Override
    public void update(BookingPreferencesModel model) {
        // Update shares insert's path, including the reload-or-create step.
        insert(model);
    }

    @Override
    public void delete() {
        // Removes the persister's file for all bookings at once, unlike delete(bookingId), which
        // edits one entry and saves.
        persister.deleteFile();
    }

    @Override
    public void delete(String bookingId) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the manager.
        if (TextUtils.isEmpty(bookingId)) return;
        BookingPreferencesManager manager = persister.getPersistedObject();
        if (manager == null) {
            reloadPersister();
            manager = persister.getPersistedObject();
        }

        // With nothing in memory or in the file there is nothing to delete.
        if (manager != null) {
            manager.deleteBookingPreferencesModel(bookingId);
            persister.setPersistedObject(manager);
            try {
                persister.saveObjectSync();
            } catch (IOException e) {
                Timber.tag(TAG).d(e);
            }
        }
    }

    @Override
    public List<BookingPreferencesModel> load() {
        BookingPreferencesManager manager = persister.getPersistedObject();
        if (manager == null) {
            reloadPersister();
            manager = persister.getPersistedObject();
        }
        // With no manager in memory or on file, a new empty list is returned, never null.
        return manager!= null ? manager.getAllBookingPreferences() : new ArrayList<>();
    }

    @Nullable
    @Override
    public BookingPreferencesModel load(String bookingId) {
        // An empty id returns null without touching the persister.
        if (TextUtils.isEmpty(bookingId)) return null;

        BookingPreferencesModel entity = null;
        BookingPreferencesManager manager = persister.getPersistedObject();
        if (manager == null) {
            reloadPersister();
            manager = persister.getPersistedObject();
        }

        if (manager != null) {
            entity = manager.getBookingPreferencesModel(bookingId);
        }

        // A stored model that fails isValid is reported as missing.
        if (entity == null || !entity.isValid()) {
            entity = null;
        }

        return entity;
    }

    /**
     * Reads the file into the persister. All IOExceptions, including a missing file, and
     * ClassNotFoundException from deserialising are logged at debug level. Callers then treat a
     * still-null persisted object as no data.
     */
    private void reloadPersister() {
        try {
            persister.loadFromFileSync();
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).d(e);
        }
    }

}
