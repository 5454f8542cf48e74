/*
 * Wraps a DeviceRegistry as a one-argument function reference, usable wherever a (Long?) -> Unit
 * is expected; invoking it passes the value to the registry's acceptValue. The reflective name and
 * signature are built at runtime by StringCipher.
 */
package app.ble

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class LongActionRef(registry: DeviceRegistry) : FunctionReference(
    1, registry
), Function1<Long?, Unit> {
    override val name: String
        get() = StringCipher.applyCharCipherInterned("", '\u00ca', '\u0002')

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DeviceRegistry::class.java)
    }

    override fun getSignature(): String {
        return StringCipher.applyPairCipherInterned("", '\u00cb', '\u008d', '\u0000')
    }

    fun invokeTarget(value: Long) {
        (this.receiver as DeviceRegistry).acceptValue(value)
    }

    override fun invoke(value: Long?): Unit {
        // A null argument throws NullPointerException here, before acceptValue is reached.
        invokeTarget(value!!.toLong())
        return
    }
}
