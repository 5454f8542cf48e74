/*
 * Persistable holder for the mobile-keys root model, which Gson stores as "mobileKeysRootModel".
 */
package se.ixtalin.capp.keys;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;

/**
 * Manager that handles root model for the mobile keys avaliability
 * services.
 */

public class MobileKeysRootManager implements Persistable {
    private static final long serialVersionUID = -7969779004391470394L;

    @SerializedName("mobileKeysRootModel")
    private MobileKeysRootModel mMobileKeysRootModel;

    public MobileKeysRootManager(MobileKeysRootModel mobileKeysRootModel) {
        mMobileKeysRootModel = mobileKeysRootModel;
    }

    @Override
    public boolean isValid() {
        // Unlike the invite and opt-in holders, a null model is invalid here. The model must be
        // present and its own isValid must return true.
        return mMobileKeysRootModel != null && mMobileKeysRootModel.isValid();
    }

    public MobileKeysRootModel getRootModel(){
        return mMobileKeysRootModel;
    }

}
