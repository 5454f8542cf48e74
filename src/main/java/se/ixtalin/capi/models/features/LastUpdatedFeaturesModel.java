/*
 * Supplies the delay before the refresh button appears, taking the minutes from the refresh-button
 * string or falling back to a default.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capi.halligan.TcResource;

public class LastUpdatedFeaturesModel extends TcResource {
  private static final long serialVersionUID = 3281863791953458215L;

  private static final int LAST_UPDATE_BUTTON_DELAY_MINUTES = 360; // 6 hours

  @SerializedName("refresh-button")
  private String refreshButton; // delay in minutes for the refresh button to appear

  @SerializedName("transfer")
  public String transfer;

  public LastUpdatedFeaturesModel() {
    super();
  }

  public int getRefreshButtonDelayMinutes() {
    // A missing key gives 360. A value of "90" gives 90, while non-numeric text such as "abc"
    // makes Integer.valueOf throw NumberFormatException.
    return refreshButton != null ? Integer.valueOf(refreshButton) : LAST_UPDATE_BUTTON_DELAY_MINUTES;
  }
}
