/*
 * Supplies the weather refresh-bar interval in minutes, parsed from a string and falling back to
 * 7200.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class WeatherFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = 2497118119622604891L;

  private static final int MINUTES_REFRESH_BAR = 7200;

  @SerializedName("refresh-bar")
  private String refreshBar;

  public WeatherFeaturesModel() {
    super();
  }

  public int getRefreshBarMinutes() {
    // Non-numeric text makes Integer.valueOf throw NumberFormatException rather than fall back to
    // 7200.
    return hasValue(refreshBar) ? Integer.valueOf(refreshBar) : MINUTES_REFRESH_BAR;
  }
}
