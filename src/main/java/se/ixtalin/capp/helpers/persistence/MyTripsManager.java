/*
 * Wraps one trips entity as a persistable object. The no-argument constructor leaves it null, so
 * isValid is false until setMyTripsModel stores a non-null value.
 */
package se.ixtalin.capp.helpers.persistence;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;

public class MyTripsManager implements Persistable {


    /**
     * Gson reads and writes this field under the JSON key "myTripsModel".
     */
    @SerializedName("myTripsModel")
    private MyTripsEntity myTripsModel;


    public MyTripsManager() {
    }

    public void setMyTripsModel(MyTripsEntity myTripsModel) {
        this.myTripsModel = myTripsModel;
    }

    public MyTripsEntity getMyTripsModel() {
        return myTripsModel;
    }

    @Override
    public boolean isValid() {
        return myTripsModel != null;
    }
}
