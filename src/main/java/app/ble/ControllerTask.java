/*
 * Runnable that, when run, calls executeTask on its LooperExecutor with a null argument.
 */
package app.ble;

public final class ControllerTask
  implements Runnable
{
  public final LooperExecutor owner;
  
  public ControllerTask(LooperExecutor looperExecutor)
  {
    this.owner = looperExecutor;
  }
  
  @Override
  public final void run()
  {
    owner.executeTask(null);
  }
}
