/*
 * Passes each event through unchanged, after first assembling a text from a fixed prefix, the
 * event's type label and its attributes.
 */
package app.ble

import org.slf4j.Logger
import org.slf4j.LoggerFactory

public class LoggingEventProcessor : Transformer {
    val log: Logger = LoggerFactory.getLogger(LoggingEventProcessor::class.java)!!

    override fun transform(cmd: Event): Event? {
        // The message is built but not logged
        StringBuilder(StringCipher.applyPairCipherInterned("", 'O', '\u00a0', '\u0003'))
                .append(cmd.type.label).append(cmd.attributes)
        // Returns the same instance and never null.
        return cmd
    }
}
