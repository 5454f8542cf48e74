/*
 * Holds holiday planner settings that Gson fills straight into primitive fields, exposed through
 * plain getters.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

public class HolidayPlannerFeaturesModel extends AbstractFeaturesModel {

  /**
   * Stored from the JSON key number-of-activities. A missing key leaves this at 0, and a missing
   * boolean key below leaves it false.
   */
  @SerializedName("number-of-activities")
  private int maxUpcomingActivities;

  @SerializedName("book-button-enabled")
  private boolean bookButtonEnabled;

  @SerializedName("waitlist-enabled")
  private boolean waitListEnabled;

  public int getMaxUpcomingActivities() {
    return maxUpcomingActivities;
  }

  public boolean isBookButtonEnabled() {
    return bookButtonEnabled;
  }

  public boolean isWaitListEnabled() {
    return waitListEnabled;
  }
}
