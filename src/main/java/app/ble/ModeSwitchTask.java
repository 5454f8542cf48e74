/*
 * Runnable that switches its ModeController to peripheral mode, but only when the central
 * controller reports ready; otherwise it does nothing.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.BluetoothMode;

public final class ModeSwitchTask
  implements Runnable
{
  public final ModeController owner;
  
  public ModeSwitchTask(ModeController modeController)
  {
    this.owner = modeController;
  }
  
  @Override
  public final void run()
  {
    if (owner.getCentralController().isReady())
    {
      owner.startMode(BluetoothMode.PERIPHERAL);
      // Runs after startMode, so the mode is started before it is recorded.
      owner.updateMode(BluetoothMode.PERIPHERAL, false);
    }
  }
}
