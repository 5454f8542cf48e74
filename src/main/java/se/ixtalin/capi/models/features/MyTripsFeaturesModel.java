/*
 * Holds My Trips feature flags. The string flags become booleans through the inherited isEnabled
 * check. An optional day count decides whether, and how many days before the next booking, the tab
 * switch happens.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class MyTripsFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = -498578911654111559L;

  @SerializedName("urban-airship-message-center")
  public String urbanAirshipMessageCenterEnabled;

  @SerializedName("history")
  public String history;

  @SerializedName("privacy-policy")
  public String privacyPolicy;

  @SerializedName("wishlist")
  public String wishlist;

  @SerializedName("create-account-shortcut")
  public String showCreateAccountShortcut;

  @SerializedName("add-trip-without-login")
  public String showAddTripWhenNotLoggedIn;

  /**
   * Boxed so that a missing key stays null, which shouldPerformContextSwitch reads as no switch,
   * while an explicit 0 still means switch.
   */
  @SerializedName("switch-tab-days-before-next-booking")
  public Integer switchTabDaysBeforeNextBooking;

  public boolean isPrivacyPolicyEnabled(){
    return isEnabled(privacyPolicy);
  }

  public boolean isHistoryTripsEnabled() {
    return isEnabled(history);
  }
  
  public boolean isWishlistEnabled(){
    return isEnabled(wishlist);
  }

  public boolean isAddTripWithoutLoginEnabled() {
    return isEnabled(showAddTripWhenNotLoggedIn);
  }

  public boolean isUrbanAirshipMessageCenterEnabled(){
    return isEnabled(urbanAirshipMessageCenterEnabled);
  }

  public boolean showCreateAccountShortcutEnabled() {
    return isEnabled(showCreateAccountShortcut);
  }

  public boolean shouldPerformContextSwitch() {
    return switchTabDaysBeforeNextBooking != null;
  }

  /**
   * Unboxes the field, so call this only after shouldPerformContextSwitch returns true. With no
   * value set it throws NullPointerException.
   */
  public int contextSwitchAtNumDaysBefore() {
    return switchTabDaysBeforeNextBooking;
  }

}
