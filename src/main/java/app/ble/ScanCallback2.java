/*
 * Receives a scanner's output: each result, the end of a scan, and an error signal.
 */
package app.ble;

public interface ScanCallback2
{
  void onResult(ScanResult2 scanResult);
  
  void onScanFinished();

  void onError2();
}
