/*
 * Application subclass whose startup only runs the platform's own onCreate.
 */
package se.ixtalin.data;

import android.app.Application;

public class TcDataLayerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
