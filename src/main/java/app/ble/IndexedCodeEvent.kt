/*
 * Builds an analytics event whose status is chosen from its second argument, used as an index, and
 * which carries an integer status value and an error code. resolveStatus maps an index above
 * maxStatus to INDEX_OVERFLOW and looks up any other index by a name made of a fixed prefix
 * followed by the number.
 */
package app.ble

import app.ble.AnalyticsEvent.Status
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

internal class IndexedCodeEvent : PropertyEvent {
    constructor(status:Int, longBytes:Int, code: InternalErrorCode): super(
        resolveStatus(longBytes),
        STATUS_KEY to status,
        CODE_KEY to code.name
    )

    /**
     * With no code, 0 is stored under CODE_KEY in place of a name.
     */
    constructor(status:Int, longBytes:Int): super(
        resolveStatus(longBytes),
        STATUS_KEY to status,
        CODE_KEY to 0
    )

    companion object {
        // Indices up to maxStatus get their own named status, higher ones share a single status.
        private fun resolveStatus(index: Int): Status = if (index > maxStatus) {
            Status.INDEX_OVERFLOW
        } else {
            Status.fromName("${StringCipher.applyCharCipherInterned("", '\u0007', '\u0004')}$index")
        }

        private var STATUS_KEY = ""
        private var CODE_KEY = ""
        // Fixed at 2, so only indices 0, 1 and 2 get a status of their own; index 3 already maps
        // to INDEX_OVERFLOW.
        private val maxStatus = 2

        init {
            STATUS_KEY = StringCipher.applyCharCipherInterned(STATUS_KEY, 'r', '\u0002')
            CODE_KEY = StringCipher.applyCharCipherInterned(CODE_KEY, 'B', '\u0002')
            STATUS_KEY = StringCipher.applyCharCipherInterned("", 'Í', '\u0003')
            CODE_KEY = StringCipher.applyPairCipherInterned("", 'W', '\u001a', '\u0003')
        }
    }
}
