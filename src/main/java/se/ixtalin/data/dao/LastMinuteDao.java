package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.lms.LastMinuteRootEntity;

/**
 * Dao storing one LastMinuteRootEntity through the generic Dao operations.
 */
public interface LastMinuteDao extends Dao<LastMinuteRootEntity> {
}
