/*
 * Settings that a scanner reads: vendor advertisement data, lock service UUID pairs keyed by code,
 * RSSI sensitivity, scan mode, Android scan settings and a filter builder, plus cleanup interval
 * and timeout values.
 */
package app.ble;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.util.SparseArray;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.ScanMode;
import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

public abstract interface ScanConfig
{
  public abstract SparseArray<byte[]> defaultAdvertisementVendorData();
  
  public abstract Map<Integer, UuidPair> lockServiceCodeUuids();
  
  public abstract RssiSensitivity rssiSensitivity();
  
  public abstract long scanCleanupInterval();
  
  public abstract ScanFilter.Builder scanFilterBuilder();
  
  public abstract ScanMode scanMode();
  
  public abstract ScanSettings scanSettings();
  
  public abstract long scanTimeout();
}
