/*
 * Shows local booking notifications one at a time from a queue fed by start intents. Each start
 * adds its model and, if no pass is running, begins one. In a pass the head model must be inside
 * its time window, persisted data is loaded once, the booking is looked up, a large icon is loaded
 * or cropped, and the notification is posted with a deep link. After the notification is recorded
 * and saved, the head is dropped and the next model follows. A failure also drops the head, and
 * the service stops when the queue is empty.
 */
package se.ixtalin.capp.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.DeepLinkStartActivity;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.helpers.persistence.LoadPersistedDataHelper;
import se.ixtalin.capp.navigation.deeplink.DeepLinkManager;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.capp.util.Log;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel;

public class NotificationDisplayingService extends Service {
    /**
     * Used both as the intent extra name and as the key inside that extra's bundle.
     */
    private static final String INTENT_KEY_EXTRA_NOTIFICATION = "intent_key_extra_notification";
    private static final String TAG = "NotificationDisplayingService";
    /**
     * Large icon size in dp, turned into pixels with Util.dipToPixels before loading or cropping.
     */
    private static final int CONSTANT_NOTIF_IMAGE_DIPS = 64;
    /**
     * Index 0 is the model being handled; new models are appended at the end.
     */
    private List<NotificationModel> mNotificationQueue = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set when a pass starts and cleared only in onCompleted, so onStartCommand does not start a
     * second pass while one is running.
     */
    private boolean currentlyInProgress = false;
    /**
     * Set after the first successful load, so later models in the same service instance skip
     * loadAllPersistedData.
     */
    private boolean loadedStates = false;

    /**
     * The model is wrapped in a Bundle under the same key, and onStartCommand unwraps it the same
     * way.
     */
    public static Intent getIntent(Context context, NotificationModel notificationModel) {
        Intent intent = new Intent(context, NotificationDisplayingService.class);
        Bundle extras = new Bundle();
        extras.putSerializable(INTENT_KEY_EXTRA_NOTIFICATION, notificationModel);
        intent.putExtra(INTENT_KEY_EXTRA_NOTIFICATION, extras);
        return intent;
    }

    private NotificationModel getCurrentModel() {
        if (!mNotificationQueue.isEmpty()) {
            return mNotificationQueue.get(0);
        } else {
            return null;
        }
    }

    /**
     * Drops the head and reports whether another model waits. For [A, B] it removes A and returns
     * true; for [A] it removes A and returns false; an empty queue is left as is and false is
     * returned.
     */
    private boolean nextModel() {
        if (!mNotificationQueue.isEmpty()) {
            mNotificationQueue.remove(0);
        } else {
            return false;
        }
        return !mNotificationQueue.isEmpty();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v(TAG, "Received notification for intent.");
        Bundle bundleExtra = intent.getBundleExtra(INTENT_KEY_EXTRA_NOTIFICATION);
        NotificationModel notificationModel = null;
        if (bundleExtra != null) {
            notificationModel = (NotificationModel) bundleExtra.getSerializable(INTENT_KEY_EXTRA_NOTIFICATION);
        }
        // A start without a usable model still reaches the check below; with an empty queue the
        // pass then finds no head and stops the service.
        if (notificationModel != null) {
            mNotificationQueue.add(notificationModel);
        }
        // Models added while a pass is running are reached later, when nextModel advances the
        // queue.
        if (!currentlyInProgress) {
            currentlyInProgress = true;
            startNotificationIteration();
        }
        return START_NOT_STICKY;
    }

    private void startNotificationIteration() {
        long nowLong = new Date().getTime();
        // Both bounds are strict: with start 1000 and end 2000, a now of 1000 or 2000 is rejected
        // and the model is skipped.
        if (getCurrentModel() == null ||
                !(getCurrentModel().notificationStartDateTime < nowLong && getCurrentModel().notificationEndDateTime > nowLong)) {
            Log.v(TAG, "Received notification - but it's out of date, cancelling.");
            handleFailure();
            return;
        }

        if (!loadedStates) {
            TcApplication.getApp().loadAllPersistedData(null, new LoadPersistedDataHelper.OnLoadPersistedDataListener() {
                @Override
                public void onCompleted() {
                    // Notification states must exist because setNotificationAsPresented writes to
                    // them later; without them the service stops.
                    if (TcApplication.getApp().getNotificationStates() != null) {
                        onAllLoaded();
                    } else {
                        Log.v(TAG, "Received notification - But lacking persisted notificationState. ");
                        stopSelf();
                    }
                }
            });
        } else {
            onAllLoaded();
        }
    }

    private void onAllLoaded() {
        loadedStates = true;
        buildAndPresentNotification();
    }

    private void buildAndPresentNotification() {
        final NotificationModel model = getCurrentModel();
        if (model == null || !model.isValid()) {
            Log.e(TAG, "Building notification - Cancelled, NotificationModel not valid: " + model);
            handleFailure();
            return;
        }

        Log.v(TAG, "Building notification - Rendering notification of type: " + model.notificationType + " reference: " + model.notificationReference);
        TcImageLoader tcImageLoader = TcApplication.getApp().getImageLoader();

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The booking is found by the model's reference; a model whose booking is gone is skipped.
        BookingModel bookingModel = TcApplication.getApp().getBookingManager().getBookingModel(model.notificationReference);

        if (bookingModel == null) {
            Log.v(TAG, "Building notification - Cancelled, booking not found.");
            handleFailure();
            return;
        }

        // Payment reminders also need a payment model with a next payment; the null payment model
        // check must come first because the next check dereferences it.
        if (model.notificationType == NotificationModel.NotificationType.PaymentWithinThreeDays) {
            bookingModel = TcApplication.getApp().getBookingManager().getBookingModel(model.notificationReference);
            if (bookingModel != null && bookingModel.getPaymentModel() == null) {
                Log.v(TAG, "Building notification - There is no paymentModel on the booking, cancelling.");
                handleFailure();
                return;
            }
            if (bookingModel != null && bookingModel.getPaymentModel().getNextPayment() == null) {
                Log.v(TAG, "Building notification - Its a payment, but there is no next payment, cancelling.");
                handleFailure();
                return;
            }
        }

        final int dip = Util.dipToPixels(NotificationDisplayingService.this, CONSTANT_NOTIF_IMAGE_DIPS);

        // Fixed channel id; setAutoCancel removes the notification when the user taps it.
        final NotificationCompat.Builder notifBuilder
                = new NotificationCompat.Builder(this, "capp_default_channel_id")
                .setContentTitle(model.notificationTitle)
                .setContentText(model.notificationMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(model.notificationMessage))
                .setSmallIcon(model.notificationLogoImageId)
                .setAutoCancel(true);

        if (!model.useLocalImage) {
            // The remote image branch finishes in the loader's callback; a null bitmap skips this
            // model instead of posting it without an icon.
            tcImageLoader.load(model.notificationImageUrl, dip, dip, rasterizedBitmap -> {
                if (rasterizedBitmap != null) {
                    notifBuilder.setLargeIcon(rasterizedBitmap);
                    presentNotification(notifBuilder, notificationManager);
                } else {
                    handleFailure();
                }
            });
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPurgeable = true;
            // The local branch decodes the booking image resource, crops it to the icon square and
            // posts the notification at once.
            Bitmap decodedResource = BitmapFactory.decodeResource(getResources(), model.notificationBookingImageId, options);
            notifBuilder.setLargeIcon(getCenterCroppedScaledVersion(decodedResource, dip, dip));
            presentNotification(notifBuilder, notificationManager);
        }
    }

    /**
     * Scales by the larger ratio so the source covers the whole target, then centers it and cuts
     * off the overflow. For a 200 by 100 source into 64 by 64: scale = max(0.32, 0.64) = 0.64,
     * giving 128 by 64; the width offset is (64 - 128) / 2 = -32, so 32 pixels are cut from each
     * side.
     */
    private Bitmap getCenterCroppedScaledVersion(Bitmap rasterized, int width, int height) {
        float sourceWidth = rasterized.getWidth();
        float sourceHeight = rasterized.getHeight();
        //Calculate scale for best fit
        float scale = Math.max((float) width / sourceWidth, (float) height / sourceHeight);
        //calculate x and y offset
        float widthOffset = (width - (sourceWidth * scale)) / 2;
        float heightOffset = (height - (sourceHeight * scale)) / 2;
        //Create bitmap to draw into
        Bitmap output = Bitmap.createBitmap(width, height, rasterized.getConfig());
        //create RectF out of specified width and height
        RectF rectF = new RectF(widthOffset, heightOffset,
                widthOffset + sourceWidth * scale, heightOffset + sourceHeight * scale);
        //draw bitmap into canvas
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(rasterized, null, rectF, null);
        return output;
    }


    private PendingIntent generatePendingIntentWithStack(NotificationModel notificationModel) {
        Intent deepLinkIntent = DeepLinkStartActivity.newIntent(TcApplication.getApp(),
                DeepLinkManager.getUriFromNotification(notificationModel), notificationModel.notificationType);

        // The stack places DeepLinkStartActivity's parent activities beneath it, so Back leads
        // into the app rather than out of it.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(DeepLinkStartActivity.class);
        stackBuilder.addNextIntent(deepLinkIntent);
        // Using the notification id as the request code keeps the PendingIntents of different
        // notifications apart.
        return stackBuilder.getPendingIntent(notificationModel.notificationId, 0);
    }

    private void setNotificationAsPresented(@NonNull NotificationModel currentModel) {
        // Records the model as presented under its booking reference in the app's notification
        // states.
        TcApplication.getApp().getNotificationStates().addPresentedNotification(currentModel, currentModel.notificationReference);
    }

    private void broadcastNotificationAdded(NotificationModel model) {
        // Tells in-app receivers that a notification was posted; the model travels as extra_data.
        Intent intent = new Intent("action_pending_notification_added");
        intent.putExtra("extra_data", model);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void presentNotification(@NonNull NotificationCompat.Builder builder, NotificationManager notificationManager) {
        Log.v(TAG, "Presenting notification.");
        NotificationModel currentModel = getCurrentModel();
        // Checked again because this can run from the image loader's callback, after the head was
        // last checked.
        if (currentModel == null || !currentModel.isValid()) {
            Log.v(TAG, "Presenting notification - Notification is invalid, cancelling");
            handleFailure();
            return;
        }

        // Set content intent
        PendingIntent pendingIntentWithStack = generatePendingIntentWithStack(currentModel);
        builder.setContentIntent(pendingIntentWithStack);

        // Broadcasts first, then posts under notificationId, where a repeated id replaces the
        // earlier notification. After that it records the model as presented, then saves and moves
        // on.
        broadcastNotificationAdded(currentModel);
        notificationManager.notify(currentModel.notificationId, builder.build());
        setNotificationAsPresented(currentModel);
        persistNotificationStateAndContinue();
    }

    private void persistNotificationStateAndContinue() {
        // The head is dropped only after the save succeeds; on failure handleFailure drops it too,
        // so a model is not retried in this pass.
        TcApplication.getApp().getNotificationPersister().savePersistedObject(new ObjectPersister.OnUpdateListener() {
            @Override
            public void onUpdateSuccess() {
                if (nextModel()) {
                    Log.v(TAG, "We have another notification model. Keep going.");
                    startNotificationIteration();
                    return;
                }
                NotificationDisplayingService.this.onCompleted();
            }

            @Override
            public void onUpdateFailed(Exception e) {
                handleFailure();
            }

        });
    }

    /**
     * Skips the current model and continues with the next one, or stops the service when none
     * remain.
     */
    private void handleFailure() {
        if (nextModel()) {
            startNotificationIteration();
        } else {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started service only; binding is not supported.
        return null;
    }

    private void onCompleted() {
        Log.v(TAG, "onCompleted - No longer in progress, stopping Self.");
        currentlyInProgress = false;
        stopSelf();
    }
}
