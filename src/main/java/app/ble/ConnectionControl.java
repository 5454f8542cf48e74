/*
 * Contract for something that can be switched on and asked whether it is enabled.
 */
package app.ble;

public interface ConnectionControl
{
  void enable();
  boolean isEnabled();
}
