/*
 * Reads feedback-related flags from JSON strings and turns each one into a boolean through the
 * inherited isEnabled check.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class FeedbackFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = 8130129835723057416L;

  /**
   * This field is private, so read it only through isProfileEnabled, while the other two flags are
   * also exposed as public fields.
   */
  @SerializedName("profile-enabled")
  private String profileEnabled;

  @SerializedName("contact-support")
  public String contactSupport;

  @SerializedName("contact-destination")
  public String contactDestination;

  public boolean isProfileEnabled(){
    return isEnabled(profileEnabled);
  }

  public boolean isContactSupportEnabled() {
    return isEnabled(contactSupport);
  }

  public boolean isContactDestinationEnabled() {
    return isEnabled(contactDestination);
  }
}
