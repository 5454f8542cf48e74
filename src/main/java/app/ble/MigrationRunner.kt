package app.ble

import com.assaabloy.mobilekeys.api.MigrationException
import com.assaabloy.mobilekeys.api.MobileKeysCallback
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import org.slf4j.LoggerFactory

/**
 * Reads the status of every item in [items]. Pending items are reported to [listener];
 * a failed item makes it throw a [MigrationException].
 *
 * Implements [CommandHandler] and returns a [TransactionCompletion] for the provided
 * [callback], or a [BooleanResult] when there is none.
 */
class MigrationRunner(
    private val items: List<AccessStatusProvider>,
    private val listener: SessionCallbacks? = null,
    private val callback: MobileKeysCallback? = null
) : CommandHandler {
    private val logger = LoggerFactory.getLogger(MigrationRunner::class.java)

    /**
     * Reads the status of each item in [items].
     *
     * Pending items are collected and passed to the [listener]. If any of the
     * items have failed, an exception is thrown.
     */
    override fun execute(): ConnectionControl {
        // Message text is built but not used.
        StringBuilder().append(items.size).append(StringCodec.decode("", '\u00e1', '\u0003'))

        val pendingItems = mutableListOf<String>()
        for (item in items) {
            StringBuilder().append(StringCodec.decode("", '\u00dc', '\u0004')).append(describe(item))
            val status: AccessStatusProvider.AccessStatus
            try {
                status = item.status
            } catch (e: ApiException) {
                reportFailure(pendingItems, describe(item), e)
            }
            when (status) {
                AccessStatusProvider.AccessStatus.FAILED -> reportFailure(pendingItems, describe(item))
                AccessStatusProvider.AccessStatus.PENDING -> {
                    pendingItems.add(describe(item))
                }
                AccessStatusProvider.AccessStatus.IGNORED -> {
                    StringBuilder().append(StringCodec.decodeWithSalt("", 'g', '\u00cb', '\u0001')).append(describe(item))
                }
                else -> {
                }
            }
        }

        if (pendingItems.isNotEmpty()) {
            listener?.onSelect(ListDetails(pendingItems))
        }

        return callback?.let {
                TransactionCompletion(it)
            } ?: let {
                BooleanResult(true)
            }
    }

    /**
     * Notifies the listener, and then throws a MigrationException.
     */
    private fun reportFailure (pendingItems: MutableList<String>, errorMessage: String, cause: ApiException? = null
    ): Nothing {
        StringBuilder().append(StringCodec.decodeWithSalt("", '\u0001', 'K', '\u0001')).append(errorMessage)
            .append(StringCodec.decode("", 'D', '\u0004'))
        listener?.onSelect(ListPayloadEvent(pendingItems, errorMessage))
        cause?.let {
            throw MigrationException(StringBuilder().append(StringCodec.decode("", '\u007f', '\u0000'))
                .append(errorMessage).toString(), it)
        } ?: let {
            throw MigrationException(StringBuilder().append(StringCodec.decodeWithSalt("", '\u008b', '{', '\u0003')).append(errorMessage).toString())
        }
    }
}
