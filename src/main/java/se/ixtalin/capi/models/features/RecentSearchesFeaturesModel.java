/*
 * Gives the recent-searches toggle as a boolean, plus an optional cap on how many items are shown.
 */
package se.ixtalin.capi.models.features;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class RecentSearchesFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = 7452137042220091674L;

  @SerializedName("enabled")
  private String enabled;

  /**
   * Boxed so that a missing key stays null, and getMaxShownItems passes that null on rather than
   * substituting a default.
   */
  @SerializedName("max-shown-items")
  private Integer maxShownItems;

  public boolean isEnabled() {
    return super.isEnabled(enabled);
  }

  @Nullable
  public Integer getMaxShownItems() {
    return maxShownItems;
  }
}
