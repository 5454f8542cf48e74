/*
 * Supplies a single counter reading as a long through one method.
 */
package app.ble;

public interface OtpCounterSource {

    long getCounterValue();
}
