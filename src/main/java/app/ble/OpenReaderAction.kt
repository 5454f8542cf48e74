package app.ble

import android.net.Uri

/**
 * Action that opens a network reader.
 * @param owner The NetworkReaderClient that owns this action
 * @param uri The URI identifying the network reader to open
 */
class OpenReaderAction(
    private val owner: NetworkReaderClient,
    private val uri: Uri
) : () -> Unit {
    /**
     * Executes the opening operation on the network reader.
     */
    fun openReader() {
        owner.openNetworkReaderSynchronous(uri)
    }

    override fun invoke() {
        openReader()
    }
}
