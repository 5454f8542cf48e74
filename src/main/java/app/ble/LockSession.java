/*
 * SessionBase subclass that passes all of its collaborators unchanged to the base constructor. It
 * never reports ready, ignores frames, resets and responses, and restarts by resetting its
 * connection.
 */
package app.ble;

public class LockSession
  extends SessionBase
{
  public LockSession(OpeningCallbacks openingCallbacks, Fragmenter fragmenter, ClockSource clockSource, TaskExecutor scheduler, ConnectionOptions connectionOptions, ReaderCallbacks readerCallbacks, ConnectionFactory factory, SessionOptions sessionOptions)
  {
    super(openingCallbacks, fragmenter, clockSource, scheduler, connectionOptions, readerCallbacks, factory, sessionOptions);
  }
  
  @Override
  public boolean isReady()
  {
    // Always false, so any readiness check treats this session as not ready.
    return false;
  }
  
  @Override
  public void onFrame(Frame frame) {}
  
  @Override
  public void onReset() {}
  
  @Override
  public void onResponse(byte[] command, byte[] response) {}
  
  @Override
  public void restart()
  {
    getConnection().reset();
  }
}
