package se.ixtalin.data.dao;

import se.ixtalin.capi.models.LocalizationsModel;

/**
 * Dao storing one LocalizationsModel through the generic Dao operations.
 */
public interface LocalizationDao extends Dao<LocalizationsModel> {
}
