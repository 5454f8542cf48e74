/*
 * Saves and loads NotificationStates through the base persister, using NOTIFICATIONSTATE_FILE_NAME
 * as the storage file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.models.notificationstate.NotificationStates;

public class NotificationPersister extends ObjectPersister<NotificationStates>
{
    public static final String NOTIFICATIONSTATE_FILE_NAME = "se.ixtalin.notif_state";

    public NotificationPersister(Context context)
    {
        super(context, NotificationStates.class);
    }

    @Override
    protected String getFilename()
    {
        return NOTIFICATIONSTATE_FILE_NAME;
    }
}
