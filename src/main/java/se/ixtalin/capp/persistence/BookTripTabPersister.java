/*
 * ObjectPersister for LinkButtonTabManager, stored under its own fixed file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.navigation.LinkButtonTabManager;

public class BookTripTabPersister extends ObjectPersister<LinkButtonTabManager> {

    public static final String FILE_NAME = "se.ixtalin.book_trip_tab_manager";

    public BookTripTabPersister(Context context) {
        super(context, LinkButtonTabManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
