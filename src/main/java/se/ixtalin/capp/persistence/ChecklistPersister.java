/*
 * ObjectPersister for ChecklistManager, stored under its own fixed file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.helpers.persistence.ChecklistManager;

public class ChecklistPersister extends ObjectPersister<ChecklistManager> {

    public static final String FILE_NAME = "se.ixtalin.checklist_manager";

    public ChecklistPersister(Context context) {
        super(context, ChecklistManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
