/*
 * Signs the user out by wiping app-wide state and relaunching the app's launch activity,
 * optionally behind a confirmation dialog. On confirm, promptLogout cancels all notifications,
 * sends a server logout whose reply is ignored, and then calls logoutUserAndRestart. If the
 * booking download service is running, clearing waits: a local broadcast receiver is registered
 * for the download completion action, a cancel-all broadcast is sent, and state is cleared and the
 * app restarted only when completion arrives. Otherwise clearing happens at once.
 */
package se.ixtalin.capp.helpers;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.bookings.BookingPreferencesManager;
import se.ixtalin.capp.dialogs.AbstractDialogInterface;
import se.ixtalin.capp.persistence.booking.BookingPreferencesPersister;
import se.ixtalin.capp.util.FacebookController;

public class LoginHelper {

    /**
     * Starts the app's own launch intent in a fresh task, where the clear-task flag removes the
     * existing activity stack. FLAG_ACTIVITY_NEW_TASK is required by Android when an activity is
     * started from the application context.
     */
    public static void restartApplication(Context context) {
        Context appContext = context.getApplicationContext();
        Intent intent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        appContext.startActivity(intent);
    }

    /**
     * Logout user and restart the app - If we are beginning a booking download, this call
     * needs to wait for it to abort, and then clear the state
     */
    public static void logoutUserAndRestart(Context context) {
        // The application context is what gets passed to the receiver and restart steps, so they
        // do not hold the calling screen's context.
        Context appContext = context.getApplicationContext();
        if (ServiceHelper.isBookingDownloadServiceRunning(appContext)) {
            cancelAllOngoingDownloads(appContext);
        } else {
            // Nothing ongoing, aborting by clearing state
            clearStateAndRestartApplication(appContext);
        }
    }

    // Helper Methods

    private static void cancelAllOngoingDownloads(final Context context) {
        final LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);

        // Broadcasts with action_booking_download are also received but ignored; only the
        // completion action triggers clearing.
        IntentFilter downloadResultFilter = new IntentFilter("action_booking_download");
        downloadResultFilter.addAction("action_booking_download_completion");
        // Registered before the cancel broadcast is sent, so a completion reply caused by that
        // cancel cannot arrive before anyone is listening.
        broadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("action_booking_download_completion".equals(intent.getAction())) {
                    // Unregisters itself on the first completion, so state is cleared and the app
                    // restarted only once.
                    broadcastManager.unregisterReceiver(this);
                    clearStateAndRestartApplication(context.getApplicationContext());
                }
            }
        }, downloadResultFilter);

        // setAction overwrites the action given to the constructor, so the broadcast carries only
        // action_booking_download_cancel_all.
        Intent cancelIntent = new Intent("action_booking_download");
        cancelIntent.setAction("action_booking_download_cancel_all");
        broadcastManager.sendBroadcast(cancelIntent);
    }

    /**
     * Clears in-memory app state, offline booking data, remembered login, booking preferences and
     * the Facebook session before restarting. Cookies are removed only after the restart intent
     * has been sent.
     */
    private static void clearStateAndRestartApplication(Context context) {
        //Once the service has aborted processes
        TcApplication.getApp().clearState();
        TcApplication.getApp().getOfflineBookingsManager().clearAllOfflineData();
        TcApplication.getApp().getRememberMePersister().clear();
        clearBookingPreferences();
        FacebookController.getInstance().clearFacebookSession();

        restartApplication(context);
        clearCookies(context);
    }

    private static void clearBookingPreferences() {
        BookingPreferencesManager preferencesManager = TcApplication.getApp().getBookingPreferencesManager();
        preferencesManager.deleteAllBookingPreferences();

        BookingPreferencesPersister bookingPreferencesPersister = TcApplication.getApp()
                .getBookingPreferencesPersister();
        // Saves the emptied preferences manager, so persisted storage matches the cleared
        // in-memory preferences.
        bookingPreferencesPersister.setPersistedObject(preferencesManager);
        bookingPreferencesPersister.savePersistedObject(null);
    }

    private static void clearCookies(Context context) {
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance has
        // been called first, so the order of these two lines matters.
        CookieSyncManager.createInstance(context);
        CookieSyncManager.getInstance().sync();
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Builds and shows a logout confirmation with localized title and button texts and a null
     * message. The dialog interface overrides only onPositive, so only confirming starts the
     * logout. The returned dialog is already showing.
     */
    public static AlertDialog promptLogout(final TcApplication application, Activity activity, final String logoutURL) {
        final String LOGOUT_TITLE = application.getLocalizationManager()
                .getStringForKey(R.string.tc_localized_profile_logout_title);
        final String LOGOUT_CONFIRM = application.getLocalizationManager()
                .getStringForKey(R.string.tc_localized_profile_logout_confirm);
        final String LOGOUT_CANCEL = application.getLocalizationManager()
                .getStringForKey(R.string.tc_localized_profile_logout_cancel);

        AlertDialog dialog = application.getAlertDialogFactory()
                .createAlertDialog(activity, LOGOUT_TITLE, null, LOGOUT_CONFIRM, LOGOUT_CANCEL, true, new AbstractDialogInterface() {
                    @Override
                    public void onPositive() {
                        // Every posted notification is removed before logging out.
                        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancelAll();
                        // The callback does nothing, so the local logout and restart below do not
                        // depend on the server's result.
                        application.getApi().logoutUser(LoginHelper.class, logoutURL, (error, responseModel, response) -> {
                            // Response is ignored, the app is restarted
                        });
                        LoginHelper.logoutUserAndRestart(application);
                    }
                });
        dialog.show();
        return dialog;
    }
}
