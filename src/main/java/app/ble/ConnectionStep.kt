/*
 * Reports access status for a SettingsStore: OK only when it holds a non-null token and is ready,
 * otherwise an ApiException carrying ENDPOINT_ERROR.
 */
package app.ble

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ConnectionStep(private val connection: SettingsStore) : AccessStatusProvider {

    private val logger: Logger = LoggerFactory.getLogger(ConnectionStep::class.java)!!

    @Throws(ApiException::class)
    override fun verifyConnection(): AccessStatusProvider.AccessStatus {
        // A failure is thrown, never returned as a status.
        if (connection.token != null && connection.isReady) {
            return AccessStatusProvider.AccessStatus.OK
        } else {
            throw ApiException(InternalErrorCode.ENDPOINT_ERROR)
        }
    }
}
