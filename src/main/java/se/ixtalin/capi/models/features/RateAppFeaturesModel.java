/*
 * Holds the rate-app prompt settings, all received as strings. Flag getters pass them to the
 * inherited isEnabled check, and count getters parse them to ints with 0 as the fallback. The
 * remind period is the exception: it defaults to seven days.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class RateAppFeaturesModel extends AbstractFeaturesModel {

  private static final long serialVersionUID = -6730597305652396490L;

  private static final int DEFAULT_REMIND_PERIOD = 7;

  @SerializedName("enabled")
  public String enabled;

  @SerializedName("min-bookings-count")
  public String minBookingCount;

  @SerializedName("login-event")
  public String loginEvent;

  @SerializedName("add-booking-event")
  public String addBookingEvent;

  @SerializedName("privacy-policy")
  public String enablePrivacyPolicy;

  @SerializedName("app-openings-before-prompt")
  public String appOpeningsBeforePrompt;

  @SerializedName("remind-period-in-days")
  public String remindPeriodInDays;

  @SerializedName("delay-before-prompt-in-seconds")
  public String delayBeforePromptInSeconds;

  public boolean showRateApp() {
    return isEnabled(enabled);
  }

  public int getMinBookingsForRateApp() {
    // Integer.valueOf needs plain integer text, so "3" gives 3 but "3.0" or "abc" throws
    // NumberFormatException. Only a value that hasValue rejects gives 0.
    return hasValue(minBookingCount) ? Integer.valueOf(minBookingCount) : 0;
  }

  public boolean isRateAppLoginEventEnabled() {
    return isEnabled(loginEvent);
  }

  public boolean isRateAppAddBookingEventEnabled() {
    return isEnabled(addBookingEvent);
  }

  public boolean isRateAppFeedbackPrivacyPolicyEnabled() {
    return isEnabled(enablePrivacyPolicy);
  }

  public int getRateAppOpeningsBeforePrompt() {
    return hasValue(appOpeningsBeforePrompt) ? Integer.valueOf(appOpeningsBeforePrompt) : 0;
  }

  /**
   * Parses the value as a float and truncates it, so "2.9" gives 2 and "7" gives 7. Unparsable
   * text falls back to 7 instead of throwing.
   */
  public int getRateAppRemindPeriodInDays() {
    if (hasValue(remindPeriodInDays)) {
      try {
        return (int) Float.parseFloat(remindPeriodInDays);
      } catch (NumberFormatException exception) {
        return DEFAULT_REMIND_PERIOD;
      }
    }

    return DEFAULT_REMIND_PERIOD;

  }

  public int getRateAppDelayBeforePromptInSeconds() {
    return hasValue(delayBeforePromptInSeconds) ? Integer.valueOf(delayBeforePromptInSeconds) : 0;
  }

}
