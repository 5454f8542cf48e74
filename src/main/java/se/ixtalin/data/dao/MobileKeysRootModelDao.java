package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;

/**
 * Dao storing one MobileKeysRootModel through the generic Dao operations.
 */
public interface MobileKeysRootModelDao extends Dao<MobileKeysRootModel> {
}
