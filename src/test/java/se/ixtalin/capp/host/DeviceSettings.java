package se.ixtalin.capp.host;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * What a device has before any app starts and Robolectric's does not: its ANDROID_ID (the
 * analytics SDK derives its profile id from it). Loaded by Robolectric through ServiceLoader.
 */
public class DeviceSettings implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1c0a7f3b2d4e69");
    }
}
