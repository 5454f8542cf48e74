/*
 * Declares four argument-free callbacks for open, close, data-received and error events.
 */
package app.ble;

public interface ConnectionListener {
    void onOpened();
    void onClosed();
    void onDataReceived();
    void onError();
}
