/*
 * Supplies analytics context from the Android platform and injected delegates. Configuration
 * strings come from string resources, the app version from the package manager, and notification
 * state from NotificationManagerCompat. Online, authentication and first-visit state come from the
 * delegates. The only changing state is the pair of current and previous screen ids, which
 * updateCurrentScreenId shifts on each call.
 */
package se.ixtalin.capp.analytics;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationManagerCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.AuthenticationStateDelegate;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.persistence.UserDeviceDataPersister;
import se.ixtalin.capp.viewmodels.booking.BookingCard;

public class AnalyticsDataProviderImpl implements AnalyticsDataProvider {

    private final Context context;
    private final OfflineStateDelegate offlineStateDelegate;
    private final AuthenticationStateDelegate authenticationStateDelegate;
    private final UserDeviceDataPersister userDeviceDataPersister;

    /**
     * Both start as null and stay null until updateCurrentScreenId runs.
     */
    private String currentScreenId;
    private String previousScreenId;

    public AnalyticsDataProviderImpl(Context context,
                                     OfflineStateDelegate offlineStateDelegate,
                                     AuthenticationStateDelegate authenticationStateDelegate,
                                     UserDeviceDataPersister userDeviceDataPersister) {
        // Keeps the application context, so the provider holds no reference to an activity or
        // other shorter-lived context.
        this.context = context.getApplicationContext();
        this.offlineStateDelegate = offlineStateDelegate;
        this.authenticationStateDelegate = authenticationStateDelegate;
        this.userDeviceDataPersister = userDeviceDataPersister;
    }

    @Override
    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    @Override
    public String getEnvironment() {
        return getString(R.string.tc_analytics_environment);
    }

    @Override
    public String getMarket() {
        return getString(R.string.tc_analytics_market);
    }

    @Override
    public String getCurrencyCode() {
        return getString(R.string.tc_analytics_currency_code);
    }

    @Override
    public String getAppVersion() {
        // Read from the package info of the installed build.
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns a fixed version string when the package lookup fails.
            return "4.87.0";
        }
    }

    @Override
    public boolean isOnline() {
        return offlineStateDelegate.isOnline();
    }

    @Override
    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public boolean isUserAuthenticated() {
        return authenticationStateDelegate.isUserAuthenticated();
    }

    @Override
    public boolean isFirstVisit() {
        return userDeviceDataPersister.isFirstVisit();
    }

    @Override
    public String getBookingCardName(BookingCard card) {
        // Card naming is handed to CardNameMapper together with the stored context.
        return CardNameMapper.getIdFromCard(context, card);
    }

    @Override
    public String getCurrentScreenId() {
        return currentScreenId;
    }

    @Override
    public String getCurrentScreenInstanceId() {
        // Before the first update this gives the package name followed by ".null".
        return context.getPackageName() + "." + currentScreenId;
    }

    @Override
    public String getPreviousScreenId() {
        return previousScreenId;
    }

    @Override
    public void updateCurrentScreenId(String screenId) {
        // The order matters: the old id is saved before it is overwritten. update("A") then
        // update("B") leaves current "B" and previous "A".
        previousScreenId = currentScreenId;
        currentScreenId = screenId;
    }

}
