/*
 * Saves and loads MyAccountManager through the base persister, using a private constant as the
 * storage file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.helpers.persistence.MyAccountManager;

public class MyAccountPersister extends ObjectPersister<MyAccountManager> {
    private static final String FILE_NAME = "se.ixtalin.my_account";

    public MyAccountPersister(Context context) {
        super(context, MyAccountManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
