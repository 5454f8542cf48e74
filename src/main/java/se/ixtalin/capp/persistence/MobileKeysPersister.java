/*
 * Saves and loads MobileKeysRootManager through the base persister, using the public FILE_NAME as
 * the storage file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.keys.MobileKeysRootManager;

public class MobileKeysPersister extends ObjectPersister<MobileKeysRootManager>
{

    public static final String FILE_NAME = "se.ixtalin.digital_keys";

    public MobileKeysPersister(Context context)
    {
        super(context, MobileKeysRootManager.class);
    }

    @Override
    protected String getFilename()
    {
        return FILE_NAME;
    }
}
