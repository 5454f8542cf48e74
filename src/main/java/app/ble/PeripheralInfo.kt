/*
 * Describes one seen peripheral as an immutable data record and turns it into a PERIPHERAL_INFO
 * attribute event. The primary constructor hands ten key/value pairs to AttributeEvent. The kind
 * goes in by its enum name, and absent optional readings are replaced by a sentinel. The shorter
 * constructor leaves both optional readings out. A separate numeric JSON map and twelve static key
 * strings are also exposed.
 */
package app.ble

import java.util.Collections

/**
 * As a data class, its equals, hashCode, toString and copy cover all ten constructor fields even
 * though they are private. Two records therefore differ if any reading differs, even where rssi is
 * null in one and -1 in the other and both give the same event value.
 */
public data class PeripheralInfo(
        private val kind: PeripheralKind,
        private val code: Int,
        private val startTime: Long,
        private val address: String,
        private val firstSeen: Long,
        private val lastSeen: Long,
        private val expiry: Long,
        private val label: String,
        private val rssi: Int?,
        private val txPower: Int?
) : AttributeEvent(
        Event.Type.PERIPHERAL_INFO,
        StringCipher.applyCharCipherInterned("", 'E', '\u0003') to kind.name,
        StringCipher.applyPairCipherInterned("", '\u00d6', 'x', '\u0002') to code,
        StringCipher.applyCharCipherInterned("", ')', '\u0005') to startTime,
        StringCipher.applyCharCipherInterned("", 'y', '\u0000') to address,
        StringCipher.applyCharCipherInterned("", '\u009c', '\u0001') to firstSeen,
        StringCipher.applyCharCipherInterned("", ',', '\u0001') to lastSeen,
        StringCipher.applyPairCipherInterned("", '\u0014', '\u00ac', '\u0002') to expiry,
        StringCipher.applyCharCipherInterned("", 's', '\u0004') to label,
        // Missing optional values are reported as -1
        StringCipher.applyCharCipherInterned("", 'l', '\u0001') to (rssi ?: -1),
        StringCipher.applyCharCipherInterned("", '\u0016', '\u0000') to (txPower ?: -1)
) {
    /**
     * This eight-argument form leaves rssi and txPower null. For example, PeripheralInfo(kind, 3,
     * t, addr, f, l, e, name) reports -1 for both readings.
     */
    constructor(
            kind: PeripheralKind,
            code: Int,
            startTime: Long,
            address: String,
            firstSeen: Long,
            lastSeen: Long,
            expiry: Long,
            label: String
    ) : this(kind, code, startTime, address, firstSeen, lastSeen, expiry, label, null, null)

    /**
     * A new immutable one-entry map is built on each read, and its value is always 1. Putting into
     * it throws UnsupportedOperationException.
     */
    override val jsonNumbers: Map<String, Number>
        get() = Collections.singletonMap(StringCipher.applyPairCipherInterned("", '\u008e', '?', '\u0001'), 1)

    companion object {
        // @JvmField makes each key a plain public static field with no getter or setter. Because
        // each is a var, any code can reassign it at run time.
        @JvmField
        var ATTRIBUTE_KEY_1: String = StringCipher.applyPairCipherInterned("", '\u008f', '\u0016', '\u0003')
        @JvmField
        var ATTRIBUTE_KEY_2: String = StringCipher.applyCharCipherInterned("", '\u0080', '\u0000')
        @JvmField
        var ATTRIBUTE_KEY_3: String = StringCipher.applyPairCipherInterned("", '\u00ab', ';', '\u0000')
        @JvmField
        var ATTRIBUTE_KEY_4: String = StringCipher.applyPairCipherInterned("", '\u00db', '\u000c', '\u0000')
        @JvmField
        var ATTRIBUTE_KEY_5: String = StringCipher.applyPairCipherInterned("", '\u0019', ']', '\u0001')
        @JvmField
        var ATTRIBUTE_KEY_6: String = StringCipher.applyCharCipherInterned("", '\u00ba', '\u0005')
        @JvmField
        var ATTRIBUTE_KEY_7: String = StringCipher.applyCharCipherInterned("", '\u00ce', '\u0004')
        @JvmField
        var ATTRIBUTE_KEY_8: String = StringCipher.applyCharCipherInterned("", 'h', '\u0005')
        @JvmField
        var ATTRIBUTE_KEY_9: String = StringCipher.applyCharCipherInterned("", '@', '\u0005')
        @JvmField
        var ATTRIBUTE_KEY_10: String = StringCipher.applyCharCipherInterned("", '\u00bf', '\u0004')
        @JvmField
        var ATTRIBUTE_KEY_11: String = StringCipher.applyPairCipherInterned("", 'E', '\u00c3', '\u0003')
        @JvmField
        var ATTRIBUTE_KEY_12: String = StringCipher.applyPairCipherInterned("", '*', '\b', '\u0002')
    }
}
