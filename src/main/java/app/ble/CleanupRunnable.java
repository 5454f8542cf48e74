/*
 * Tears down a ReaderConnection when run: it shuts down the connection factory if one is set,
 * disconnects and clears the BLE controller, drops the Context, and finally invokes the optional
 * completion callback, all through ReaderConnection's static accessors.
 */
package app.ble;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CleanupRunnable implements Runnable{
    public final ReaderConnection owner;
    public final Function0<Unit> onDone;

    public CleanupRunnable(ReaderConnection owner, Function0<Unit> onDone) {
        this.owner= owner;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        // The peek accessor is checked first, so shutdown is called only when a factory is already
        // present.
        if (ReaderConnection.access$peekConnectionFactory(owner) != null) {
            ReaderConnection.access$getConnectionFactory(owner).shutdown();
        }
        ReaderConnection.access$getLogger(owner);
        BleController bleController = ReaderConnection.access$getBleController(owner);
        if (bleController != null) {
            bleController.disconnect();
            // Clearing the controller after disconnect means a second run skips the disconnect.
            ReaderConnection.access$setBleController(owner, (BleController) null);
        }
        ReaderConnection.access$setContext(owner, (Context) null);
        // onDone runs last, after every resource has been released; a null onDone means nothing is
        // called.
        if (onDone != null) {
            onDone.invoke();
        }
    }
}
