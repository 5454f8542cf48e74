package se.ixtalin.capp.presentation.common.helper.observer

/**
 * Wraps data that is exposed through LiveData but must be acted on once only, such as a
 * navigation or an error message: after the first [getContentIfNotHandled] the content is spent.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content the first time, and null on every later call.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) {
            return null
        }
        hasBeenHandled = true
        return content
    }
}
