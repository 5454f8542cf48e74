/*
 * Exposes the connection factory of one ReaderConnection as a bound mutable property reference, so
 * callers holding a KMutableProperty0 can read and replace it. Both get and set go through
 * ReaderConnection's static accessors with the captured receiver.
 */
package com.assaabloy.mobilekeys.api.ble.internal

import app.ble.BleController2
import app.ble.ReaderConnection
import app.ble.StringCipher
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class TearDownConnectionFactoryReference(readerConnection: ReaderConnection) :
        MutablePropertyReference0(readerConnection) {

    // kotlin.reflect.KMutableProperty0
    override fun set(value: Any?) {
        // The receiver is the connection passed to the constructor. A value that is neither null
        // nor a BleController2 makes the cast throw ClassCastException.
        ReaderConnection.setConnectionFactory(receiver as ReaderConnection, value as BleController2?)
    }

    // kotlin.jvm.internal.CallableReference, kotlin.reflect.KCallable
    override val name: String
        get() = StringCipher.applyPairCipherInterned("", '\u0097', '\u008c', '\u0001')

    // kotlin.jvm.internal.CallableReference
    override fun getOwner(): KDeclarationContainer {
        // The owner is ReaderConnection's KClass, the container the property belongs to.
        return Reflection.getOrCreateKotlinClass(ReaderConnection::class.java)
    }

    // kotlin.jvm.internal.CallableReference
    override fun getSignature(): String {
        return StringCipher.applyCharCipherInterned("", '$', '\u0004')
    }

    // kotlin.reflect.KProperty0
    override fun get(): Any? {
        return ReaderConnection.getConnectionFactory(receiver as ReaderConnection)
    }
}
