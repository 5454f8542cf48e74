/*
 * Stores the main tab menu as a Persistable and answers whether a given tab identifier is present
 * in it. Both the lookup and isValid treat a missing or invalid menu as unusable.
 */
package se.ixtalin.capp.navigation;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.capp.interfaces.Persistable;

/**
 * A class that manages the main tab menu and its tabs.
 */
public class MainTabManager implements Persistable {

    private static final long serialVersionUID = -7765464829970155946L;

    /**
     * Gson writes the key "tabMenu" but also accepts "mTabMenuModel" when reading, so data saved
     * under either name still loads.
     */
    @SerializedName(
        alternate = "mTabMenuModel",
        value = "tabMenu")
    private TabMenuModel mTabMenuModel;

    public TabMenuModel getMainTabMenuModel() {
        return mTabMenuModel;
    }

    public void setMainTabMenuModel(TabMenuModel tabMenuModel) {
        mTabMenuModel = tabMenuModel;
    }

    public boolean containsTab(@Nullable String tabIdentifier) {
        boolean containsTab = false;
        // Returns false for a null identifier, a missing or invalid menu, or a null tab list;
        // otherwise the scan stops at the first tab whose identifier equals the argument.
        if (tabIdentifier != null && mTabMenuModel != null && mTabMenuModel.isValid() && mTabMenuModel.getTabs() != null) {
            for (TabMenuModel.TabModel tabModel : mTabMenuModel.getTabs()) {
                if (tabIdentifier.equals(tabModel.identifier)) {
                    containsTab = true;
                    break;
                }
            }
        }
        return containsTab;
    }

    @Override
    public boolean isValid() {
        return mTabMenuModel != null && mTabMenuModel.isValid();
    }
}
