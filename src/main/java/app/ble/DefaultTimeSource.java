/*
 * Supplies the counter value as the current time in milliseconds.
 */
package app.ble;

public final class DefaultTimeSource implements OtpCounterSource {

  @Override
  public long getCounterValue() {
    return TimeUtil.currentMillis();
  }

}
