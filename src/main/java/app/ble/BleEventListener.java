package app.ble;

/**
 * Argument-free callbacks for scan, discovery, connection and error events.
 */
public interface BleEventListener {
    void onScanStarted();

    void onScanStopped();

    void onDeviceFound();

    void onConnected();

    void onDisconnected();

    void onError();
}
