/*
 * Reads wishlist settings: a delete timeout in milliseconds parsed from a string, and a show-price
 * flag checked through the inherited isEnabled.
 */
package se.ixtalin.capi.models.features;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class WishListFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = 3281862791953458219L;

  public static final long DELETE_TIMEOUT_MILLIS = 3000L;

  @SerializedName("delete-timeout")
  private String deleteTimeout;

  @SerializedName("show-price")
  private String showPrice;

  public long getDeleteTimeout() {
    try {
      // Null or empty text gives 3000, and "1500" gives 1500. Text that Long.parseLong rejects,
      // such as "1.5s", is caught below and also gives 3000.
      return TextUtils.isEmpty(deleteTimeout) ? DELETE_TIMEOUT_MILLIS : Long.parseLong(deleteTimeout);
    } catch (NumberFormatException nfe) {
      return DELETE_TIMEOUT_MILLIS;
    }
  }

  public boolean isPriceEnabled(){
    return isEnabled(showPrice);
  }
}
