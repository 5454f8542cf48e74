/*
 * Builds a CODE-status analytics event that holds an integer status value and an error code under
 * keys set once in the companion initializer.
 */
package app.ble

import app.ble.AnalyticsEvent.Status
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

internal class CodeEvent : PropertyEvent {
    /**
     * The code is recorded by its enum name, so this property is a string.
     */
    constructor(longBytes:Int, code: InternalErrorCode): super(Status.CODE,
        STATUS_KEY to longBytes,
        CODE_KEY to code.name
    )

    /**
     * With no code, the integer 0 goes under CODE_KEY, so its type differs from the other
     * constructor's string name.
     */
    constructor(longBytes:Int): super(Status.CODE,
        STATUS_KEY to longBytes,
        CODE_KEY to 0
    )

    companion object {
        private var STATUS_KEY = ""
        private var CODE_KEY = ""
        init {
            CODE_KEY = StringCipher.applyCharCipherInterned(CODE_KEY, '\u00AE', '\u0003')
            STATUS_KEY = StringCipher.applyCharCipherInterned(STATUS_KEY, '=', '\u0001')
            STATUS_KEY = StringCipher.applyCharCipherInterned("", 'Ø', '\u0000')
            CODE_KEY = StringCipher.applyCharCipherInterned("", 'Õ', '\u0000')
        }
    }
}
