/*
 * One policy for combining a UnitOfWork's network, cache and local storage operations into a
 * single, possibly null, result.
 */
package se.ixtalin.data.repository.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface Strategy
{
    @Nullable
    <RawEntity, SafeEntity> SafeEntity doWork(@NonNull UnitOfWork<RawEntity, SafeEntity> unitOfWork) throws IOException;
}
