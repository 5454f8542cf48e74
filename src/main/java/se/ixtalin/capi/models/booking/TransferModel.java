/*
 * Holds one transfer leg of a booking as read by Gson: the destination and the kind of place it
 * is, the bus, the pickup time and duration, a message, contact details, and an optional
 * notification. The nested NotificationModel exposes its four values through the notification
 * interface and is valid only when all of them are present. The nested enum turns the numeric
 * codes for destination types into named constants.
 */
package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.joda.time.Period;

import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.booking.contact.ContactInformationPlaceModel;
import se.ixtalin.capi.models.interfaces.NotificationModelInterface;

public class TransferModel extends TcResource {

    private static final String TAG = TransferModel.class.getSimpleName();

    private static final long serialVersionUID = 3530122271376236068L;

    @SerializedName("destination")
    public String destination;

    @SerializedName("destinationType")
    public TransferModel.DestinationType destinationType;

    @SerializedName("busNumber")
    public String busNumber;

    @SerializedName("messageToShow")
    public String messageToShow;

    @SerializedName("hideInformation")
    public Date hideInformation;

    @SerializedName("ixtaLinContactInformation")
    public ContactInformationPlaceModel ixtaLinContactInformation;

    @SerializedName("pickupTime")
    public Date pickupTime;

    @SerializedName("duration")
    public Period duration;

    @SerializedName("notification")
    public NotificationModel mNotificationModel;

    /**
     * Gson builds this through the no-argument constructor, or code builds it through the
     * four-argument one. Neither constructor fills in defaults, so any value not given stays null.
     */
    public static class NotificationModel extends TcResource implements NotificationModelInterface {
        private static final long serialVersionUID = 3571028005899816951L;

        @SerializedName("title")
        private String mNotificationTitle;

        @SerializedName("text")
        private String mNotificationText;

        @SerializedName("startDate")
        private Date mNotificationStartDate;

        @SerializedName("endDate")
        private Date mNotificationEndDate;

        public NotificationModel() {
        }

        public NotificationModel(String title, String text, Date startDate, Date endDate) {
            mNotificationTitle = title;
            mNotificationText = text;
            mNotificationStartDate = startDate;
            mNotificationEndDate = endDate;
        }

        @Override
        public String getNotificationTitle() {
            return mNotificationTitle;
        }

        @Override
        public String getNotificationText() {
            return mNotificationText;
        }

        @Override
        public Date getNotificationStartDate() {
            return mNotificationStartDate;
        }

        @Override
        public Date getNotificationEndDate() {
            return mNotificationEndDate;
        }

        @Override
        public boolean isValid() {
            // All four values must be non-null, but empty strings still pass: a title of "" with
            // text and both dates set counts as valid.
            return getNotificationTitle() != null && getNotificationText() != null && getNotificationStartDate() != null && getNotificationEndDate() != null;
        }
    }

    public NotificationModel getNotificationModel() {
        return mNotificationModel;
    }

    /**
     * Gson maps the JSON values "0" to "3" onto these constants by their serialized names. A value
     * outside that set gives null, not Unknown.
     */
    public enum DestinationType {
        @SerializedName("0")Unknown,
        @SerializedName("1")Airport,
        @SerializedName("2")Hotel,
        @SerializedName("3")Resort
    }
}
