/*
 * Wraps a link button tab model so it can be stored as a Persistable; validity requires the model
 * to be present and delegates the rest to the model's own isValid.
 */
package se.ixtalin.capp.navigation;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;

/**
 * A class that holds the persisted link button tab model.
 */
public class LinkButtonTabManager implements Persistable {

    private static final long serialVersionUID = -7765464829970155946L;

    /**
     * Gson uses the key "linkbuttonTabModel" with a lowercase b, so stored data must use that
     * exact spelling.
     */
    @SerializedName("linkbuttonTabModel")
    private LinkButtonTabModel linkButtonTabModel;

    public LinkButtonTabModel getLinkButtonTabModel() {
        return linkButtonTabModel;
    }

    public void setLinkButtonTabModel(LinkButtonTabModel linkButtonTabModel) {
        this.linkButtonTabModel = linkButtonTabModel;
    }

    @Override
    public boolean isValid() {
        return linkButtonTabModel != null && linkButtonTabModel.isValid();
    }
}
