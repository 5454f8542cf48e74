/*
 * ObjectPersister for ClimateGuideManager, stored under its own fixed file name.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;

import se.ixtalin.capp.climateguide.ClimateGuideManager;

public class ClimateGuidePersister extends ObjectPersister<ClimateGuideManager> {

    public static final String FILE_NAME = "se.ixtalin.climate_guide";

    public ClimateGuidePersister(Context context) {
        super(context, ClimateGuideManager.class);
    }

    @Override
    protected String getFilename() {
        return FILE_NAME;
    }
}
