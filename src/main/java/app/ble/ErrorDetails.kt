/*
 * Builds an ERROR_DETAILS message that pairs an integer error code with a detail value, either
 * zero or an internal error code's enum name.
 */
package app.ble

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode

internal class ErrorDetails : DetailMessage {
    constructor(errorCode: Int) : super(
        Message.Type.ERROR_DETAILS,
        codeKey to errorCode,
        detailKey to 0
    )

    constructor(errorCode: Int, code: InternalErrorCode) : super(
        Message.Type.ERROR_DETAILS,
        codeKey to errorCode,
        detailKey to code.name
    )

    companion object {
        private var codeKey = ""
        private var detailKey = ""

        // The keys are set once, when the companion first initializes; later assignments replace
        // earlier ones, so the last two decode calls decide both keys.
        init {
            codeKey = StringCipher.decodeWithOffset(codeKey, '8', '3', '\u0002')
            detailKey = StringCipher.decode(detailKey, 'h', '\u0003')
            codeKey = StringCipher.decode("", '\u00e4', '\u0003')
            detailKey = StringCipher.decode("", '\u00ab', '\u0004')
        }
    }
}
