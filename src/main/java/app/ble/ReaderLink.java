/*
 * Contract for a link to a reader device: connecting and disconnecting, holding a key, setting a
 * state, and reporting connected, locked and open status.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.Device;

public interface ReaderLink
{
  byte[] getKey();
  
  boolean isConnected();
  
  boolean isLocked();
  
  boolean isOpen();
  
  void reset();
  
  void setKey(byte[] key);
  
  void setState(int state);
  
  boolean connect(Device device);
  
  void disconnect();
}
