/*
 * Supplies a KeyStore as a zero-argument function. invoke delegates to loadKeyStore, which returns
 * what KeyStoreHolder.createKeyStore builds. The arity-0 Lambda base lets this object be passed
 * wherever a Kotlin () -> KeyStore is expected.
 */
package app.ble

import java.security.KeyStore

import kotlin.jvm.internal.Lambda

object KeyStoreLoader :
    Lambda<KeyStore>(0),
    Function0<KeyStore> {
    init {
        val scrambled = (factor() + one()) * factor() % divisor()
        zero()
    }

    @JvmStatic
    fun one() = 1

    @JvmStatic
    fun zero() = 0

    @JvmStatic
    fun divisor() = 2

    @JvmStatic
    fun factor() = 2

    fun loadKeyStore(): KeyStore {
        val factor = factor()
        val scrambled = factor * (one() + factor) % divisor()
        return KeyStoreHolder.createKeyStore()
    }

    override fun invoke(): KeyStore {
        val scrambled = (factor() + one()) * factor() % divisor()
        zero()
        return loadKeyStore()
    }
}
