/*
 * Runs app start-up. onCreate shows the splash fragment and starts the data load service, and a
 * local broadcast receiver turns the service's broadcasts into calls on the splash. The splash
 * answers through SplashScreenCallback: splashScreenFinished picks the next screen, reloadData
 * starts the load again and logoutAndRestart signs out. The receiver is registered in onCreate and
 * unregistered in onDestroy, so it only acts while this activity exists.
 */
package se.ixtalin.capp.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.fragments.SplashScreenFragment;
import se.ixtalin.capp.helpers.LoginHelper;
import se.ixtalin.capp.navigation.deeplink.DeepLinkManager;
import se.ixtalin.capp.sync.StartAppDataLoadService;

/**
 * First screen of the app. It shows the splash while the start-up data loads, then opens the deep
 * link it was started with, or else the main tab screen.
 */
public class StartActivity extends FragmentActivity implements SplashScreenFragment.SplashScreenCallback {

    /**
     * Not saved across recreation, so it starts false again after a restore.
     */
    private boolean mEssentialDataLoaded;

    private final BroadcastReceiver mLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SplashScreenFragment splash = getSplashScreenFragment();
            // Broadcasts that arrive while the container holds no splash fragment are dropped.
            if (splash == null) {
                return;
            }

            // Only the four actions added to the filter in onCreate reach here; any other action
            // would fall through the switch and do nothing.
            switch (intent.getAction()) {
                case "action_kill_switch":
                    splash.onReceivedKillSwitchPopups();
                    break;
                // The splash closes once the essential data is in; bookings keep loading behind.
                case "action_load_essential_data_competed":
                    mEssentialDataLoaded = true;
                    splash.dataRefreshCompleted(null);
                    break;
                // A failed load matters only while the essential data is still missing.
                case "action_start_app_data_load_competed":
                    // An error appears only when both flags are false. For example, a load
                    // broadcast without the extra, before essential data arrived, shows the error;
                    // either flag being true skips it.
                    if (!mEssentialDataLoaded && !intent.getBooleanExtra("extra_data", false)) {
                        splash.showLoadError(new TcApiError());
                    }
                    break;
                case "action_data_migration_error":
                    // A failed data migration signs the user out and restarts, the same path the
                    // splash can take through its callback.
                    logoutAndRestart();
                    break;
            }
        }
    };

    /**
     * The URI becomes the intent data, which splashScreenFinished reads back to look up the deep
     * link route; null leaves the data unset.
     */
    public static Intent newIntent(Context context, @Nullable Uri deepLinkUri) {
        Intent intent = new Intent(context, StartActivity.class);
        if (deepLinkUri != null) {
            intent.setData(deepLinkUri);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_without_toolbar);

        IntentFilter filter = new IntentFilter("action_kill_switch");
        filter.addAction("action_load_essential_data_competed");
        filter.addAction("action_start_app_data_load_competed");
        filter.addAction("action_data_migration_error");
        LocalBroadcastManager.getInstance(this).registerReceiver(mLoadReceiver, filter);

        // Only a fresh start pushes the splash and starts a load; after recreation the restored
        // splash stays and no new load is started here.
        if (savedInstanceState == null) {
            pushFragment(new SplashScreenFragment(), false);
            reloadData();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLoadReceiver);
        super.onDestroy();
    }

    @Nullable
    private SplashScreenFragment getSplashScreenFragment() {
        // Casts whatever sits in the fragment container, which onCreate fills with the splash;
        // null when the container is empty.
        return (SplashScreenFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    @Override
    public void splashScreenFinished() {
        TcApplication app = TcApplication.getApp();
        DeepLinkManager deepLinkManager = new DeepLinkManager(app.getTabManager(), app.getBookingManager(),
                this, app.getFeaturesManager(), app, app.getAirshipController());

        Intent mainIntent = MainTabMenuActivity.getIntent(this);
        // findRoute may return null, and then only the main tab screen opens.
        Intent deepLinkIntent = deepLinkManager.findRoute(this, getIntent().getData());

        if (deepLinkIntent == null) {
            startActivity(mainIntent);
        } else if (deepLinkIntent.getBooleanExtra(DeepLinkManager.ARG_START_WITH_PARENTS, false)) {
            // The main tab screen goes under the linked screen, so back leads into the app.
            startActivities(new Intent[]{mainIntent, deepLinkIntent});
        } else {
            startActivity(deepLinkIntent);
        }
        // Finished in every branch, so back from the next screen never returns to the splash.
        finish();
    }

    @Override
    public void logoutAndRestart() {
        LoginHelper.logoutUserAndRestart(this);
    }

    @Override
    public void reloadData() {
        StartAppDataLoadService.startService(this);
    }
}
