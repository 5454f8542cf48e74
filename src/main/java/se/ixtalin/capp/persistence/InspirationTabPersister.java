/*
 * Saves and loads LinkButtonTabManager through the base persister, using FILE_NAME as the storage
 * file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.navigation.LinkButtonTabManager;

public class InspirationTabPersister extends ObjectPersister<LinkButtonTabManager>{

    public static final String FILE_NAME = "se.ixtalin.inspiration_tab_manager";

    public InspirationTabPersister(Context context) {
        super(context, LinkButtonTabManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
