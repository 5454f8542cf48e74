/*
 * One-method interface: notifyChanged takes no arguments and returns nothing.
 */
package app.ble;

public interface Notifier {

    void notifyChanged();

}
