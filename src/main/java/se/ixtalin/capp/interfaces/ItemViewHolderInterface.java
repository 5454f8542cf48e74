/*
 * Contract for list items: a type code, sameness checks and hooks for attach and detach.
 */
package se.ixtalin.capp.interfaces;

import androidx.annotation.Nullable;

public interface ItemViewHolderInterface {
    int getType();
    /**
     * Both checks default to false, so items that do not override them never match each other.
     */
    default boolean isSameItemAs(@Nullable ItemViewHolderInterface item) { return false; };
    default boolean hasSameContentAsItem(@Nullable ItemViewHolderInterface item) { return false; };

    default void onViewAttachedToWindow() { }
    default void onViewDetachedFromWindow() { }
}
