/*
 * Turns the business CreateNewMemberModel into the request entity sent to the API, carrying only
 * the email and password; a null model maps to null.
 */
package se.ixtalin.capp.models.business.mapper.login;

import se.ixtalin.capp.models.business.login.CreateNewMemberModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.request.authenticate.CreateNewMemberEntity;

public class CreateNewMemberMapper implements Mapper<CreateNewMemberModel, CreateNewMemberEntity> {

    @Override
    public CreateNewMemberEntity map(CreateNewMemberModel source) {
        return (source != null) ? new CreateNewMemberEntity(source.getEmail(), source.getPassword()) : null;
    }
}
