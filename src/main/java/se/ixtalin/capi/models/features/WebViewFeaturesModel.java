/*
 * Supplies how many seconds of leave warning the web view uses, parsed from a string and falling
 * back to 0.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class WebViewFeaturesModel extends AbstractFeaturesModel {

  public static final int LEAVE_WARNING_SECONDS_DEFAULT = 0;

  @SerializedName("leave-warning-seconds")
  private String leaveWarningSeconds;

  public WebViewFeaturesModel() {
    super();
  }

  public int getLeaveWarningSeconds() {
    // A value of "5" gives 5, but non-numeric text throws NumberFormatException instead of
    // returning the default.
    return hasValue(leaveWarningSeconds) ? Integer.valueOf(leaveWarningSeconds) : LEAVE_WARNING_SECONDS_DEFAULT;
  }
}
