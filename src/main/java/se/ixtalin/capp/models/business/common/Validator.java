/*
 * Single-method check that reports whether an item, possibly null, passes.
 */
package se.ixtalin.capp.models.business.common;

import androidx.annotation.Nullable;

public interface Validator<Entity> {

    @SuppressWarnings("WeakerAccess")
    boolean validate(@Nullable Entity item);

}
