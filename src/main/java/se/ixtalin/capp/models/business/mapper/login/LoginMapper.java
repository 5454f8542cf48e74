/*
 * Assembles the business LoginModel from a joined response that bundles a login part, an
 * authenticate part and a create-member part. Each link goes through the injected link mapper only
 * when the part holding it is present; otherwise it stays null. The create-member part goes to its
 * own mapper and the providers are mapped as a list. The mapped authenticate link's href is then
 * parsed to pull out its return URL query parameter.
 */
package se.ixtalin.capp.models.business.mapper.login;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.business.login.LoginModel;
import se.ixtalin.capp.models.business.login.Provider;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.login.AuthenticateModel;
import se.ixtalin.data.api.entity.response.login.CreateMemberModel;
import se.ixtalin.data.api.entity.response.login.LoginJoinedModel;

public class LoginMapper implements Mapper<LoginJoinedModel, LoginModel> {

    @NonNull
    private final Mapper<Link, se.ixtalin.capp.models.business.booking.common.Link> linkMapper;
    @NonNull
    private final Mapper<CreateMemberModel, se.ixtalin.capp.models.business.login.CreateMemberModel> createMemberMapper;
    @NonNull
    private final Mapper<AuthenticateModel.Provider, Provider> providersMapper;

    public LoginMapper(@NonNull Mapper<Link, se.ixtalin.capp.models.business.booking.common.Link> linkMapper,
                       @NonNull Mapper<CreateMemberModel, se.ixtalin.capp.models.business.login.CreateMemberModel> createMemberMapper,
                       @NonNull Mapper<AuthenticateModel.Provider, Provider> providersMapper) {

        this.linkMapper = linkMapper;
        this.createMemberMapper = createMemberMapper;
        this.providersMapper = providersMapper;
    }

    @Override
    public LoginModel map(@NonNull final LoginJoinedModel loginJoinedModel) {
        // The joined model itself must not be null; only its parts are checked before use.
        se.ixtalin.capp.models.business.booking.common.Link login = null;
        if (loginJoinedModel.getLoginModel() != null) {
            login = linkMapper.map(loginJoinedModel.getLoginModel().getAuthenticateLink());
        }

        se.ixtalin.capp.models.business.booking.common.Link createMember = null;
        if (loginJoinedModel.getAuthenticateModel() != null) {
            createMember = linkMapper.map(loginJoinedModel.getAuthenticateModel().getCreateMemberLink());
        }

        se.ixtalin.capp.models.business.booking.common.Link resetPassword = null;
        if (loginJoinedModel.getAuthenticateModel() != null) {
            resetPassword = linkMapper.map(loginJoinedModel.getAuthenticateModel().getResetPasswordLink());
        }

        // The login part's provider authenticate link is stored as the builder's facebookLink.
        se.ixtalin.capp.models.business.booking.common.Link facebook = null;
        if (loginJoinedModel.getLoginModel() != null) {
            facebook = linkMapper.map(loginJoinedModel.getLoginModel().getProviderAuthenticateLink());
        }
        // No null check is done here because the create-member mapper itself returns null for a
        // null part or one lacking links.
        se.ixtalin.capp.models.business.login.CreateMemberModel createMemberModel = createMemberMapper.map(loginJoinedModel.getCreateMemberModel());

        // Stays null, not an empty list, when the authenticate part is missing.
        List<Provider> providers = null;
        if (loginJoinedModel.getAuthenticateModel() != null) {
            providers = providersMapper.safeMapListItems(loginJoinedModel.getAuthenticateModel().getProviders());
        }

        return new LoginModel.Builder()
                .authenticateLink(login)
                .createMemberLink(createMember)
                .resetPasswordLink(resetPassword)
                .facebookLink(facebook)
                .authenticateReturnUrl(getAuthenticateReturnUrl(login))
                .createMemberModel(createMemberModel)
                .providers(providers)
                .build();
    }

    @Nullable
    private String getAuthenticateReturnUrl(@Nullable se.ixtalin.capp.models.business.booking.common.Link authenticateLink) {
        if (authenticateLink == null) {
            return null;
        }

        // Reads the returnurl query parameter from the already mapped href. For example, an href
        // ending in ?returnurl=%2Fhome gives /home, and an href without that parameter gives null.
        Uri returnUrl = Uri.parse(authenticateLink.getHref());
        return (returnUrl != null) ? returnUrl.getQueryParameter("returnurl") : null;
    }
}
