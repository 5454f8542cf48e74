/*
 * Picks the BLE controller for the running platform: on API level 21 or higher it returns a
 * GattServerFactory, and on lower levels create always throws instead of returning.
 */
package app.ble

import android.content.Context
import android.os.Build
import java.util.NoSuchElementException

class BluetoothGattFactory {

    companion object {
        /**
         * Factory method for creating a [BleController2] instance.
         * API levels below 21 are not supported and end in an exception.
         */
        @JvmStatic
        fun create(
            context: Context, taskExecutor: TaskExecutor, settings: ReaderParams,
            eventListener: BleEventListener
        ): BleController2 {
            // LOLLIPOP is API level 21, so for example level 23 takes this branch and level 19
            // falls to the else branch.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                GattServerFactory(context, taskExecutor, settings, eventListener)
            } else {
                // Finds by reflection the VERSION_CODES constant whose value equals the running
                // SDK level, so that the constant's name can be appended to the exception message;
                // the first match throws.
                for (field in Build.VERSION_CODES::class.java.fields) {
                    if (field.getInt(null) == Build.VERSION.SDK_INT) {
                        val versionCodesName = field.name
                        throw IllegalStateException(
                            StringCipher.applyCipherInterned("", '\u00eb', '\u0003') + versionCodesName
                        )
                    }
                }
                // Reached only when no VERSION_CODES constant has the running SDK level as its
                // value, and a different exception type is thrown.
                throw NoSuchElementException(StringCipher.applyPairCipherInterned("", '\u00a2', '\b', '\u0002'))
            }
        }
    }
}
