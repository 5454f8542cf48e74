package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.login.LoginModel;

/**
 * Dao storing one LoginModel through the generic Dao operations.
 */
public interface LoginModelDao extends Dao<LoginModel> {
}
