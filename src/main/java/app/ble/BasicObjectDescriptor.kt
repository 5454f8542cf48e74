/*
 * Holds an object type and a values map built from the constructor pairs; numbers stay empty
 * unless a subclass overrides them.
 */
package app.ble

open class BasicObjectDescriptor(override val type: ObjectDescriptor.ObjectType, vararg pairs: Pair<String, Any>) : ObjectDescriptor {
    override open val numbers: Map<String, Number>
        get() = emptyMap()
    override val values: Map<String, Any> = pairs.toMap()
}
