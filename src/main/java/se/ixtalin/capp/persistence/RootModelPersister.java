package se.ixtalin.capp.persistence;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capp.root.RootModelManager;

/**
 * Persistence class for the {@link RootModelManager}. This class automatically
 * hooks up to the root model manager for save operations and object changes.
 * It registers itself as change listener when a manager is set with
 * {@link #setPersistedObject} or loaded from file.
 */
public class RootModelPersister extends ObjectPersister<RootModelManager>
        implements RootModelManager.RootModelChangeListener {

    @NonNull
    public final static String ROOTMODEL_FILE_NAME = "se.ixtalin.root_model";

    public RootModelPersister(Context context) {
        super(context, RootModelManager.class);
    }

    @Override
    @WorkerThread
    public void loadFromFileSync() throws IOException, ClassNotFoundException {
        super.loadFromFileSync();
        // The listener is registered after loading, so changes to the loaded manager trigger a
        // background save.
        mPersistedObject.addChangeListener(this);
    }

    @Override
    public void setPersistedObject(RootModelManager rootModelManager) {
        // The listener is registered before the manager is stored, so the manager being persisted
        // is always one that auto-saves.
        rootModelManager.addChangeListener(this);
        super.setPersistedObject(rootModelManager);
    }

    /**
     * Stores the new manager through super, which skips listener registration. Later changes to it
     * do not trigger saves until a manager is set or loaded again.
     */
    @WorkerThread
    public void saveRootModelSync(RootModel rootModel) throws IOException {
        RootModelManager newRootModelManager = new RootModelManager();
        newRootModelManager.updateRootModel(rootModel, false);
        super.setPersistedObject(newRootModelManager);
        saveObjectSync();
    }

    @Override
    public void rootModelChanged() {
        savePersistedObject(null);
    }

    @Override
    public File getFile() {
        return super.getFile();
    }

    @Override
    @NonNull
    protected String getFilename() {
        return ROOTMODEL_FILE_NAME;
    }
}
