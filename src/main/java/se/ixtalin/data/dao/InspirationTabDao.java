package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;

/**
 * Dao storing one LinkButtonTabModel through the generic Dao operations.
 */
public interface InspirationTabDao extends Dao<LinkButtonTabModel> {
}
