/*
 * Builds a CODE_VALUE analytics event that holds an integer status value, an error code and an
 * extra integer value as three properties. The keys come from the companion initializer. The two
 * constructors differ only in whether a code is given.
 */
package app.ble

import app.ble.AnalyticsEvent.Status
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

internal class CodeValueEvent : PropertyEvent {
    /**
     * The code is stored by its enum name, beside the status and value integers.
     */
    constructor(longBytes:Int, code: InternalErrorCode, value:Int): super(
        Status.CODE_VALUE,
        STATUS_KEY to longBytes,
        CODE_KEY to code.name,
        VALUE_KEY to value
    )

    /**
     * With no code, 0 goes under CODE_KEY in place of a name, so readers of this property can see
     * either a string or an integer.
     */
    constructor(longBytes:Int, value:Int): super(
        Status.CODE_VALUE,
        STATUS_KEY to longBytes,
        CODE_KEY to 0,
        VALUE_KEY to value
    )

    companion object {
        private var STATUS_KEY = ""
        private var CODE_KEY = ""
        private var VALUE_KEY = ""

        // Runs once as the class is initialized, before any constructor reads the keys.
        init {
            STATUS_KEY = StringCipher.applyPairCipherInterned(STATUS_KEY, '\u0098', '\u000B', '\u0001')
            CODE_KEY = StringCipher.applyCharCipherInterned(CODE_KEY, 'ñ', '\u0002')
            VALUE_KEY = StringCipher.applyCharCipherInterned(VALUE_KEY, 'V', '\u0002')
            STATUS_KEY = StringCipher.applyCharCipherInterned("", 'Ð', '\u0003')
            CODE_KEY = StringCipher.applyCharCipherInterned("", 'ø', '\u0004')
            VALUE_KEY = StringCipher.applyCharCipherInterned("", 'M', '\u0001')
        }
    }
}
