/*
 * Maps a raw value only after an EntityValidator accepts it, and returns null for any rejected
 * input instead of calling the subclass.
 */
package se.ixtalin.data.common.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.data.common.validator.EntityValidator;

public abstract class SafeEntityMapper<RawEntity, SafeEntity> implements EntityMapper<RawEntity, SafeEntity> {

    private final EntityValidator<RawEntity> validator;

    /**
     * Package-private, so concrete mappers must be declared in this package.
     */
    SafeEntityMapper(@NonNull EntityValidator<RawEntity> validator) {
        this.validator = validator;
    }

    @Nullable
    @Override
    public SafeEntity map(@Nullable RawEntity rawEntity) {
        // Because the inherited mapList calls this method, rejected list items become null entries
        // rather than being dropped.
        if (validator.validate(rawEntity)) {
            return mapEntity(rawEntity);
        } else {
            return null;
        }
    }

    protected abstract SafeEntity mapEntity(@Nullable RawEntity rawEntity);
}
