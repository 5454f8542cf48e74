/*
 * Builds an API-error analytics event from an optional ApiException, carrying its formatted stack
 * trace and its error code name as string properties and a count of one as a number. The keys are
 * set in the companion initializer, which runs before any event is built.
 */
package app.ble

import app.ble.AnalyticsEvent.Status
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import java.util.Collections

/**
 * The spread array feeds both pairs to PropertyEvent's vararg, and each let/orEmpty chain turns a
 * null exception or a null error code into an empty string.
 */
internal class ApiErrorEvent(exception: ApiException?) : PropertyEvent(Status.API_ERROR, *arrayOf(
    MESSAGE_KEY to exception?.let { StackTraceFormatter.formatStackTrace(it) }.orEmpty(),
    CODE_KEY to exception?.errorCode?.name.orEmpty()
)) {
    companion object {
        private var CODE_KEY = ""
        private var COUNT_KEY = ""
        private var MESSAGE_KEY = ""
        init {
            CODE_KEY = StringCipher.applyCharCipherInterned(CODE_KEY, 'F', '\u0004')
            MESSAGE_KEY = StringCipher.applyPairCipherInterned(MESSAGE_KEY, 'Â', 'ð', '\u0000')
            COUNT_KEY = StringCipher.applyCharCipherInterned(COUNT_KEY, '%', '\u0003')
            CODE_KEY = StringCipher.applyPairCipherInterned("", 'ô', '\u0017', '\u0002')
            MESSAGE_KEY = StringCipher.applyCharCipherInterned("", '"', '\u0004')
            COUNT_KEY = StringCipher.applyPairCipherInterned("", 'a', '¤', '\u0000')

        }
    }

    // Always a single entry of 1, which MixpanelEventReporter passes to people.increment, so each
    // error event adds one under COUNT_KEY.
    override val numbers: Map<String, Number>
        get() = Collections.singletonMap(COUNT_KEY, 1)
}
