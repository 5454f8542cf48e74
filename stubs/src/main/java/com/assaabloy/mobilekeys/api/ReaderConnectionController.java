// Stand-in for the mobile-keys SDK's reader connection controller interface
// (com.assaabloy.mobilekeys.api.ReaderConnectionController), which is not served: the members the app
// calls. The SDK copy's app.ble.ReaderConnectionControllerImpl is left out of the build (stubs/README-keys.md), so
// ble.LocalReaderConnectionController implements it here.
package com.assaabloy.mobilekeys.api;

public interface ReaderConnectionController {

    void startScanning();

    void stopScanning();
}
