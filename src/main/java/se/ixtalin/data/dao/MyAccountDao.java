package se.ixtalin.data.dao;

import se.ixtalin.capi.models.MyAccountPageModel;

/**
 * Dao storing one MyAccountPageModel through the generic Dao operations.
 */
public interface MyAccountDao extends Dao<MyAccountPageModel> {
}
