/*
 * Wires up a ReaderConnection: stores the context, builds its GATT connection factory, wraps the
 * keys status in a session manager, then creates and starts a scan controller.
 */
package app.ble

import android.content.Context

internal class SetupTask(private val owner: ReaderConnection, private val context: Context) : Runnable {
    override fun run() {
        owner.logger

        owner.context = context

        val connFactory = BluetoothGattFactory.create(
                context, owner.mainHandler,
                ReaderConnection.sessionFactory, owner
                                                     )
        owner.connectionFactory = connFactory

        // keysImpl must already be set before this task runs, or the non-null assertion throws.
        val impl = owner.keysImpl!!
        val msg = impl.status
        val mgr = ConnectionMessage(msg)
        owner.sessionManager = mgr

        val storage = ReaderConnection.getStorage(owner)
        val scanner = storage.createController(
                owner.mainHandler, context, owner, ReaderConnection.sessionFactory
                                                   )

        // Started before it is stored in owner.bleController.
        scanner.start()
        owner.bleController = scanner
    }
}
