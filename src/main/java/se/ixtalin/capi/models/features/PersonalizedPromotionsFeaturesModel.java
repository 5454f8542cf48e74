/*
 * Holds the personalized promotions enabled flag as a raw public string, with no helper here to
 * interpret it.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class PersonalizedPromotionsFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = 5494780237418903329L;

  @SerializedName("enabled")
  public String enabled;

}
