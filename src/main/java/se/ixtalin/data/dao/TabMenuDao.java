package se.ixtalin.data.dao;

import se.ixtalin.capi.models.TabMenuModel;

/**
 * Dao storing one TabMenuModel through the generic Dao operations.
 */
public interface TabMenuDao extends Dao<TabMenuModel> {
}
