/*
 * Exposes a byte array payload, the result type of AppletManager's channel methods.
 */
package app.ble;

public interface DataHolder {
    byte[] getData();
}
