/*
 * Pairs a type key with a value of another type.
 */
package se.ixtalin.capp.models.ui.profile;

public interface FieldValue<Type, Value>
{
    Type getType();

    Value getValue();
}
