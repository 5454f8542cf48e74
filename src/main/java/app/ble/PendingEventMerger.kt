/*
 * Merges pending and completion events as they pass through a command mapper. It holds at most one
 * pending event, with its arrival time from elapsedRealtime. A completion is folded into the held
 * event as its outcome, and a newer pending event pushes the held one out unmerged. After each
 * batch, a held event older than the TTL is appended to the result.
 */
package app.ble

import android.os.SystemClock
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds back the latest pending event until a completion event is merged into it,
 * another pending event replaces it, or it is older than [ttlMillis].
 */
internal class PendingEventMerger(val ttlMillis: Int = 5_000) : CommandMapper {
    val logger: Logger = LoggerFactory.getLogger(PendingEventMerger::class.java)!!

    /**
     * Null when nothing is held; kept between calls, so a completion in a later batch can still
     * merge.
     */
    var cached: Pair<Long, PendingEvent>? = null

    override fun mapCommands(commands: Iterable<AnalyticsEvent>): Iterable<AnalyticsEvent> {
        val result: List<AnalyticsEvent> = commands.mapNotNull { command ->
            when(command) {
                is PendingEvent -> {
                    val replacedCommand = cached?.second
                    // The new event is cached before the old one is emitted, so the old one leaves
                    // with no outcome.
                    cached = SystemClock.elapsedRealtime() to command
                    if (replacedCommand != null) {
                        "${StringCipher.applyPairCipherInterned("", '×', 'ó', '\u0001')}${EventChain.describe(replacedCommand)}${StringCipher.applyPairCipherInterned("", '®', 'ð', '\u0000')}"
                    }
                    replacedCommand
                }
                is CompletionEvent -> {
                    // Copies the held event with the completion's outcome and details and empties
                    // the cache; with nothing held, null results and mapNotNull drops the
                    // completion.
                    val replacedCommand = cached?.second?.copy(outcome = command.outcome, outcomeDetails = command.outcomeDetails)?.apply { cached = null }
                    if (replacedCommand == null) {
                        "${EventChain.describe(command)}${StringCipher.applyCharCipherInterned("", '\u007F', '\u0001')}"
                    }
                    replacedCommand
                }
                else -> command
            }
        }

        val oldCommand = cached
        return when {
            // The comparison is strict: with ttlMillis 5,000 and an event cached at 10,000 ms, a
            // call at 15,000 keeps it, while a call at 15,001 appends it.
            oldCommand != null &&
                    SystemClock.elapsedRealtime() > oldCommand.first + ttlMillis
            -> {
                cached = null
                result + oldCommand.second
            }
            else -> result
        }
    }
}
