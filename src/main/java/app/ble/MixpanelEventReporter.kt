/*
 * Sends an analytics event to Mixpanel. Its numeric entries increment people properties, and its
 * values, extended with elapsed hours from the tracker config and the settings state, are tracked
 * under its status's event name. The class is also a function over events, so it can be passed as
 * a callback.
 */
package app.ble

import java.util.concurrent.TimeUnit

internal class MixpanelEventReporter(private val tracker: MixpanelTracker) : (AnalyticsEvent) -> Unit {
    fun reportSession(session: AnalyticsEvent) {
        session.numbers.let { numbers ->
            if (numbers.isNotEmpty()) {
                tracker.mixpanel.people.increment(numbers)
            }
        }
        // A mutable copy, so the two added entries leave the event's own values untouched.
        val properties = session.values.toMutableMap()
        // toHours truncates, so 5,400,000 ms gives 1.
        properties[StringCipher.applyPairCipherInterned("", '4', 'Ú', '\u0001')] = TimeUnit.MILLISECONDS.toHours(tracker.config.elapsedMillis())
        properties[StringCipher.applyPairCipherInterned("", '\u008C', '\u0006', '\u0001')] = tracker.settings.state()
        "${StringCipher.applyCharCipherInterned("", '|', '\u0002')}${session.status}${StringCipher.applyPairCipherInterned("", '\u008B', 'L', '\u0000')}".let {
            tracker.logger
        }
        tracker.mixpanel.trackMap(session.status.eventName, properties)
    }

    override fun invoke(session: AnalyticsEvent) = reportSession(session)
}
