/*
 * A callable check that is true only below API level N when the manufacturer or brand matches one
 * cipher-derived name, ignoring case.
 */
package app.ble

import android.os.Build

object LegacyDeviceCheck : () -> Boolean {

    override operator fun invoke(): Boolean {
        return isLegacyDevice()
    }

    fun isLegacyDevice(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N &&
                listOf(Build.MANUFACTURER, Build.BRAND).any { it.equals(StringCipher.applyCharCipherInterned("", 'b', '\u0004'), ignoreCase = true) }
    }
}
