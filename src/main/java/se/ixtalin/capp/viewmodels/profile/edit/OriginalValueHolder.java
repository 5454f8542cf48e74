/*
 * Exposes the value a field started with and lets callers replace it.
 */
package se.ixtalin.capp.viewmodels.profile.edit;

public interface OriginalValueHolder<Type> {

    Type getOriginalValue();

    void resetOriginalValue(Type newValue);
}
