package se.ixtalin.data.dao;

import se.ixtalin.capi.models.features.FeaturesModel;

/**
 * Dao storing one FeaturesModel through the generic Dao operations.
 */
public interface FeaturesDao extends Dao<FeaturesModel> {
}
