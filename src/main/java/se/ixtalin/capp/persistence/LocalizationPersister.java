/*
 * Persists LocalizationManager to LOCALIZATION_FILE_NAME and registers itself as a change listener
 * on each manager it holds, whether loaded or set directly. Every change notification triggers a
 * save with no listener.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import se.ixtalin.capp.localization.LocalizationManager;

public class LocalizationPersister extends ObjectPersister<LocalizationManager> implements LocalizationManager.LocalizationsChangeListener{

    public static final String LOCALIZATION_FILE_NAME = "se.ixtalin.localizations_map";

    public LocalizationPersister(Context context)
    {
        super(context, LocalizationManager.class);
    }

    @Override
    public void loadFromFileSync() throws IOException, ClassNotFoundException {
        super.loadFromFileSync();

        mPersistedObject.addChangeListener(this);

        // Only a manager loaded here receives the persister's context; one passed to
        // setPersistedObject keeps whatever context it already has.
        mPersistedObject.setContext(mContext);
    }

    @Override
    public void setPersistedObject(LocalizationManager persistedObject) {
        persistedObject.addChangeListener(this);
        super.setPersistedObject(persistedObject);
    }

    @Override
    public void localizationsChanged()
    {
        // Saves with a null listener, so any save failure goes unreported.
        savePersistedObject(null);
    }

    @Override
    public File getFile() {
        return super.getFile();
    }

    @Override
    protected String getFilename()
    {
        return LOCALIZATION_FILE_NAME;
    }
}
