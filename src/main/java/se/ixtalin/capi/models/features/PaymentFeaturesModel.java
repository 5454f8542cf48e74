/*
 * Holds one payment setting that Gson reads as a JSON boolean into a primitive field, so a missing
 * key makes doWebViewClosedUpdate return false.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class PaymentFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = -6371597397086444316L;

  @SerializedName("webview-closed-update")
  private boolean webviewClosedUpdate;

  public boolean doWebViewClosedUpdate() {
    return webviewClosedUpdate;
  }
}
