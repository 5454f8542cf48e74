/*
 * Builds ClientSession objects that share one SessionCallbacks: the default session runs
 * EncryptedPrefs, BleHandler and AccessStatusChecker over the context, while createSession runs a
 * single ConnectionStep over the given settings.
 */
package app.ble

import android.content.Context

import com.assaabloy.mobilekeys.api.ApplicationProperty
import com.assaabloy.mobilekeys.api.MobileKeysCallback

import java.util.Queue

class ReaderFlowFactory(private val context: Context, private val config: SessionCallbacks) : SessionFactory {
    /**
     * New step objects are made on every call.
     */
    override fun createDefaultSession(): ClientSession =
            ClientSession(listOf(EncryptedPrefs(context),
                                 BleHandler(context),
                                 AccessStatusChecker(context)
            ),
                    config)

    /**
     * Only this path passes the MobileKeysCallback to ClientSession.
     */
    override fun createSession(callback: MobileKeysCallback,
                               client: ActivationClient,
                               api: CredentialStore,
                               settings: SettingsStore,
                               queue: Queue<StoredItem>,
                               users: List<ApplicationProperty>): ClientSession =
            ClientSession(listOf(ConnectionStep(settings)), config, callback)
}
