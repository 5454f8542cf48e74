/*
 * Response wrapper whose climate entries sit under an "_embedded" object. getClimateInfos unwraps
 * them, and isValid checks that at least one entry is usable.
 */
package se.ixtalin.data.api.entity.response.climateguide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class ClimateGuideData implements ConsistencyInterface {
    public static class Embedded {
        @Expose
        @SerializedName("climateInfos")
        private List<ClimateGuideModel> mClimateInfos;
    }

    @Expose
    @SerializedName("_embedded")
    private Embedded mEmbedded;

    public List<ClimateGuideModel> getClimateInfos() {
        // Returns null when _embedded is absent, so callers must handle null as well as an empty
        // list.
        return mEmbedded != null
                ? mEmbedded.mClimateInfos
                : null;
    }

    @Override
    public boolean isValid() {
        if (getClimateInfos() == null || getClimateInfos().isEmpty()) {
            return false;
        }

        // One valid month is enough; null and invalid entries are skipped rather than rejecting
        // the whole response.
        for (ClimateGuideModel item : getClimateInfos()) {
            if (item != null && item.isValid()) {
                return true;
            }
        }

        return false;
    }
}
