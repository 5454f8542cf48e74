/*
 * Saves and loads MainTabManager through the base persister, using FILE_NAME as the storage file
 * name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.navigation.MainTabManager;

public class MainTabPersister extends ObjectPersister<MainTabManager>
{

    public static final String FILE_NAME = "se.ixtalin.tabmenu_state";

    public MainTabPersister(Context context)
    {
        super(context, MainTabManager.class);
    }

    @Override
    protected String getFilename()
    {
        return FILE_NAME;
    }
}
