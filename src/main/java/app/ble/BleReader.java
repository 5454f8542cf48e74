/*
 * Reader subclass whose accessor overrides forward to the live values from the inherited
 * scanResult() and movement(). buildScanResult freezes those current values into a separate
 * ReaderScanResult.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.Movement;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;
import com.assaabloy.mobilekeys.api.ble.profile.CommunicationProfileVersion;

import java.util.Collection;

public class BleReader
  extends Reader
{
  private static final int MAX_RETRIES = 5;
  private int lastRssi = Integer.MIN_VALUE;
  
  public BleReader(String address, String name, ReaderDescriptor readerDescriptor)
  {
    super(address, name, readerDescriptor);
  }
  
  public BleReader(String address, String name, ReaderDescriptor readerDescriptor, SignalFilter signalFilter)
  {
    super(address, name, readerDescriptor, signalFilter);
  }
  
  public ReaderScanResult buildScanResult()
  {
    // The ReaderScanResult constructor copies the scan history, so later scans do not change this
    // snapshot.
    return new ReaderScanResult(scanResult().rssi(), scanResult().rawRssi(), scanResult().lastScanTimeStamp(), address(), getName(), descriptor, movement(), scanResult().scanHistory());
  }
  
  public CommunicationProfileVersion getProfileVersion()
  {
    // Follows descriptor, then profile, then version; a null descriptor or profile throws
    // NullPointerException.
    return descriptor.getProfile().getVersion();
  }

  // overrides
  @Override
  public Movement getMovement() {
    return movement();
  }

  @Override
  public long lastScanTimeStamp() {
    return scanResult().lastScanTimeStamp();
  }

  @Override
  public int rawRssi() {
    return scanResult().rawRssi();
  }

  @Override
  public int rssi() {
    return scanResult().rssi();
  }

  @Override
  public Collection<Long> scanHistory() {
    return scanResult().scanHistory();
  }

}
