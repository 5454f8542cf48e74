/*
 * Pairs raw key bytes with their AkeKey parameters as a plain, open implementation of AkeKey.
 */
package app.ble

internal open class SimpleAkeKey(override val bytes: ByteArray, override val params: AkeKey.Params) : AkeKey
