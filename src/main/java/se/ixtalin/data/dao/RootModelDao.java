package se.ixtalin.data.dao;

import se.ixtalin.capi.models.RootModel;

/**
 * Dao storing one RootModel through the generic Dao operations.
 */
public interface RootModelDao extends Dao<RootModel> {
}
