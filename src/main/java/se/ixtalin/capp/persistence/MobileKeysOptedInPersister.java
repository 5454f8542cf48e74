/*
 * Saves and loads MobileKeysOptedInManager through the base persister, using a private constant as
 * the storage file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.keys.MobileKeysOptedInManager;

public class MobileKeysOptedInPersister extends ObjectPersister<MobileKeysOptedInManager>
{

    private static final String FILE_NAME = "se.ixtalin.mobile-keys-opted-in";

    public MobileKeysOptedInPersister(Context context)
    {
        super(context, MobileKeysOptedInManager.class);
    }

    @Override
    protected String getFilename()
    {
        return FILE_NAME;
    }

}
