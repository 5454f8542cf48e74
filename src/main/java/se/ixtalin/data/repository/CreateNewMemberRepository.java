/*
 * Contract for creating a new member from the request entity, returning a
 * CreateMemberResponseModel. I/O failures surface as IOException.
 */
package se.ixtalin.data.repository;

import java.io.IOException;

import se.ixtalin.capi.models.CreateMemberResponseModel;
import se.ixtalin.data.api.entity.request.authenticate.CreateNewMemberEntity;

/**
 * Interface for creating a new user
 */
public interface CreateNewMemberRepository {

    CreateMemberResponseModel createMember(CreateNewMemberEntity createNewMemberEntity) throws IOException;

}
