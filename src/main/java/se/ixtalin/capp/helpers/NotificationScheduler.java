/*
 * Turns bookings into local notifications and sets or cancels an AlarmManager alarm for each, and
 * each alarm later starts NotificationDisplayingService. For every booking, an image URL is chosen
 * and a NotificationFactory builds its notifications. Those meant for a specific time get a new
 * start from NotificationUtil, and then validateAndSchedule decides the outcome for each one.
 * Alarms are keyed by the notification id used as the PendingIntent request code, and the earlier
 * alarm for that PendingIntent is always cancelled before a new one is set.
 */
package se.ixtalin.capp.helpers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.bookings.BookingPreferencesManager;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.booking.BookingImageHelper;
import se.ixtalin.capp.helpers.notifications.NotificationFactory;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.notificationstate.NotificationStates;
import se.ixtalin.capp.offline.OfflineFilesManager;
import se.ixtalin.capp.services.NotificationDisplayingService;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.util.NotificationUtil;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel;

public class NotificationScheduler {
    private static final String TAG = "NotificationScheduler";

    /**
     * Returned instead of a notification id when no PendingIntent could be obtained; callers
     * compare against it to log a failure.
     */
    private static final int SCHEDULE_ERROR = -1;
    /**
     * Passed to NotificationUtil.getFittingStartTime as the minimum-hours argument for
     * specific-time notifications.
     */
    public static final int SHOW_FOR_MINIMUM_HOURS = 3;

    private NotificationScheduler() {
    }

    public static int scheduleNotificationAlarm(Context context, NotificationModel notification) {
        return updateScheduledNotificationAlarm(context, notification, false);
    }

    private static int cancelNotificationAlarm(Context context, NotificationModel notification) {
        return updateScheduledNotificationAlarm(context, notification, true);
    }

    public static int updateScheduledNotificationAlarm(Context context, NotificationModel notification,
            boolean cancel) {
        // Scheduling and cancelling both build the PendingIntent the same way, so a cancel matches
        // the alarm that an earlier schedule set.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = NotificationDisplayingService.getIntent(context, notification);
        // The request code is the notification id, and FLAG_UPDATE_CURRENT replaces the extras of
        // a matching existing PendingIntent. Recent Android versions require a mutability flag
        // such as FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getService(context, notification.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent == null) {
            // Fatal error
            return SCHEDULE_ERROR;
        }

        // Cancel any pending alarm for this notification intent (i.e. if the notification has changed)
        alarmManager.cancel(pendingIntent);

        // Cancelling works by skipping this set after the unconditional cancel above.
        if (!cancel) {
            // RTC_WAKEUP reads notificationStartDateTime as wall-clock milliseconds and wakes the
            // device. set() is inexact on newer Android, so delivery may be delayed.
            alarmManager.set(AlarmManager.RTC_WAKEUP, notification.notificationStartDateTime, pendingIntent);
        }

        return notification.notificationId;
    }

    /**
     * Generate and schedule notifications from {@link BookingModel}s.
     */
    public static void generateAndScheduleNotifications(LocalizationManager localizationManager,
            List<BookingModel> bookingList, NotificationStates notificationStates, Context context,
            FeaturesManager featuresManager, BookingPreferencesManager bookingPreferencesManager,
            OfflineFilesManager offlineFilesManager) {
        // A single now value is shared by image selection, notification creation, start-time
        // fitting and expiry checks, so all of them use one reference time.
        Date now = new Date();

        generateBookingNotifications(localizationManager, bookingList,
                notificationStates, context, featuresManager, bookingPreferencesManager, offlineFilesManager, now);
    }

    protected static void generateBookingNotifications(LocalizationManager localizationManager,
            List<BookingModel> bookings, NotificationStates notificationStates, Context context,
            FeaturesManager featuresManager, BookingPreferencesManager bookingPreferencesManager,
            OfflineFilesManager offlineFilesManager, Date dateNow) {
        // Without a features manager, no notification is generated, scheduled or cancelled.
        if (featuresManager == null) return;
        NotificationFactory notificationFactory = new NotificationFactory();
        for (BookingModel booking : bookings) {
            // Chooses a local or remote image URL from the offline files, the booking's current
            // display model and its stored preferences.
            String bookingImageLocalOrRemoteUrl = BookingImageHelper.defineDisplayImageUrl(booking,
                    offlineFilesManager, booking.getCurrentBookingDisplayModel(dateNow),
                    bookingPreferencesManager.getBookingPreferencesModel(booking.getReservationCode()));
            List<NotificationModel> notifications = notificationFactory.createBookingNotifications(localizationManager,
                    booking, featuresManager, bookingImageLocalOrRemoteUrl, dateNow);
            for (NotificationModel notification : notifications) {
                // Only notifications flagged showAtSpecificTime get a new start time, computed
                // from their start and end, the current time, SHOW_FOR_MINIMUM_HOURS and hour 18;
                // all others keep the factory's start.
                if (notification.notificationType.showAtSpecificTime) {
                    notification.notificationStartDateTime = NotificationUtil.getFittingStartTime(
                            notification.notificationStartDateTime, notification.notificationEndDateTime,
                            dateNow.getTime(), SHOW_FOR_MINIMUM_HOURS, 18); // Show at 18:00
                }
                validateAndSchedule(context, notificationStates, notification, dateNow);
            }
        }
    }

    public static void validateAndSchedule(@NonNull Context context, @NonNull NotificationStates notificationStates,
            @NonNull NotificationModel notification, @NonNull Date dateNow) {
        // A notification is scheduled only if it is valid, has not been presented yet for its type
        // and reference, and has not expired. Otherwise any existing alarm is cancelled, so an
        // alarm that is no longer wanted does not fire.
        boolean isValid = notification.isValid();
        boolean isPresentedAlready = notificationStates.hasNotificationBeenPresented(notification.notificationType, notification.notificationReference);
        // Example: with an end of 10:00, a now of 09:59 schedules, while a now of exactly 10:00
        // counts as expired and cancels.
        boolean isNotExpired = dateNow.getTime() < notification.notificationEndDateTime;
        if (isValid && !isPresentedAlready && isNotExpired) {
            int alarmId = scheduleNotificationAlarm(context, notification);
            if (alarmId != SCHEDULE_ERROR) {
                Log.v(TAG, "Scheduling notification: " + notification);
            } else
            {
                Log.v(TAG, "Failed to schedule notification: " + notification);
            }
        } else {
            // This also runs for notifications that never had an alarm; AlarmManager.cancel has no
            // effect when nothing matches.
            int alarmId = cancelNotificationAlarm(context, notification);
            if (alarmId != SCHEDULE_ERROR) {
                Log.v(TAG, "Cancelled notification: " + notification);
            } else
            {
                Log.v(TAG, "Failed to cancel notification: " + notification);
            }
        }
    }
}
