/*
 * Factory that returns a new SeosReader whose openSession has already been called, so opening
 * failures reach the caller.
 */
package app.ble

import com.assaabloy.mobilekeys.api.MobileKeys

class ReaderSessionProvider(
    private val mobileKeys: MobileKeys
) : () -> SeosReader {
    override fun invoke(): SeosReader {
        val reader = SeosReader(mobileKeys)
        reader.openSession()
        return reader
    }
}
