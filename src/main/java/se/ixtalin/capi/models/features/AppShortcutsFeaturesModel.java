/*
 * Wraps one shortcuts switch: isEnabled is true only when the JSON "enabled" string equals "true"
 * in any case, and false when it is absent.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class AppShortcutsFeaturesModel extends AbstractFeaturesModel {
    private static final long serialVersionUID = -8160371116138427439L;

    @SerializedName("enabled")
    private String enabled;

    public boolean isEnabled() {
        return super.isEnabled(enabled);
    }
}
