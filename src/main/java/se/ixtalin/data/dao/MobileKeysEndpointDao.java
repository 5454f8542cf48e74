package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.keys.MobileKeysInviteMeEntity;

/**
 * Dao storing one MobileKeysInviteMeEntity through the generic Dao operations.
 */
public interface MobileKeysEndpointDao extends Dao<MobileKeysInviteMeEntity> {
}
