/*
 * Wraps a SeosInputStream as a no-argument function that reads one object on each call.
 */
package app.ble

import com.assaabloy.seos.access.domain.SeosInputStream
import com.assaabloy.seos.access.domain.SeosObject

class SeosObjectReader(val stream: SeosInputStream) : () -> SeosObject {
    override fun invoke(): SeosObject {
        return stream.readObject()
    }
}
