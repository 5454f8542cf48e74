/*
 * Converts the API's create-member response into the business CreateMemberModel. It copies the
 * email and password patterns as they are and turns the terms-and-conditions and privacy-policy
 * links into business links through the injected link mapper.
 */
package se.ixtalin.capp.models.business.mapper.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.login.CreateMemberModel;

public class CreateMemberMapper implements Mapper<CreateMemberModel, se.ixtalin.capp.models.business.login.CreateMemberModel> {

    /**
     * Injected link converter, applied to both the terms-and-conditions link and the
     * privacy-policy link.
     */
    @NonNull
    private final Mapper<Link, se.ixtalin.capp.models.business.booking.common.Link> linkMapper;

    public CreateMemberMapper(@NonNull Mapper<Link, se.ixtalin.capp.models.business.booking.common.Link> linkMapper) {
        this.linkMapper = linkMapper;
    }

    @Override
    public se.ixtalin.capp.models.business.login.CreateMemberModel map(@Nullable CreateMemberModel data) {
        // A response without a links section gives null rather than a model holding only the
        // patterns, so callers must handle a null result.
        if (data == null || data.getLinks() == null) {
            return null;
        }

        return new se.ixtalin.capp.models.business.login.CreateMemberModel.Builder()
                .emailRegExp(data.getEmailRegExp())
                .passwordRegExp(data.getPasswordRegExp())
                .termsAndConditionsLink(linkMapper.map(data.getLinks().getTermsAndConditionsLink()))
                .privacyPolicyLink(linkMapper.map(data.getLinks().getPrivacyPolicyLink()))
                .build();
    }
}
