// Stand-in for the mobile-keys SDK's entry point (com.assaabloy.mobilekeys.api.MobileKeysApi), which
// is not served: one process-wide instance that, once initialized, hands out the endpoint's key store
// (LocalMobileKeys) and the reader connection controller (ble.LocalReaderConnectionController).
package com.assaabloy.mobilekeys.api;

import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.LocalReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public class MobileKeysApi {

    private static MobileKeysApi instance;

    private ApiConfiguration apiConfiguration;
    private MobileKeys mobileKeys;
    private ReaderConnectionController readerConnectionController;

    public static synchronized MobileKeysApi getInstance() {
        if (instance == null) {
            instance = new MobileKeysApi();
        }
        return instance;
    }

    private MobileKeysApi() {
    }

    public synchronized void initialize(
            Context context, ApiConfiguration apiConfiguration, ScanConfiguration scanConfiguration) {
        Context appContext = context.getApplicationContext();
        this.apiConfiguration = apiConfiguration;
        this.mobileKeys = new LocalMobileKeys(appContext);
        this.readerConnectionController =
                new LocalReaderConnectionController(appContext, scanConfiguration, mobileKeys);
    }

    public synchronized boolean isInitialized() {
        return apiConfiguration != null;
    }

    /** Null until initialized. */
    public synchronized MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    /** Null until initialized. */
    public synchronized ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
