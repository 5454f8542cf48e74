package app.ble

import android.os.AsyncTask

internal class SafeTask(
    private val block: () -> Any,
    private val onResult: (Any) -> Unit?,
    private val onError: (Throwable) -> Unit
) : AsyncTask<Void, Void, Any?>() {

    private var error: Throwable? = null

    override fun doInBackground(vararg params: Void?): Any? =
        try {
            block()
        } catch (e: Throwable) {
            error = e
            null
        }

    // A missing result, or a result callback yielding nothing, reports the stored error, if the block threw one.
    override fun onPostExecute(result: Any?) {
        if ((result == null) || (onResult(result) == null)) error?.let(onError)
    }
}
