/*
 * Maps two digital-keys switches from JSON. isDigitalKeysV2Enabled and showMap each pass their
 * string through the inherited check, so a missing key or anything but "true" reads as off.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class DigitalKeysFeaturesModel extends AbstractFeaturesModel {
    private static final long serialVersionUID = 120427168661002141L;

    @SerializedName("digital-keys-v2-enabled")
    private String digitalKeysV2Enabled;

    @SerializedName("digital-keys-show-map")
    private String mDigitalKeysShowMap;

    public boolean isDigitalKeysV2Enabled() {
        return isEnabled(digitalKeysV2Enabled);
    }

    public boolean showMap() {
        return isEnabled(mDigitalKeysShowMap);
    }
}
