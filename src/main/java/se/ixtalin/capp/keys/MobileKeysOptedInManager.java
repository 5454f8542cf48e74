/*
 * Persistable holder for the opted-in bookings entity. The no-argument constructor leaves the
 * entity null.
 */
package se.ixtalin.capp.keys;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.dao.entity.MobileKeysOptedInEntity;

/**
 * Manager to handle keys opt in entity.
 */

public class MobileKeysOptedInManager implements Persistable {
    private static final long serialVersionUID = 3394120309297420179L;

    @SerializedName("mobileKeysOptedInEntity")
    private MobileKeysOptedInEntity mobileKeysOptedInEntity;

    public MobileKeysOptedInManager() { }

    public MobileKeysOptedInManager(MobileKeysOptedInEntity optedInEntity) {
        this.mobileKeysOptedInEntity = optedInEntity;
    }

    public MobileKeysOptedInEntity getMobileKeysOptedInEntity() {
        return mobileKeysOptedInEntity;
    }

    @Override
    public boolean isValid() {
        // A missing entity counts as valid, so an empty holder built with the no-argument
        // constructor passes this check. A present entity decides through its own isValid.
        return mobileKeysOptedInEntity == null || mobileKeysOptedInEntity.isValid();
    }
}
