/*
 * Saves and loads MobileKeysEndpointManager through the base persister, using a private constant
 * as the storage file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.keys.MobileKeysEndpointManager;

public class MobileKeysEndpointPersister extends ObjectPersister<MobileKeysEndpointManager>
{

    private static final String FILE_NAME = "se.ixtalin.mobile-keys-endpoint";

    public MobileKeysEndpointPersister(Context context)
    {
        super(context, MobileKeysEndpointManager.class);
    }

    @Override
    protected String getFilename()
    {
        return FILE_NAME;
    }

}
