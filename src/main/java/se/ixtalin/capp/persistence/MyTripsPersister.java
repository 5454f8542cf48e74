/*
 * Saves and loads MyTripsManager through the base persister, using the public FILE_NAME as the
 * storage file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.helpers.persistence.MyTripsManager;

public class MyTripsPersister extends ObjectPersister<MyTripsManager> {

    public static final String FILE_NAME = "se.ixtalin.mytrips_manager";

    public MyTripsPersister(Context context) {
        super(context, MyTripsManager.class);
    }

    @Override
    protected String getFilename()
    {
        return FILE_NAME;
    }
}
