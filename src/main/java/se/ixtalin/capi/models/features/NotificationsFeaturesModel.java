/*
 * Carries the notification switches as raw strings filled by Gson. Nothing here interprets them,
 * so each caller decides what counts as enabled. Unlike most of the feature models, it extends
 * TcResource directly.
 */
package se.ixtalin.capi.models.features;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.capi.halligan.TcResource;

public class NotificationsFeaturesModel extends TcResource {

  private static final long serialVersionUID = -74070130221251951L;

  @SerializedName("offline")
  public String offline;

  @SerializedName("payment")
  public String payment;

  @SerializedName("checkin")
  public String checkin;

  @SerializedName("checkin-return")
  public String checkinReturn;

  @SerializedName("departure")
  public String departure;

  @SerializedName("bookable-extras")
  public String bookableExtras;

  @SerializedName("transfer")
  public String transfer;

  @SerializedName("booking-messages")
  public String bookingMessages;

}
