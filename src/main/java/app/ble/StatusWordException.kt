/*
 * Pairs a Seos StatusWord with a MobileKeysException, passing it to the parent constructor and
 * also keeping it in its own statusWord property.
 */
package app.ble

import com.assaabloy.mobilekeys.api.MobileKeysApiErrorCode
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.seos.access.apdu.StatusWord

class StatusWordException : MobileKeysException {
    val statusWord: StatusWord

    constructor (message: String, cause: Throwable?, statusWord: StatusWord)
            : super(message, MobileKeysApiErrorCode.INTERNAL_ERROR, cause, statusWord) {
        this.statusWord = statusWord
    }

    /**
     * Delegates with a null cause, so the error code is INTERNAL_ERROR.
     */
    constructor(message: String, statusWord: StatusWord) : this(message, null as Throwable?, statusWord)

    /**
     * Takes the error code from the wrapped MobileKeysException instead of INTERNAL_ERROR, so
     * callers see the same code as the cause.
     */
    constructor(message: String, cause: MobileKeysException, statusWord: StatusWord)
            : super(message, cause.errorCode, cause, statusWord) {
        this.statusWord = statusWord
    }
}
