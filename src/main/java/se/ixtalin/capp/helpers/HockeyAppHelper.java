/*
 * Forwards crash reporting, handled-exception logging and update checks to the HockeyApp SDK, and
 * skips all of it when the app id string resource is empty. registerForCrash lazily creates one
 * shared listener and records the start time in static fields. logException passes that same
 * listener, which stays null until registerForCrash has run. When the listener is asked for a
 * crash description, it builds a plain-text report as key: value lines in one StringBuilder,
 * covering timing, bookings, analytics screens, connectivity, persisted files, cache, display and
 * build sections.
 */
package se.ixtalin.capp.helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Date;
import java.util.List;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.ExceptionHandler;
import net.hockeyapp.android.UpdateManager;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.Passenger;
import se.ixtalin.capi.models.booking.ResortModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.persistence.ExtendedObjectPersister;
import se.ixtalin.capp.persistence.ObjectPersister;
import se.ixtalin.capp.util.FileUtil;
import se.ixtalin.capp.util.Util;

/**
 * Wrapper class that allows all HockeyApp framework calls to be forwarded to proper places
 */
public class HockeyAppHelper {
    /**
     * Shared by registerForCrash and logException, and created once, on the first registerForCrash
     * call made with a non-empty app id.
     */
    @Nullable
    private static CrashManagerListener hockeyAppCrashManagerListener;
    /**
     * Set at the same moment as the listener, so it is non-null whenever that listener builds a
     * description; it is the start point of the start-to-crash period.
     */
    private static DateTime sHockeyAppInitTime;

    private static String getHockeyAppId(Context context) {
        return context.getString(R.string.tc_hockey_app_app_id);
    }

    /**
     * An empty or missing app id string turns every SDK call in this class into a no-op.
     */
    private static boolean useHockeyApp(Context context) {
        return !TextUtils.isEmpty(getHockeyAppId(context));
    }

    /**
     * Meant to be called per activity. The listener and start time are kept from the first call,
     * while CrashManager.register is repeated for each activity passed in.
     */
    public static void registerForCrash(Activity activity) {
        if (useHockeyApp(activity)) {
            if (hockeyAppCrashManagerListener == null) {
                hockeyAppCrashManagerListener = new HockeyAppCrashManagerListener();
                sHockeyAppInitTime = new DateTime();
            }
            CrashManager.register(activity, getHockeyAppId(activity), hockeyAppCrashManagerListener);
        }
    }

    public static void registerForUpdate(Activity activity) {
        // Update checks are registered only for non-release builds, and only when an app id is
        // configured.
        if (!BuildHelper.isReleaseBuild() && useHockeyApp(activity)) {
            UpdateManager.register(activity, getHockeyAppId(activity));
        }
    }

    public static void unRegisterForUpdate(Activity activity) {
        if (useHockeyApp(activity)) {
            UpdateManager.unregister();
        }
    }

    /**
     * Unwraps the exception carried by the API error and logs it like any other handled exception.
     */
    public static void logApiError(Context context, TcApiError error) {
        logException(context, error.getException());
    }

    public static void logException(Context context, Throwable throwable) {
        if (useHockeyApp(context)) {
            // Passes the shared listener, which is null if registerForCrash has not run yet.
            ExceptionHandler.saveException(throwable, null, hockeyAppCrashManagerListener);
        }
    }

    /**
     * Writes one block per persister: its class name, whether its file exists, whether it is
     * loaded, and its size.
     */
    private static void appendPersistedDataInfo(StringBuilder sb) {
        List<ObjectPersister> persisters = TcApplication.getApp().getAllPersisters();
        sb.append("*** Persisted Data Info ***\n");
        for (ObjectPersister persister : persisters) {
            boolean extended = persister instanceof ExtendedObjectPersister;
            boolean exists = persister.fileExists();
            boolean loaded = persister.objectIsSet();
            sb.append(persister.getClass().getSimpleName());
            sb.append("\n");
            if (extended) {
                // For extended persisters, Loaded is true only when both the base object and its
                // extended data are set.
                loaded = loaded && ((ExtendedObjectPersister) persister).objectExtendedDataIsSet();
            }
            appendKeyValue(sb, "Exists", String.valueOf(exists));
            appendKeyValue(sb, "Loaded", String.valueOf(loaded));
            appendKeyValue(sb, "Size", Util.formatDataSize(persister.getSize()));
            sb.append("\n");
        }
    }

    private static void appendCacheInfo(StringBuilder sb) {
        sb.append("*** Cache Info ***\n");

        String volleyPath = "volley";
        File volleyCacheFolder = new File(TcApplication.getApp().getCacheDir(), volleyPath);
        FileUtil.FileCountDataHolder volleyCountHolder = new FileUtil.FileCountDataHolder();
        // When the folder is absent or is not a directory, the holder is reported exactly as it
        // was constructed.
        if (volleyCacheFolder.exists() && volleyCacheFolder.isDirectory()) {
            FileUtil.recursiveCount(volleyCountHolder, volleyCacheFolder);
        }
        appendKeyValue(sb, "volleyCacheSize", volleyCountHolder.getTotalSizeString());
        appendKeyValue(sb, "volleyLargestFile", volleyCountHolder.getLargestFileSizeString());
        appendKeyValue(sb, "volleyTotalFiles", String.valueOf(volleyCountHolder.fileCount));
        sb.append("\n");
    }

    private static void appendDeviceInfo(StringBuilder sb) {
        sb.append("*** Device Info ***\n");
        DisplayMetrics displayMetrics = TcApplication.getApp().getResources().getDisplayMetrics();
        // Despite the names these are pixel counts; dividing by density converts them, so 1080 px
        // at density 3.0 is reported as 360.0.
        int dpWidth = displayMetrics.widthPixels;
        int dpHeight = displayMetrics.heightPixels;
        float scale = displayMetrics.density;
        appendKeyValue(sb, "Width(dp)", String.valueOf(dpWidth / scale));
        appendKeyValue(sb, "Height(dp)", String.valueOf(dpHeight / scale));
        appendKeyValue(sb, "Scalefactor", String.valueOf(scale));
    }

    private static void appendUserContentInfo(StringBuilder sb) {
        sb.append("*** User Content Info ***\n");
        BookingManager manager = TcApplication.getApp().getBookingManager();
        // Reports the text null when the app state is missing, instead of calling
        // isUserAuthenticated.
        appendKeyValue(sb, "isAuthenticated", TcApplication.getApp().getAppState() != null ? Boolean.toString(TcApplication.getApp().isUserAuthenticated()) : "null");
        if (manager != null) {
            // Upcoming means bookings that end after the moment this report is built.
            String numberOfBookingsInFuture = String.valueOf(manager.getAllBookingModelsEndingAfterDate(new Date()).size());
            String numberOfTotalBookings = String.valueOf(manager.getAllBookingModels().size());
            // Metadata can be null even when bookings exist, and is then reported as undefined.
            appendKeyValue(sb, "numBookingsMetadata", manager.getAllBookingMetadata() == null ? "undefined" : String.valueOf(manager.getAllBookingMetadata().size()));
            appendKeyValue(sb, "numUpcomingBookings", numberOfBookingsInFuture);
            appendKeyValue(sb, "numTotalBookings", numberOfTotalBookings);
            // Each booking gets its own block with its dates, codes, passengers and
            // accommodations.
            for (BookingModel booking : manager.getAllBookingModels()) {
                appendBooking(sb, booking);
            }

        } else {
            appendKeyValue(sb, "BookingManager", "null");
        }
        sb.append("\n");
    }

    private static void appendAnalyticsInfo(StringBuilder sb) {
        sb.append("*** Analytics Content Info ***\n");
        AnalyticsWrapper analyticsWrapper = TcApplication.getApp().getAnalyticsWrapper();
        if (analyticsWrapper != null) {
            appendKeyValue(sb, "analyticsCurrentScreen", analyticsWrapper.getCurrentScreenId());
            appendKeyValue(sb, "analyticsPreviousScreen", analyticsWrapper.getPreviousScreenId());
        } else {
            appendKeyValue(sb, "analytics", "null");
        }
        sb.append("\n");
    }

    private static void appendBooking(StringBuilder sb, BookingModel booking) {
        sb.append("*** Booking Info *** \n");

        // String.valueOf turns null fields into the text null instead of throwing.
        appendKeyValue(sb, "bookingType", String.valueOf(booking.getBookingTravelType()));
        appendKeyValue(sb, "bookingStartDate", String.valueOf(booking.getStartDate()));
        appendKeyValue(sb, "bookingEndDate", String.valueOf(booking.getEndDate()));
        appendKeyValue(sb, "bookingExtendedEndDate", String.valueOf(booking.getExtendedEndDate()));
        appendKeyValue(sb, "paymentDue", String.valueOf(booking.getLastUnpaidDate()));
        appendKeyValue(sb, "departureCode", booking.getTripDepartureCode());
        appendKeyValue(sb, "destinationCode", booking.getTripDestinationCode());
        appendBookingPassengerInfo(sb, booking);
        appendBookingAccommodations(sb, booking);
        sb.append("\n\n");
    }

    private static void appendBookingPassengerInfo(StringBuilder sb, BookingModel booking) {
        List<Passenger> passengers = booking.getPassengers();
        if (passengers != null) {
            appendKeyValue(sb, "numPassengers", String.valueOf(passengers.size()));
            for (int i = 0; i < passengers.size(); i++) {
                Passenger passenger = passengers.get(i);
                // Names are not written to the report. A passenger's index is noted only when
                // neither the first nor the last name consists solely of ASCII letters and spaces.
                boolean firstNameEnglish = passenger.getFirstName().matches("[a-zA-Z ]+");
                boolean lastNameEnglish = passenger.getLastName().matches("[a-zA-Z ]+");
                if (!firstNameEnglish && !lastNameEnglish) {
                    sb.append("Passenger ");
                    // The index is zero-based, so the first passenger is reported as Passenger 0.
                    sb.append(i);
                    sb.append(": non-english character in name\n");
                }
            }
        } else {
            sb.append("Passenger data missing \n");
        }
    }

    private static void appendBookingAccommodations(StringBuilder sb, BookingModel booking) {
        List<AccommodationModel> accommodations = booking.getAccommodations();
        appendKeyValue(sb, "numAccommodations", String.valueOf(accommodations.size()));
        for (int i = 0; i < accommodations.size(); i++) {
            AccommodationModel accommodationModel = accommodations.get(i);
            // One accommodation can add a hotel, a resort and a cruise entry, each prefixed with
            // the same index.
            HotelModel hotelModel = accommodationModel.getHotel();
            if (hotelModel != null) {
                sb.append(i);
                sb.append(" - Hotel: ");
                sb.append(hotelModel.getName());
                sb.append(" (");
                sb.append(hotelModel.getCode());
                sb.append(")\n");
            }
            ResortModel resortModel = accommodationModel.getResort();
            if (resortModel != null) {
                sb.append(i);
                sb.append(" - Resort: ");
                sb.append(resortModel.getName());
                sb.append(" (");
                sb.append(resortModel.getCode());
                sb.append(")\n");
            }
            CruiseModel cruiseModel = accommodationModel.getCruise();
            if (cruiseModel != null) {
                sb.append(i);
                sb.append(" - Cruise: ");
                sb.append(cruiseModel.getName());
                sb.append(" (");
                sb.append(cruiseModel.getCode());
                sb.append(")\n");
                // Stays empty when the cruise has no ship, so the Ship line is still written for
                // every cruise.
                String cruiseShipName = "";
                if (cruiseModel.getCruiseShip() != null) {
                    cruiseShipName = cruiseModel.getCruiseShip().getName();
                }
                sb.append("Ship: ");
                sb.append(cruiseShipName);
                sb.append("\n");
            }
        }
    }

    /**
     * Writes fixed literal values rather than reading them at runtime.
     */
    private static void appendBuildConfig(StringBuilder sb) {
        sb.append("*** Build Config ***\n");

        appendKeyValue(sb, "debug", Boolean.toString(false));
        appendKeyValue(sb, "application_id", "uk.ixtalin.capp");
        appendKeyValue(sb, "build_type", "release");
        appendKeyValue(sb, "version_code", Integer.toString(9146));
        appendKeyValue(sb, "version_name", "4.87.0");

        // Git values
        appendKeyValue(sb, "git_commit_branch", "HEAD");
        appendKeyValue(sb, "git_commit_date", "2019-06-26 15:51:39 +0300");
        appendKeyValue(sb, "git_commit_hash", "85eadbe");

        sb.append("\n\n");
    }

    /**
     * Every report line goes through here as key: value followed by a newline, so a null value
     * appears as the text null.
     */
    private static void appendKeyValue(StringBuilder sb, String key, String value) {
        sb.append(key);
        sb.append(": ");
        sb.append(value);
        sb.append("\n");
    }

    private static void appendTimeToCrashInfo(StringBuilder sb, DateTime crashTime) {
        sb.append("*** App Crash Time Info ***\n");
        appendKeyValue(sb, "appStarted", sHockeyAppInitTime.toString());
        appendKeyValue(sb, "appCrashed", crashTime.toString());

        // Measures the period from the registerForCrash time to the crash and prints it with
        // Joda's default word format; a crash 90 seconds after start prints as 1 minute and 30
        // seconds.
        Period delta = new Period(sHockeyAppInitTime.getMillis(), crashTime.getMillis());

        PeriodFormatter periodFormatter = PeriodFormat.getDefault();
        appendKeyValue(sb, "startToCrashDelta", periodFormatter.print(delta));

        sb.append("\n");
    }

    // Describes all available parameters of the given network
    private static String getNetworkInfoString(NetworkInfo info) {
        StringBuilder builder = new StringBuilder().append("[");
        builder.append("type: ").append(info.getTypeName()).append("[").append(info.getSubtypeName()).append("], state: ").append(info.getState()).append("/").append(info.getDetailedState()).append(", ");
        String reason = info.getReason();
        if (reason == null) {
            reason = "(unspecified)";
        }
        builder.append("reason: ").append(reason).append(", ");
        builder.append("roaming: ").append(info.isRoaming()).append(", ");
        builder.append("failover: ").append(info.isFailover()).append(", ");
        builder.append("isAvailable: ").append(info.isAvailable()).append("]");
        return builder.toString();
    }

    private static void appendConnectionInfo(StringBuilder sb) {
        ConnectivityManager connectivityManager = (ConnectivityManager) TcApplication.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        sb.append("*** Connection Info ***\n");
        appendKeyValue(sb, "airplaneMode", Boolean.toString(Util.isAirplaneModeOn(TcApplication.getApp())));
        // If the connectivity service is missing, the section holds only the airplane-mode line.
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                appendKeyValue(sb, "NetworkInfo", getNetworkInfoString(networkInfo));
                appendKeyValue(sb, "isConnected", Boolean.toString(networkInfo.isConnected()));
            } else {
                sb.append("No Network info available\n");
            }
        }
        sb.append("\n");
    }

    /**
     * Supplies the description text attached to crash reports, writing the sections in this fixed
     * order.
     */
    private static class HockeyAppCrashManagerListener extends CrashManagerListener {
        @Override
        public String getDescription() {
            StringBuilder sb = new StringBuilder();
            // The crash time is taken at the moment the description is requested.
            appendTimeToCrashInfo(sb, new DateTime());
            appendUserContentInfo(sb);
            appendAnalyticsInfo(sb);
            appendConnectionInfo(sb);
            appendPersistedDataInfo(sb);
            appendCacheInfo(sb);
            appendDeviceInfo(sb);
            appendBuildConfig(sb);
            return sb.toString();
        }

        @Override
        public boolean shouldAutoUploadCrashes() {
            return true;
        }
    }
}
