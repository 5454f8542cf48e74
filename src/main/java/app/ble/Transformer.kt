/*
 * Lets a CommandMapper be written as a transform on single events, applied in order.
 */
package app.ble

internal interface Transformer : CommandMapper {
    override fun mapCommands(commands: Iterable<AnalyticsEvent>): List<AnalyticsEvent> {
        return commands.mapNotNull { command -> transform(command)}
    }

    /**
     * Returning null drops the event from the mapped list.
     */
    fun transform(command: AnalyticsEvent): AnalyticsEvent?
}
