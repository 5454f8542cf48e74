/*
 * Renders a throwable's printed stack trace, causes included, into a String through an in-memory
 * writer.
 */
package app.ble

import java.io.PrintWriter
import java.io.StringWriter

object StackTraceFormatter {
    @JvmStatic
    fun formatStackTrace(throwable: Throwable): String {
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
