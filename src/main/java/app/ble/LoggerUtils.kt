package app.ble

import org.slf4j.Logger
import org.slf4j.LoggerFactory

// Logger named after the type and the identity of this instance.
private inline fun <reified T> T.loggerFor(): Logger =
    LoggerFactory.getLogger("${T::class.java.simpleName ?: StringCipher.decode("", '\u00c0', '\u0004')}-${identityTag()}")

private inline fun <reified T> T.defaultLogger(): Logger = LoggerFactory.getLogger(T::class.java)!!

internal fun <T> T.identityTag(): String = System.identityHashCode(this).toHexId()

internal fun Int.toHexId() = toUInt().toString(16).padStart(8, '0')
