/*
 * Checks whether BookingDownloadService is running by asking the system ActivityManager for
 * running services and comparing each one's class name with the service class's full name.
 */
package se.ixtalin.capp.helpers;

import android.app.ActivityManager;
import android.content.Context;

import se.ixtalin.capp.offline.bookingdownloader.BookingDownloadService;

public class ServiceHelper {

    public static boolean isBookingDownloadServiceRunning(Context context) {
        return isServiceRunning(context, BookingDownloadService.class);
    }

    /**
     * Looks the service up by class name among the services running in this app's process.
     */
    private static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No ActivityManager counts as not running.
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE puts no cap on how many running services are returned, so a match is
        // not cut off by a short list.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
