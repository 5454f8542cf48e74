/*
 * Describes a SeosObject as text: an Oid goes to OidFormatter.describeOid, while any other object
 * yields null.
 */
package app.ble

import com.assaabloy.seos.access.domain.Oid
import com.assaabloy.seos.access.domain.SeosObject

object OidDescriber : Function1<SeosObject, String?> {
    override fun invoke(obj: SeosObject): String? {
        return when (obj) {
            is Oid -> OidFormatter.describeOid(obj)
            else -> {
                "${StringCipher.applyCharCipherInterned("", '\u00A0', '\u0003')}${EventChain.describe(obj)}".let {
                    OidFormatter.log
                }
                // Any object that is not an Oid always gives null.
                return null
            }
        }
    }
}
