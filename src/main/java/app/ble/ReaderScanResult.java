/*
 * Immutable snapshot of a reader's scan values. Each Reader accessor returns the value captured at
 * construction instead of live scan data, so the result stays fixed while scanning continues.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.Movement;
import com.assaabloy.mobilekeys.api.ble.Reader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class ReaderScanResult
  extends Reader
{
  private final int rssi;
  private final Collection<Long> scanHistory;
  private final long lastScanTimeStamp;
  private final int rawRssi;
  private final com.assaabloy.mobilekeys.api.ble.Movement movement;
  
  public ReaderScanResult(int rssi, int rawRssi, long lastScanTimeStamp, String address, String name, ReaderDescriptor readerDescriptor, Movement movement, Collection<Long> scanHistory)
  {
    super(address, name, readerDescriptor);
    this.rssi = rssi;
    this.rawRssi = rawRssi;
    this.lastScanTimeStamp = lastScanTimeStamp;
    this.movement = movement;
    // Copies the history into a new list and wraps it read-only, so later changes to the caller's
    // collection do not show here and callers cannot modify it; a null history throws
    // NullPointerException.
    this.scanHistory = Collections.unmodifiableCollection(new ArrayList<>(scanHistory));
  }
  
  @Override
  public Movement getMovement()
  {
    return this.movement;
  }
  
  @Override
  public long lastScanTimeStamp()
  {
    return this.lastScanTimeStamp;
  }
  
  @Override
  public int rawRssi()
  {
    return this.rawRssi;
  }
  
  @Override
  public int rssi()
  {
    return this.rssi;
  }
  
  @Override
  public Collection<Long> scanHistory()
  {
    return this.scanHistory;
  }
}
