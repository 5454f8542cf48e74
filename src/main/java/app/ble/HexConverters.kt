/*
 * Top-level wrappers that convert between hex strings and byte arrays through HexUtils.
 */
package app.ble

import com.assaabloy.mobilekeys.common.tools.HexUtils

fun hexToBytes(hex: String): ByteArray = HexUtils.toBytes(hex)

fun bytesToHex(bytes: ByteArray) = HexUtils.toHex(bytes)
