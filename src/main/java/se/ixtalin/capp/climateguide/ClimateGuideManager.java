/*
 * Holds climate guide data for persistence and exposes the data's list of climate infos, returning
 * null when no data is stored.
 */
package se.ixtalin.capp.climateguide;

import java.util.List;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideData;
import se.ixtalin.data.api.entity.response.climateguide.ClimateGuideModel;

public class ClimateGuideManager implements Persistable {
    private static final long serialVersionUID = -6974098847694951129L;
    private ClimateGuideData mCGData;

    @Override
    public boolean isValid() {
        // False both when no data has been set and when the stored data returns a null list.
        return getClimateGuideModels() != null;
    }

    public ClimateGuideData getClimateGuideModel(){
        return mCGData;
    }

    public List<ClimateGuideModel> getClimateGuideModels(){
        return mCGData != null ? mCGData.getClimateInfos() : null;
    }

    public void setClimateGuideModel(ClimateGuideData climateGuideData){
        this.mCGData = climateGuideData;
    }
}
