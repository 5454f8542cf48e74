/*
 * Saves FeaturesManager to a file named FILE_NAME and registers itself as a change listener on
 * every manager it holds, whether loaded from file or set directly. Each reported change triggers
 * a save with no listener, so save failures are not reported to anyone.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.interfaces.PersistableManagerChangeListener;

public class FeaturesPersister extends ObjectPersister<FeaturesManager> implements PersistableManagerChangeListener
{

    public static final String FILE_NAME = "se.ixtalin.features";

    public FeaturesPersister(Context context)
    {
        super(context, FeaturesManager.class);
    }

    @Override
    protected String getFilename()
    {
        return FILE_NAME;
    }

    @Override
    public void loadFromFileSync() throws IOException, ClassNotFoundException {
        super.loadFromFileSync();

        mPersistedObject.addChangeListener(this);
    }

    @Override
    public void setPersistedObject(FeaturesManager persistedObject) {
        // Registered before the base class stores the manager, so changes made from then on also
        // trigger a save.
        persistedObject.addChangeListener(this);
        super.setPersistedObject(persistedObject);
    }

    @Override
    public void changed()
    {
        savePersistedObject(null);
    }

    @Override
    public File getFile() {
        return super.getFile();
    }
}
