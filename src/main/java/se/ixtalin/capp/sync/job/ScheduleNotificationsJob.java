/*
 * Loads the persisted notification states, creating and registering an empty set when none is
 * stored. It then passes them, with every booking model and the app's managers, to
 * NotificationScheduler, and saves the states synchronously. An exception anywhere in these steps
 * is logged and reported as false. Otherwise the job reports true.
 */
package se.ixtalin.capp.sync.job;

import androidx.annotation.NonNull;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.NotificationScheduler;
import se.ixtalin.capp.models.notificationstate.NotificationStates;
import se.ixtalin.capp.persistence.NotificationPersister;

import timber.log.Timber;

/**
 * Schedules the trip notifications for the bookings just loaded and saves the notification
 * states. On a first start there are no states yet, so empty ones are created.
 */
public class ScheduleNotificationsJob extends BaseJob {

    private final NotificationPersister notificationPersister;

    public ScheduleNotificationsJob(@NonNull NotificationPersister notificationPersister) {
        this.notificationPersister = notificationPersister;
    }

    @Override
    public void executeAsync(AsyncResultCallback callback) {
        try {
            NotificationStates notificationStates = notificationPersister.getPersistedObject();
            if (notificationStates == null) {
                notificationStates = new NotificationStates();
                // Registered with the persister before scheduling, so the save below writes this
                // same object.
                notificationPersister.setPersistedObject(notificationStates);
            }

            TcApplication app = getApp();
            // Receives all booking models at once, not only new ones, along with the features,
            // booking preference and offline file managers.
            NotificationScheduler.generateAndScheduleNotifications(app.getLocalizationManager(),
                    app.getBookingManager().getAllBookingModels(), notificationStates, app,
                    app.getFeaturesManager(),
                    app.getBookingPreferencesManager(),
                    app.getOfflineFilesManager());

            // Saved after scheduling, so the stored states include any change
            // generateAndScheduleNotifications made to them.
            notificationPersister.saveObjectSync();
            callback.onFinish(true);
        } catch (Exception e) {
            // Logged at debug level only, and the callback still receives false.
            Timber.tag(TAG).d(e);
            callback.onFinish(false);
        }
    }

    @Override
    public long getAsyncOperationTimeout() {
        return SHORT_ASYNC_OPERATION_TIMEOUT;
    }

    @Override
    public boolean isRequiredJob() {
        return false;
    }
}
