/*
 * Turns the private trip-image and hotel-link string flags into booleans through the inherited
 * isEnabled check, and these two methods are the only way to read them.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class SocialSharingFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = -1165757061269618519L;

  @SerializedName("trip-image")
  private String tripImage;

  @SerializedName("hotel-link")
  private String hotelLink;

  public boolean isTripImageEnabled() {
    return isEnabled(tripImage);
  }

  public boolean isHotelLinkEnabled() {
    return isEnabled(hotelLink);
  }
}
