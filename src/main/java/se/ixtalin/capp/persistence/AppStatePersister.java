/*
 * ObjectPersister for AppState stored under a fixed file name. It also exposes a synchronous load.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import java.io.IOException;

import se.ixtalin.capp.models.appstate.AppState;

public class AppStatePersister extends ObjectPersister<AppState> {

    public static final String APPSTATE_FILE_NAME = "se.ixtalin.app_state";

    public AppStatePersister(Context context) {
        super(context, AppState.class);
    }

    /**
     * Only delegates to the superclass; this override declares both checked exceptions for
     * callers.
     */
    @SuppressWarnings("RedundantThrows")
    @Override
    public void loadFromFileSync() throws IOException, ClassNotFoundException {
        super.loadFromFileSync();
    }

    @Override
    protected String getFilename() {
        return APPSTATE_FILE_NAME;
    }
}
