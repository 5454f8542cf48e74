/*
 * Builds and checks the data for one local notification, either from a booking with a chosen
 * reminder type or from a server message. The two static factories fill the title, message, image,
 * reference and a derived integer id, but leave the start and end times at zero for the caller to
 * set. isValid then gates use, and the Gson field names let the model be stored and read back as
 * JSON. The nested NotificationType enum ties each booking reminder to a booking card type and the
 * day offsets and flags that decide when it is shown and hidden.
 */
package se.ixtalin.capp.viewmodels.booking.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import se.ixtalin.capi.models.MessageModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.interfaces.NotificationModelInterface;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.booking.BookingImageHelper;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.NotificationUtil;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

public class NotificationModel implements Serializable
{
  private static final long serialVersionUID = 1647636041781142703L;

  @SerializedName( "notificationId" )
  public int notificationId;

  @SerializedName( "notificationStartDateTime" )
  public long notificationStartDateTime;

  @SerializedName( "notificationEndDateTime" )
  public long notificationEndDateTime;

  @SerializedName( "notificationTitle" )
  public String notificationTitle;

  @SerializedName( "notificationMessage" )
  public String notificationMessage;

  @SerializedName( "notificationReference" )
  public String notificationReference;

  @SerializedName( "notificationType" )
  public NotificationType notificationType;

  @SerializedName( "notificationLogoImageId" )
  public int notificationLogoImageId;

  @SerializedName( "notificationBookingImageId" )
  public int notificationBookingImageId;

  @SerializedName( "useLocalImage" )
  public boolean useLocalImage = false; // Notifications will create local notification images (based on booking cards, et c).

  @SerializedName( "notificationImageUrl" )
  public String notificationImageUrl;

  /**
   * Builds a booking reminder; key is used as the image URL, and a null key switches to a local
   * fallback image taken from the booking.
   */
  public static NotificationModel newBookingNotification( LocalizationManager localizationManager, BookingModel bookingModel, String key, NotificationType notificationType )
  {
    NotificationModel model = new NotificationModel();

    model.notificationTitle = localizationManager.getStringForKey( R.string.app_name );
    model.notificationLogoImageId = R.drawable.ic_ving_notification_logo;
    model.notificationImageUrl = key;

    model.useLocalImage = model.notificationImageUrl == null; // Use local image if supplied imageLink is null

    if ( model.useLocalImage )
    {
      model.notificationBookingImageId = BookingImageHelper.defineLocalFallbackImage( bookingModel ).drawableRes;
    }

    // Only these four types get a message text; any other type leaves notificationMessage null, so
    // isValid returns false for it.
    if ( notificationType == NotificationType.PaymentWithinThreeDays )
    {
      model.notificationMessage = localizationManager.getStringForKey( R.string.tc_localized_notifications_payment_payment_within_three_days );
    }
    else if ( notificationType == NotificationType.OfflineTravelWithinThreeDays )
    {
      model.notificationMessage = localizationManager.getStringForKey( R.string.tc_localized_notifications_offline_within_three_days );
    }
    else if ( notificationType == NotificationType.DepartureTomorrow )
    {
      model.notificationMessage = localizationManager.getStringForKey( R.string.tc_localized_notifications_flights_outflight_tomorrow );
    }
    else if ( notificationType == NotificationType.BookableExtra )
    {
      model.notificationMessage = localizationManager.getStringForKey( R.string.tc_localized_notifications_bookable_extras_purchase_reminder );
    }

    model.notificationReference = bookingModel.getReservationCode();
    model.notificationType = notificationType;
    // The id hashes the reservation code with the enum ordinal appended as text, so each reminder
    // type for one booking gets its own string. For example, code "ABC" with DepartureTomorrow
    // (ordinal 2) hashes "ABC2". Reordering the enum constants changes every id built this way.
    model.notificationId = (bookingModel.getReservationCode() + (notificationType.ordinal())).hashCode();

    return model;
  }

  /**
   * Builds a notification from a message's notification data; the image URL comes from the
   * message's image link and stays null when there is none.
   */
  public static NotificationModel newMessageNotification( MessageModel messageModel, NotificationType notificationType )
  {
    NotificationModel model = new NotificationModel();
    NotificationModelInterface notificationModelInterface = messageModel.getNotificationModel();

    model.notificationTitle = notificationModelInterface.getNotificationTitle();
    model.notificationLogoImageId = R.drawable.ic_ving_notification_logo;
    model.notificationImageUrl = messageModel.getImageLink() != null ? messageModel.getImageLink().href : null;
    model.notificationMessage = notificationModelInterface.getNotificationText();
    model.notificationType = notificationType;
    // A null origin or identifier counts as 0, and the int arithmetic wraps on overflow; when both
    // are null the id is 0, which isValid rejects.
    model.notificationId = (messageModel.getMessageOrigin() != null ? messageModel.getMessageOrigin().hashCode() : 0) * 31
                           + (messageModel.getIdentifier() != null ? messageModel.getIdentifier().hashCode() : 0); // Generate an arbitrary id from the origin and identifier
    model.notificationReference = messageModel.getMessageOrigin();

    return model;
  }

  /**
   * Neither factory sets the end time, so it stays 0 and this returns false until the caller sets
   * notificationEndDateTime above 0. A start of 0 is still allowed.
   */
  public boolean isValid()
  {

    return notificationTitle != null &&
       notificationMessage != null &&
       notificationType != null &&
       notificationId != 0 &&
       notificationStartDateTime >= 0 &&
       notificationEndDateTime > 0 &&
       notificationReference != null &&
       !notificationReference.isEmpty() ;
  }

  @Override
  public String toString()
  {
    return String.format( "%s, Ref:%s, ID:%d, Start: %s, End: %s", notificationType, notificationReference, notificationId, NotificationUtil.formatTimestamp( notificationStartDateTime ), NotificationUtil.formatTimestamp( notificationEndDateTime ));
  }

  /**
   * Constructor arguments are, in order, the booking card type, the days before the event to
   * present, the days before it to hide, and the present-on-day-start, hide-on-day-start and
   * specific-time flags. For example, PaymentWithinThreeDays presents 3 days before its payment
   * event, hides on the event day, and is hidden at the start of that day.
   */
  public enum NotificationType implements Serializable
  {
    PaymentWithinThreeDays( BookingCardType.payment, -3, 0, false, true, true ),
    OfflineTravelWithinThreeDays( BookingCardType.offline, -3, 0, false, false, true ),
    DepartureTomorrow( BookingCardType.departure, -1, 0, false, true, true ),
    Transfer( BookingCardType.transfer, 0, 0, false, false, true ),
    Checkin( BookingCardType.departure, 0, 0, false, true, false ),
    CheckinReturn( BookingCardType.returnTrip, 0, 0, false, true, false ),
    BookableExtra( BookingCardType.bookableExtras, -15, 0, false, true, false);

    private static final long serialVersionUID = 1647636041781543403L;

    @SerializedName( "bookingCardType" )
    public final BookingCardType bookingCardType;

    @SerializedName( "identifier" )
    public final String identifier;

    @SerializedName( "presentDifferenceInDaysRelativeToEvent" )
    public final int presentDifferenceInDaysRelativeToEvent; // Days relative to the event (booking card event/outbound flight) for presenting the notification

    @SerializedName( "hideDifferenceInDaysRelativeToEvent" )
    public final int hideDifferenceInDaysRelativeToEvent;   // Days relative to the event (booking card event/outbound flight) for hiding the notification

    @SerializedName( "presentOnDayStart" )
    public final boolean presentOnDayStart; // Defines whether or not a notification should be presented at the beginning of the day.

    @SerializedName( "hideOnDayStart" )
    public final boolean hideOnDayStart;    // Defines whether or not a notification should be hidden at the beginning of the day.

    @SerializedName( "showAtSpecificTime" )
    public final boolean showAtSpecificTime; // Defines whether or not notification should be shown at a specific time

    NotificationType( BookingCardType bookingCardType, int presentDifferenceInDaysRelativeToEvent, int hideDifferenceInDaysRelativeToEvent, boolean presentOnDayStart, boolean hideOnDayStart, boolean showAtSpecificTime )
    {
      this.bookingCardType = bookingCardType;
      // The identifier is copied from the card type, so constants sharing a card type, such as
      // DepartureTomorrow and Checkin, share an identifier.
      this.identifier = bookingCardType.identifier;
      this.presentDifferenceInDaysRelativeToEvent = presentDifferenceInDaysRelativeToEvent;
      this.hideDifferenceInDaysRelativeToEvent = hideDifferenceInDaysRelativeToEvent;
      this.presentOnDayStart = presentOnDayStart;
      this.hideOnDayStart = hideOnDayStart;
      this.showAtSpecificTime = showAtSpecificTime;
    }

    /**
     * Builds a constant with no card type, zero day offsets and only hideOnDayStart set.
     */
    NotificationType( String identifier )
    {
      this.bookingCardType = null;
      this.identifier = identifier;
      this.presentDifferenceInDaysRelativeToEvent = 0;
      this.hideDifferenceInDaysRelativeToEvent = 0;
      this.presentOnDayStart = false;
      this.hideOnDayStart = true;
      this.showAtSpecificTime = false;
    }
  }
}
