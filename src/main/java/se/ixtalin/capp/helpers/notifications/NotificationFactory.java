/*
 * Builds the in-app notifications for one booking, and also provides a builder for Android
 * download notifications and a counter for foreground notification IDs. createBookingNotifications
 * is the single entry point. It checks each FeaturesManager flag in turn and calls one private
 * builder per notification kind. Each builder starts from NotificationModel.newBookingNotification
 * and then fills in start and end times in milliseconds. Builders that decide not to produce
 * anything return null, and the entry point drops those results. Times come from NotificationUtil
 * and DateUtil, using each type's present and hide day differences and NOTIFICATION_HOUR_OF_DAY.
 */
package se.ixtalin.capp.helpers.notifications;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.PaymentModel;
import se.ixtalin.capi.models.booking.TransferModel;
import se.ixtalin.capi.models.booking.TransportsModel;
import se.ixtalin.capi.models.interfaces.NotificationModelInterface;
import se.ixtalin.capp.R;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.NotificationUtil;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel.NotificationType;

public class NotificationFactory {
    /**
     * Hour argument passed to every offsetAtNotificationTimeInMillis call in this class, for start
     * times and for the payment end time; check-in notifications do not use it.
     */
    public static final int NOTIFICATION_HOUR_OF_DAY = 18;

    /**
     * Results come in a fixed order: payment, departure tomorrow, outbound check-in, return
     * check-in, offline travel, one per valid transfer, then at most one bookable extra. A null
     * localization manager, booking or features manager gives an empty list instead of an
     * exception. Kinds whose feature flag is off are not built, and bookingNumber goes unchanged
     * to every builder.
     */
    public List<NotificationModel> createBookingNotifications(LocalizationManager localizationManager,
                                                                                    BookingModel bookingModel,
                                                                                    FeaturesManager featuresManager,
                                                                                    String bookingNumber,
                                                                                    Date currentDate) {

        List<NotificationModel> notifications = new ArrayList<>();
        if (localizationManager == null || bookingModel == null || featuresManager == null) {
            return notifications;
        }

        // All three payment checks must hold first, because createPaymentNotification reads
        // getNextPayment().dueDate directly.
        if (featuresManager.showPaymentNotification()
                && bookingModel.getPaymentModel() != null
                && bookingModel.getPaymentModel().isValid()
                && bookingModel.getPaymentModel().getNextPayment() != null) {
            notifications.add(createPaymentNotification(localizationManager, bookingModel, bookingNumber));
        }

        // The departure and both check-in builders call getTransports().get(0), so this non-empty
        // check keeps them from indexing an empty list; with no transports, none of the three is
        // attempted.
        if (bookingModel.getTransports() != null && bookingModel.getTransports().size() > 0) {
            if (featuresManager.showDepartureNotification()) {
                NotificationModel notificationModel = createDepartureTomorrowNotification(localizationManager,
                    bookingModel, bookingNumber);
                if (notificationModel != null) {
                    notifications.add(notificationModel);
                }
            }

            if (featuresManager.showCheckinOutboundNotification()) {
                NotificationModel notificationModel = createCheckinOutboundNotification(localizationManager,
                    bookingModel, bookingNumber);
                if (notificationModel != null) {
                    notifications.add(notificationModel);
                }
            }

            if (featuresManager.showCheckinReturnNotification()) {
                NotificationModel notificationModel = createCheckinReturnNotification(localizationManager,
                    bookingModel, bookingNumber);
                if (notificationModel != null) {
                    notifications.add(notificationModel);
                }
            }
        }

        // Offline travel has no data guard beyond its feature flag, so whenever the flag is on,
        // this entry is added.
        if (featuresManager.showOfflineNotification()) {
            notifications.add(createOfflineTravelNotification(localizationManager, bookingModel, bookingNumber));
        }

        // Each transfer adds its own entry, so two transfers with valid notification models give
        // two notifications; transfers with a missing or invalid model are skipped.
        if (featuresManager.showTransferNotification()) {
            for (TransferModel transferModel : bookingModel.getTransfers())
            {
                if (transferModel.getNotificationModel() != null
                    && transferModel.getNotificationModel().isValid()) {
                    notifications.add(createTransferNotification(localizationManager,
                        bookingModel, bookingNumber, transferModel.getNotificationModel()));
                }
            }
        }

        // currentDate is passed through so the builder can compare it with each extra's hide date.
        if (featuresManager.showBookableExtrasNotification()) {
            NotificationModel notificationModel = createBookableExtraNotification(localizationManager,
                bookingModel, bookingNumber, featuresManager, currentDate);
            if (notificationModel != null) {
                notifications.add(notificationModel);
            }
        }

        return notifications;
    }

    /**
     * Title and text come from the supplied model and overwrite whatever newBookingNotification
     * put in those fields. The start time is derived from the model's start date using the
     * Transfer type's present difference and the notification hour. The end time is the model's
     * end date in milliseconds, with no offset applied.
     */
    private NotificationModel createTransferNotification(@NonNull LocalizationManager localizationManager,
                                                 @NonNull BookingModel bookingModel,
                                                 @Nullable String bookNumber,
                                                 @NonNull NotificationModelInterface modelInterface) {
        NotificationType notificationType = NotificationType.Transfer;
        NotificationModel notification = NotificationModel.newBookingNotification(localizationManager,
            bookingModel, bookNumber, notificationType);

        notification.notificationTitle = modelInterface.getNotificationTitle();
        notification.notificationMessage = modelInterface.getNotificationText();
        notification.notificationStartDateTime =
            NotificationUtil.offsetAtNotificationTimeInMillis(modelInterface.getNotificationStartDate(),
                notificationType.presentDifferenceInDaysRelativeToEvent, NOTIFICATION_HOUR_OF_DAY);
        notification.notificationEndDateTime = modelInterface.getNotificationEndDate().getTime();

        return notification;
    }

    /**
     * Both ends of the window come from the same due date: the start uses the
     * PaymentWithinThreeDays present difference and the end uses its hide difference, each at the
     * notification hour. The due date is used as it is, not passed through
     * DateUtil.convertDateWithoutTimeZone as the builders based on the booking start date do.
     */
    private NotificationModel createPaymentNotification(@NonNull LocalizationManager localizationManager,
                                                        @NonNull BookingModel bookingModel,
                                                        @Nullable String bookNumber) {
        NotificationType notificationType = NotificationType.PaymentWithinThreeDays;
        PaymentModel.Payment nextPayment = bookingModel.getPaymentModel().getNextPayment();

        NotificationModel notification = NotificationModel.newBookingNotification(localizationManager,
            bookingModel, bookNumber, notificationType);
        notification.notificationStartDateTime =
            NotificationUtil.offsetAtNotificationTimeInMillis(nextPayment.dueDate,
                notificationType.presentDifferenceInDaysRelativeToEvent, NOTIFICATION_HOUR_OF_DAY);

        notification.notificationEndDateTime =
            NotificationUtil.offsetAtNotificationTimeInMillis(nextPayment.dueDate,
                notificationType.hideDifferenceInDaysRelativeToEvent, NOTIFICATION_HOUR_OF_DAY);

        return notification;
    }

    /**
     * Produces a result only when the first transport has an outbound flight, that first flight
     * has no valid check-in, and NotificationUtil.isToday is false for the booking start date. A
     * valid check-in on that same flight is exactly what createCheckinOutboundNotification
     * requires, so at most one of these two notifications is built for a booking.
     */
    private NotificationModel createDepartureTomorrowNotification(@NonNull LocalizationManager localizationManager,
                                                        @NonNull BookingModel bookingModel,
                                                        @Nullable String bookNumber) {
        TransportsModel transportsModel = bookingModel.getTransports().get(0);
        if (transportsModel.outFlights == null || transportsModel.outFlights.size() == 0) {
            return null;
        }

        FlightModel firstFlightModel = transportsModel.outFlights.get(0);
        if (firstFlightModel.checkin != null && firstFlightModel.checkin.isValid()) {
            return null;
        }

        if (NotificationUtil.isToday(bookingModel.getStartDate())) {
            return null;
        }

        NotificationType notificationType = NotificationType.DepartureTomorrow;
        NotificationModel notification = NotificationModel.newBookingNotification(localizationManager,
            bookingModel, bookNumber, notificationType);

        notification.notificationStartDateTime =
            NotificationUtil.offsetAtNotificationTimeInMillis(DateUtil.convertDateWithoutTimeZone(bookingModel.getStartDate()),
                notificationType.presentDifferenceInDaysRelativeToEvent, NOTIFICATION_HOUR_OF_DAY);
        // The end uses the midnight-based helper with the hide difference, whereas the start above
        // uses the notification hour.
        notification.notificationEndDateTime =
            NotificationUtil.offsetAtMidnightOfEventStartDayInMillis(DateUtil.convertDateWithoutTimeZone(bookingModel.getStartDate()),
                notificationType.hideDifferenceInDaysRelativeToEvent);

        return notification;
    }

    /**
     * Built for every booking whenever its flag is on. The window starts from the booking start
     * date at the notification hour and ends through offsetAtEventTimeInMillis with the hide
     * difference.
     */
    private NotificationModel createOfflineTravelNotification(@NonNull LocalizationManager localizationManager,
                                                              @NonNull BookingModel bookingModel,
                                                              @Nullable String bookNumber) {
        NotificationType notificationType = NotificationType.OfflineTravelWithinThreeDays;
        NotificationModel notification = NotificationModel.newBookingNotification(localizationManager,
            bookingModel, bookNumber, notificationType);

        notification.notificationStartDateTime =
            NotificationUtil.offsetAtNotificationTimeInMillis(DateUtil.convertDateWithoutTimeZone(bookingModel.getStartDate()),
                notificationType.presentDifferenceInDaysRelativeToEvent, NOTIFICATION_HOUR_OF_DAY);
        notification.notificationEndDateTime =
            NotificationUtil.offsetAtEventTimeInMillis(DateUtil.convertDateWithoutTimeZone(bookingModel.getStartDate()),
                notificationType.hideDifferenceInDaysRelativeToEvent);

        return notification;
    }

    /**
     * Only the first outbound flight of the first transport is considered, so later legs never
     * produce a check-in notification. A missing or invalid check-in yields null.
     */
    private NotificationModel createCheckinOutboundNotification(@NonNull LocalizationManager localizationManager,
                                                                @NonNull BookingModel bookingModel,
                                                                @Nullable String bookNumber) {
        TransportsModel transportsModel = bookingModel.getTransports().get(0);

        if (transportsModel.outFlights == null || transportsModel.outFlights.size() == 0) {
            return null;
        }

        FlightModel flightModel = transportsModel.outFlights.get(0);
        if (flightModel.checkin != null && flightModel.checkin.isValid()) {
            return createCheckinNotification(localizationManager, bookingModel, bookNumber,
                                                    flightModel.checkin.notification, NotificationType.Checkin);
        }

        return null;
    }

    /**
     * Mirrors the outbound builder but reads homeFlights, and tags the result CheckinReturn
     * instead of Checkin.
     */
    private NotificationModel createCheckinReturnNotification(@NonNull LocalizationManager localizationManager,
                                                              @NonNull BookingModel bookingModel,
                                                              @Nullable String bookNumber) {
        TransportsModel transportsModel = bookingModel.getTransports().get(0);

        if (transportsModel.homeFlights == null || transportsModel.homeFlights.size() == 0) {
            return null;
        }

        FlightModel flightModel = transportsModel.homeFlights.get(0);
        if (flightModel.checkin != null && flightModel.checkin.isValid()) {
            return createCheckinNotification(localizationManager, bookingModel, bookNumber,
                flightModel.checkin.notification, NotificationType.CheckinReturn);
        }

        return null;
    }

    /**
     * Shared by both check-in builders, and public only for tests. The window comes straight from
     * the check-in notification's own start and end dates, converted by
     * DateUtil.convertOffsetDateToUTC. NOTIFICATION_HOUR_OF_DAY and the type's day differences
     * play no part here.
     */
    @VisibleForTesting
    public NotificationModel createCheckinNotification(@NonNull LocalizationManager localizationManager,
                                                        @NonNull BookingModel bookingModel,
                                                        @Nullable String bookNumber,
                                                        @NonNull FlightModel.CheckinNotificationModel checkinNotification,
                                                        NotificationType notificationType) {
        NotificationModel notification = NotificationModel.newBookingNotification(localizationManager,
            bookingModel, bookNumber, notificationType);

        notification.notificationTitle = checkinNotification.title;
        notification.notificationMessage = checkinNotification.text;
        notification.notificationStartDateTime = DateUtil.convertOffsetDateToUTC(checkinNotification.startDate).getTime();
        notification.notificationEndDateTime = DateUtil.convertOffsetDateToUTC(checkinNotification.endDate).getTime();

        return notification;
    }

    /**
     * Yields at most one notification for all extras together. It walks the extras in order and
     * returns on the first one that FeaturesManager allows as a card and whose hide date is after
     * currentDate. An extra without its own hide date uses the booking end date instead. For
     * example, if the first extra is switched off and the second hides two days after currentDate,
     * the notification ends at the second extra's hide date. If no extra qualifies, the prepared
     * model is discarded and null is returned.
     */
    private NotificationModel createBookableExtraNotification(@NonNull LocalizationManager localizationManager,
                                                              @NonNull BookingModel bookingModel,
                                                              @Nullable String bookNumber, FeaturesManager featuresManager, Date currentDate) {

        if (bookingModel.getBookableExtras() == null || bookingModel.getBookableExtras().isEmpty()) {
            return null;
        }

        NotificationType notificationType = NotificationType.BookableExtra;
        NotificationModel notification = NotificationModel.newBookingNotification(localizationManager,
            bookingModel, bookNumber, notificationType);

        for (BookableExtraModel bookableExtraModel : bookingModel.getBookableExtras()) {

            Date hideDate = bookableExtraModel.getHideDate() != null
            ? bookableExtraModel.getHideDate() : bookingModel.getEndDate();

            boolean showExtra = featuresManager != null &&
                    featuresManager.showBookableExtraCard(bookableExtraModel.getId());
            // before() is strict, so an extra whose hide date equals currentDate counts as already
            // hidden. A null hide date, even after the end-date fallback, also excludes the extra.
            boolean currentDateIsBeforeHideDate = hideDate != null && currentDate.before(hideDate);

            if (showExtra && currentDateIsBeforeHideDate) {
                // Only the end time depends on the chosen extra; the start is derived from the
                // booking start date.
                notification.notificationStartDateTime =
                    NotificationUtil.offsetAtNotificationTimeInMillis(DateUtil.convertDateWithoutTimeZone(bookingModel.getStartDate()),
                        notificationType.presentDifferenceInDaysRelativeToEvent, NOTIFICATION_HOUR_OF_DAY);
                notification.notificationEndDateTime = hideDate.getTime();

                return notification;
            }
        }

        return null;
    }

    /**
     * Returns a builder preset for the downloads channel with the brand color, small icon and
     * auto-cancel, so a tap removes the notification. Callers add the content and post it. The
     * channel itself is created by NotificationsHelper.setupDownloadsNotificationChannel.
     */
    public static NotificationCompat.Builder createDownloadChannelNotificationBuilder(@NonNull Context context) {
        return new NotificationCompat.Builder(context, NotificationsHelper.CAPP_DOWNLOADS_CHANNEL_ID)
            .setColor(ContextCompat.getColor(context, R.color.tc_djuret_color_pesca))
            .setSmallIcon(R.drawable.ic_ving_notification_logo)
            .setAutoCancel(true);
    }

    /**
     * Static counter shared by every caller in the process; it starts at 10000 and starts there
     * again each time the class is loaded in a new process.
     */
    private static int foregroundNotificationIncId = 10000;

    /** Generates a unique notification Id
     * @return int - unique notification Id
     */
    public static int generateForegroundNotificationId() {
        // Post-increment returns the value before increasing it, so the first call yields 10000
        // and the next yields 10001.
        return foregroundNotificationIncId++;
    }

}
