/*
 * Implements SessionCallbacks with bodies that react to nothing. It can therefore be supplied
 * wherever callbacks are required but no handling is wanted.
 */
package app.ble

import org.slf4j.LoggerFactory

// Session callbacks that report nothing.
class EventLogger : SessionCallbacks {
    private val logger = LoggerFactory.getLogger(EventLogger::class.java)

    override fun onState(state: Command.CommandType) {
    }

    override fun onCommand(command: String, status: Int) {
    }

    override fun onMessage(message: String) {
    }

    override fun onClose() {
    }

    override fun onSelect(command: Command) {
        command.commandType.key
    }
}
