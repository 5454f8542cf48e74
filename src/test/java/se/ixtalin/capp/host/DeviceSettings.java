package se.ixtalin.capp.host;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * What a device has before any app starts and Robolectric's does not: its ANDROID_ID (the
 * analytics SDK derives its profile id from it), Bluetooth LE (the hotel-key SDK scans with it),
 * Google Play services, allowed to send Firebase messages to apps (AppHost answers its token
 * requests), and a web browser that opens http and https links. Loaded by Robolectric through
 * ServiceLoader.
 */
public class DeviceSettings implements TestEnvironmentLifecyclePlugin {

    static final String PLAY_SERVICES = "com.google.android.gms";

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1c0a7f3b2d4e69");

        // The package manager's state is the device's, kept apart from any one app.
        ShadowPackageManager device = new ShadowPackageManager();
        device.setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        PackageInfo gms = new PackageInfo();
        gms.packageName = PLAY_SERVICES;
        gms.versionCode = 11_910_000;
        gms.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = PLAY_SERVICES;
        device.installPackage(gms);

        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        device.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        device.addIntentFilterForActivity(browser, web);
        newProcess();
    }

    /**
     * The app about to start runs in a new process: the singletons an earlier run left in static
     * fields do not carry over (LocalBroadcastManager's instance keeps the earlier run's receivers; the
     * hotel-key SDK's instances, the app's wrapper and the SDK's entry point, an earlier endpoint and context).
     */
    private static void newProcess() {
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            for (String type : new String[] {"se.ixtalin.keys.ASSAMobileKeysManager", "com.assaabloy.mobilekeys.api.MobileKeysApi"}) {
                instance = Class.forName(type).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
