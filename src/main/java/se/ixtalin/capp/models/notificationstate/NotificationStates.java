package se.ixtalin.capp.models.notificationstate;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.ixtalin.capp.interfaces.Persistable;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel;

/**
 * Per-booking record of notifications shown to the user, kept as pending until dismissed. Both
 * maps are keyed by booking number. Gson writes them as "pending" and "dismissed" and also accepts
 * the field names on read. All state access is synchronized on this instance.
 */
public class NotificationStates
        implements Persistable, Serializable {

    /**
     * Kept fixed so Java-serialized copies stay readable as long as the fields keep compatible
     * types.
     */
    private static final long serialVersionUID = -4695332063715732704L;

    /**
     * The Booking to pending notifications of each booking that had activated
     * pending notifications.
     */
    @SerializedName(value = "pending",
            alternate = "mBookingToPendingNotifications")
    private Map<String, ArrayList<NotificationModel>>
            mBookingToPendingNotifications = new HashMap<>();

    /**
     * The Booking to dismissed notifications of each booking with fulfilled
     * pending notifications.
     */
    @SerializedName(value = "dismissed",
            alternate = "mBookingToDismissedNotifications")
    private Map<String, ArrayList<NotificationModel>>
            mBookingToDismissedNotifications = new HashMap<>();

    /**
     * True if a model of this type is pending or dismissed for the booking, so a type counts as
     * presented until its state is cleared. Pending models match here even if they no longer pass
     * isValid.
     */
    public synchronized boolean hasNotificationBeenPresented(
            NotificationModel.NotificationType noType, String bookingNumber) {

        // Check pending notifications
        if (mBookingToPendingNotifications.containsKey(bookingNumber)) {
            ArrayList<NotificationModel> pendingNotifications =
                    mBookingToPendingNotifications.get(bookingNumber);
            for (NotificationModel notificationModel : pendingNotifications) {
                if (notificationModel.notificationType == noType) {
                    return true;
                }
            }
        }

        // Check for dismissed notifications
        if (mBookingToDismissedNotifications.containsKey(bookingNumber)) {
            ArrayList<NotificationModel> dismissedNotifications =
                    mBookingToDismissedNotifications.get(bookingNumber);
            for (NotificationModel notificationModel : dismissedNotifications) {
                if (notificationModel.notificationType == noType) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Duplicate types collapse into one entry.
     */
    public static Set<NotificationModel.NotificationType> filteredTypes(
            NotificationModel.NotificationType... notificationTypes) {
        return new HashSet<>(Arrays.asList(notificationTypes));
    }

    /**
     * Gets all pending presented notifications.
     *
     * @return the pending presented notifications
     */
    public synchronized List<NotificationModel> getPendingPresentedNotifications() {
        // Returns a new list across all bookings. Models that no longer pass isValid are left out
        // but stay stored.
        List<NotificationModel> pending = new ArrayList<>();
        for (ArrayList<NotificationModel> notificationModels : mBookingToPendingNotifications.values()) {
            for (NotificationModel model : notificationModels) {
                if (model.isValid()) {
                    pending.add(model);
                }
            }
        }
        return pending;
    }

    /**
     * Gets filtered pending presented notifications. An empty list is returned
     * if no pending notification match the given filter.
     *
     * @param filter all or any of the {@link NotificationModel.NotificationType}
     * @return the filtered pending presented notifications
     */
    public synchronized List<NotificationModel> getPendingPresentedNotifications(
            Set<NotificationModel.NotificationType> filter) {
        return filterNotificationModels(getPendingPresentedNotifications(),
                filter);
    }

    /**
     * Gets all pending presented notifications for a booking number. An empty
     * list is returned if the booking number is not available.
     *
     * @param bookingNumber the booking number
     * @return the pending presented notifications
     */
    public synchronized List<NotificationModel>
    getPendingPresentedNotifications(String bookingNumber) {
        // Returns a read-only view of the stored list, not a copy. Later adds and dismissals show
        // through it, and invalid models are not left out here. Iterating it while dismissing
        // throws ConcurrentModificationException.
        if (mBookingToPendingNotifications.containsKey(bookingNumber)) {
            return Collections.unmodifiableList(
                    mBookingToPendingNotifications.get(bookingNumber));
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Gets filtered pending presented notifications for a booking number.
     *
     * @param bookingNumber the booking number
     * @param filter        all or any of the {@link NotificationModel.NotificationType}
     * @return the filtered pending presented notifications
     */
    public synchronized List<NotificationModel>
    getPendingPresentedNotifications(String bookingNumber,
                                     Set<NotificationModel.NotificationType> filter) {
        // The filter copies the matching models, so this result no longer follows the stored list.
        return filterNotificationModels(
                getPendingPresentedNotifications(bookingNumber), filter);
    }

    /**
     * Adds a presented notification model to the pending notifications. Invalid
     * notification models are ignored
     *
     * @param noModel       Notification model
     * @param bookingNumber Booking number of the corresponding booking
     */
    public synchronized void addPresentedNotification(
            NotificationModel noModel, String bookingNumber) {
        // There is no duplicate check, so the same model or type can be pending more than once. A
        // null booking number is accepted as a key.
        if (noModel == null || !noModel.isValid()) {
            return;
        }

        if (mBookingToPendingNotifications.containsKey(bookingNumber)) {
            mBookingToPendingNotifications.get(bookingNumber).add(noModel);
        } else {
            ArrayList<NotificationModel> list = new ArrayList<>();
            list.add(noModel);
            mBookingToPendingNotifications.put(bookingNumber, list);
        }
    }

    /**
     * Moves the first pending notification of the given type for a booking
     * to the dismissed notifications.
     */
    public synchronized void dismissNotification(
            NotificationModel.NotificationType noType, String bookingNumber) {
        // A null booking number is rejected here, so models added under a null key can never be
        // dismissed.
        if (noType == null || bookingNumber == null) {
            return;
        }

        // The dismissed list is created even when nothing matches. clearNotificationState may then
        // report true for a booking with no dismissed models.
        if (!mBookingToDismissedNotifications.containsKey(bookingNumber)) {
            mBookingToDismissedNotifications.put(bookingNumber,
                    new ArrayList<>());
        }

        // Check if any notification with the given type is in the pending
        // list of notifications
        NotificationModel foundModel = null;
        ArrayList<NotificationModel> notificationModels =
                mBookingToPendingNotifications.get(bookingNumber);
        if (notificationModels != null) {
            for (NotificationModel notificationModel : notificationModels) {
                if (notificationModel.notificationType == noType) {
                    foundModel = notificationModel;
                    break;
                }
            }
        }

        // Only the first pending match moves. Further models of the same type stay pending.
        if (foundModel != null) {
            notificationModels.remove(foundModel);
            mBookingToDismissedNotifications.get(bookingNumber)
                    .add(foundModel);
        }
    }

    /**
     * Updates the notification states depending on their expiration times.
     */
    public synchronized void updateNotificationStates() {
        // Flatten collection of lists to collection of elements
        List<NotificationModel> notificationModels =
                new ArrayList<>();
        // Copy first, because dismissNotification removes from the pending lists and would break
        // iteration over them.
        for (ArrayList<NotificationModel> list :
                mBookingToPendingNotifications.values()) {
            notificationModels.addAll(list);
        }

        for (NotificationModel noModel : notificationModels) {
            // End times are compared with epoch milliseconds. The notificationReference must equal
            // the booking key the model was added under. The first pending model of that type is
            // moved, which is not necessarily this one.
            if (noModel.notificationEndDateTime < new Date().getTime()) {
                dismissNotification(noModel.notificationType,
                        noModel.notificationReference);
            }
        }
    }

    private synchronized List<NotificationModel> filterNotificationModels(
            List<NotificationModel> notificationModels,
            Set<NotificationModel.NotificationType> filter) {
        List<NotificationModel> filtered = new ArrayList<>();
        // An empty filter yields an empty list.
        for (NotificationModel model : notificationModels) {
            if (filter.contains(model.notificationType)) {
                filtered.add(model);
            }
        }
        return filtered;
    }

    /**
     * Clears a corresponding notification state. Returns true if a state has
     * been cleared.
     */
    public synchronized boolean clearNotificationState(
            NotificationModel notificationModel) {
        if (!notificationModel.isValid()) {
            return false;
        }

        // Both maps are cleared for the reference. The remove stays to the left of || so it still
        // runs when the pending removal already succeeded.
        boolean cleared =
                mBookingToPendingNotifications
                        .remove(notificationModel.notificationReference) != null;
        cleared = mBookingToDismissedNotifications
                .remove(notificationModel.notificationReference) != null ||
                cleared;
        return cleared;
    }

    /**
     * Dismiss the given notifications on the notification states. Each
     * notification models will be marked as presented to not be reshown to the
     * user again.
     *
     * @param notificationModels the notification models to dismiss
     */
    public void dismissNotifications(List<NotificationModel> notificationModels) {
        // Work on a copy of the given list
        notificationModels = new ArrayList<>(notificationModels);
        // This method is not synchronized as a whole, so each dismissal takes the lock on its own.
        // The copy lets callers pass the live list from getPendingPresentedNotifications(String),
        // which these dismissals shrink.
        for (NotificationModel noModel : notificationModels) {
            dismissNotification(noModel.notificationType,
                    noModel.notificationReference);
        }
    }

    @Override
    public boolean isValid() {
        // The state is usable only when both maps exist.
        return mBookingToPendingNotifications != null &&
                mBookingToDismissedNotifications != null;
    }

}
