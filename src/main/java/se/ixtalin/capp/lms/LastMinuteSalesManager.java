/*
 * Mutable persistable holder for the last-minute sales model, filled through its setter after
 * construction.
 */
package se.ixtalin.capp.lms;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capi.models.lms.LastMinuteSalesModel;
import se.ixtalin.capp.interfaces.Persistable;

public class LastMinuteSalesManager implements Persistable {
    private static final long serialVersionUID = -1575937256890168563L;

    @SerializedName("lastMinuteSales")
    private LastMinuteSalesModel mLastMinuteSalesModel;

    public LastMinuteSalesModel getLastMinuteSalesModel() {
        return mLastMinuteSalesModel;
    }

    public void setLastMinuteSalesModel(LastMinuteSalesModel lastMinuteSalesModel) {
        mLastMinuteSalesModel = lastMinuteSalesModel;
    }

    @Override
    public boolean isValid() {
        // A freshly constructed holder is invalid until a model is set, and that model must also
        // pass its own isValid.
        return mLastMinuteSalesModel != null && mLastMinuteSalesModel.isValid();
    }
}
