package se.ixtalin.capi.models.interfaces;

import java.util.Date;

/**
 * Notification Model that supports startDate, endDate, title and text.
 */
public interface NotificationModelInterface {

    /** @return The date that the notification starts. */
    Date getNotificationStartDate();

    /** @return The date that the notification ends. */
    Date getNotificationEndDate();

    /** @return the title of the notification.*/
    String getNotificationTitle();

    /** @return the text of the notification.*/
    String getNotificationText();
}
