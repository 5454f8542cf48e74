// Stand-in for the mobile-keys SDK's reader connection listener
// (com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener), which is not served: what the app
// hears of each reader session.
package com.assaabloy.mobilekeys.api.ble;

public interface ReaderConnectionListener {

    void onReaderConnectionOpened(Reader reader, OpeningType openingType);

    void onReaderConnectionClosed(Reader reader, OpeningResult openingResult);

    void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus);
}
