package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.push.PushRootEntity;

/**
 * Dao storing one PushRootEntity through the generic Dao operations.
 */
public interface PushRootDao extends Dao<PushRootEntity> {
}
