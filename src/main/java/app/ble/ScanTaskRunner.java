/*
 * Runnable that, for a ReaderConnection, clears its session, records the last opening time, and
 * then tells the connection's BleController2 to start now.
 */
package app.ble;

import android.os.SystemClock;

public final class ScanTaskRunner
  implements Runnable
{
  public final ReaderConnection owner;
  
  public ScanTaskRunner(ReaderConnection owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    ReaderConnection.getLogger(owner);
    BleController2 connectionFactory = ReaderConnection.getConnectionFactory(owner);
    ReaderConnection.setSession(owner, null);
    // elapsedRealtime counts from boot and is not affected by wall-clock changes, so intervals
    // measured from this time stay valid.
    ReaderConnection.setLastOpeningTime(owner, SystemClock.elapsedRealtime());
    connectionFactory.startNow();
  }
}
