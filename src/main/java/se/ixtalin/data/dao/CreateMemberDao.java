/*
 * Applies the generic Dao load, insert, delete and update operations to the create member model.
 */
package se.ixtalin.data.dao;

import se.ixtalin.data.api.entity.response.login.CreateMemberModel;

public interface CreateMemberDao extends Dao<CreateMemberModel> {
}
