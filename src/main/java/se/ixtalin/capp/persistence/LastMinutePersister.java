/*
 * Saves and loads LastMinuteSalesManager through the base persister, using its own file name for
 * storage.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.lms.LastMinuteSalesManager;

public class LastMinutePersister extends ObjectPersister<LastMinuteSalesManager>
{

    private static final String LAST_MINUTE_FILE_NAME = "se.ixtalin.last_minute_sales";

    public LastMinutePersister(Context context)
    {
        super(context, LastMinuteSalesManager.class);
    }

    @Override
    protected String getFilename()
    {
        return LAST_MINUTE_FILE_NAME;
    }
}
