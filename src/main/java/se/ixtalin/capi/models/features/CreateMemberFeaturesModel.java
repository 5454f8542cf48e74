/*
 * Exposes two member-creation switches, terms-and-conditions and checkbox. Both public string
 * fields go through the inherited check, so only "true" in any case enables them, and null
 * disables them.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateMemberFeaturesModel extends AbstractFeaturesModel implements Serializable {

    private static final long serialVersionUID = -6488403345830434079L;
    @SerializedName("terms-and-conditions")
    public String termsAndConditions;

    @SerializedName("checkbox")
    public String checkbox;

    public boolean isTermsAndConditionsEnabled() {
        return isEnabled(termsAndConditions);
    }

    public boolean isCheckboxEnabled() {
        return isEnabled(checkbox);
    }
}
