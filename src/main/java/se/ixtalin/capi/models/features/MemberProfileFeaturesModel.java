/*
 * Turns the private edit and newsletter string flags into booleans through the inherited isEnabled
 * check, and these two methods are their only readers.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class MemberProfileFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = 6115932809641634321L;

  @SerializedName("edit")
  private String edit;

  @SerializedName("newsletter")
  private String newsletter;

  public boolean isEditEnabled(){
    return isEnabled(edit);
  }

  public boolean isNewsletterEnabled() {
    return isEnabled(newsletter);
  }
}
