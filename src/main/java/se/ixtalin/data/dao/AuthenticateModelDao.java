/*
 * Applies the generic Dao load, insert, delete and update operations to the authenticate model.
 */
package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.login.AuthenticateModel;

public interface AuthenticateModelDao extends Dao<AuthenticateModel> {
}
