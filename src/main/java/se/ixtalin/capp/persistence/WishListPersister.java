/*
 * Ties ObjectPersister to WishListManager objects stored under a single fixed file name, so every
 * instance of this persister shares one file.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.helpers.persistence.WishListManager;

public class WishListPersister extends ObjectPersister<WishListManager> {

    private static final String FILE_NAME = "se.ixtalin.wishlist";

    public WishListPersister(Context context) {
        super(context, WishListManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
