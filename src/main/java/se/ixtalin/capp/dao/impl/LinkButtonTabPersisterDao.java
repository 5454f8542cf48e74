/*
 * Stores a single LinkButtonTabModel on disk through an ObjectPersister, wrapped in a
 * LinkButtonTabManager. The same stored value serves both the book-trip and the inspiration tab
 * DAO interfaces. Reads and writes run synchronously through the persister. I/O and class errors
 * are logged rather than thrown, so callers see a skipped save or a null load instead of an
 * exception.
 */
package se.ixtalin.capp.dao.impl;

import java.io.FileNotFoundException;
import java.io.IOException;

import se.ixtalin.capp.navigation.LinkButtonTabManager;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;
import se.ixtalin.data.dao.BookTripTabDao;
import se.ixtalin.data.dao.InspirationTabDao;

import timber.log.Timber;

/**
 * Provide persistent access for {@link LinkButtonTabModel}
 */
public class LinkButtonTabPersisterDao implements BookTripTabDao, InspirationTabDao {

    private static final String TAG = "LinkButtonTabPersisterDao";
    private final ObjectPersister<LinkButtonTabManager> persister;

    public LinkButtonTabPersisterDao(ObjectPersister<LinkButtonTabManager> persister) {
        this.persister = persister;
    }

    /**
     * Null or invalid models are dropped silently. Otherwise a fresh manager replaces whatever the
     * persister held and is written out.
     */
    @Override
    public void insert(LinkButtonTabModel entity) {
        if (entity == null || !entity.isValid()) {
            return;
        }
        final LinkButtonTabManager manager = new LinkButtonTabManager();
        manager.setLinkButtonTabModel(entity);
        persister.setPersistedObject(manager);
        try {
            persister.saveObjectSync();
        } catch (IOException io) {
            Timber.tag(TAG).d(io);
        }
    }

    @Override
    public void delete() {
        persister.deleteFile();
    }

    /**
     * Unlike insert, this first loads the stored manager and sets the model on it. It creates and
     * sets a new manager only when none is available, so a failed load still ends in a save.
     */
    @Override
    public void update(LinkButtonTabModel entity) {
        if (entity == null || !entity.isValid()) {
            return;
        }
        try {
            persister.loadFromFileSync();
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).d(e);
        }

        LinkButtonTabManager manager = persister.getPersistedObject();
        if (manager == null) {
            manager = new LinkButtonTabManager();
            persister.setPersistedObject(manager);
        }
        manager.setLinkButtonTabModel(entity);
        try {
            persister.saveObjectSync();
        } catch (IOException e) {
            Timber.tag(TAG).d(e);
        }
    }

    /**
     * Returns null when nothing could be loaded, when the manager holds no model, or when the
     * stored model fails isValid.
     */
    @Override
    public LinkButtonTabModel load() {
        try {
            persister.loadFromFileSync();
        } catch (FileNotFoundException fe) {
            Timber.tag(TAG).d("No local file available");
        } catch (IOException | ClassNotFoundException e) {
            Timber.tag(TAG).w(e);
        }
        final LinkButtonTabManager persistedManager = persister.getPersistedObject();
        LinkButtonTabModel model = persistedManager != null ? persistedManager.getLinkButtonTabModel() : null;
        return model != null && model.isValid() ? model : null;
    }

}
