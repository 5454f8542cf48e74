/*
 * Exposes the onboarding enabled string as a boolean by passing it to the inherited one-argument
 * isEnabled check.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class OnboardingFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = -8343530381648512960L;

  @SerializedName("enabled")
  private String enabled;

  public boolean isEnabled() {
    return super.isEnabled(enabled);
  }
}
