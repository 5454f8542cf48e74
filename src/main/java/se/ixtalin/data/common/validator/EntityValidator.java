/*
 * Checks whether a possibly null raw value is acceptable; SafeEntityMapper uses this check to
 * decide whether to map it.
 */
package se.ixtalin.data.common.validator;

import androidx.annotation.Nullable;

public interface EntityValidator<RawEntity> {
    boolean validate(@Nullable RawEntity entity);
}
