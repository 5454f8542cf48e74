package app.ble

import java.lang.reflect.InvocationTargetException
import java.util.UUID
import cipher.StringLookup

internal object UuidStringSupplier : () -> String {
    // The UUID factory method is resolved reflectively by its encoded name.
    override fun invoke(): String =
        try {
            UUID::class.java.getMethod(StringLookup.decode("", '\u0002', '\u0002')).invoke(null) as UUID
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }.toString()
}
