/*
 * Single-method interface whose getStatus returns a SessionCallbacks object.
 */
package app.ble;

public interface StatusProvider {

    SessionCallbacks getStatus();

}
