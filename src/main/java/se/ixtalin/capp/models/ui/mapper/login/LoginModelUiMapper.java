/*
 * Converts the business login model into the login screen's UI model. Each of its four links
 * (authenticate, create member, reset password, Facebook) goes through the injected link mapper,
 * and the return URL and Facebook permission list are copied across unchanged.
 */
package se.ixtalin.capp.models.ui.mapper.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.business.booking.common.Link;
import se.ixtalin.capp.models.business.login.LoginModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.login.LoginUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class LoginModelUiMapper implements UiMapper<LoginModel, LoginUiModel> {

    @NonNull
    private final UiMapper<Link, LinkUiModel> linkUiMapper;

    public LoginModelUiMapper(@NonNull UiMapper<Link, LinkUiModel> linkUiMapper) {
        this.linkUiMapper = linkUiMapper;
    }

    @Override
    public LoginUiModel map(@Nullable LoginModel model) {
        // A null model gives a null UI model; the link mapper is never called.
        if (model == null) {
            return null;
        }
        // Whatever the link mapper returns for an absent link, including null, is handed to the
        // builder as is.
        LinkUiModel authenticateLinkUi = linkUiMapper.map(model.getAuthenticateLink());
        LinkUiModel createMemberLinkUi = linkUiMapper.map(model.getCreateMemberLink());
        LinkUiModel resetPasswordLinkUi = linkUiMapper.map(model.getResetPasswordLink());
        LinkUiModel facebookLinkUi = linkUiMapper.map(model.getFacebookLink());
        String authenticateReturnUrl = model.getAuthenticateReturnUrl();
        // The list reference itself goes to the builder; no copy is made here.
        List<String> facebookPermissions = model.getFacebookPermissions();

        return new LoginUiModel.Builder()
                .authenticateReturnUrl(authenticateReturnUrl)
                .authenticateLink(authenticateLinkUi)
                .createMemberLink(createMemberLinkUi)
                .resetPasswordLink(resetPasswordLinkUi)
                .facebookLink(facebookLinkUi)
                .facebookPermissions(facebookPermissions)
                .build();
    }
}
