/*
 * Turns a joined create-member model (member settings plus localizations) into the UI model for
 * the create-member screen. It first loads the model's localizations into the injected provider
 * and then reads each screen text from the provider by string resource id. The email and password
 * regular expressions are copied over unchanged. The terms-and-conditions and privacy-policy links
 * go through the injected link mapper.
 */
package se.ixtalin.capp.models.ui.mapper.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.common.Link;
import se.ixtalin.capp.models.business.login.CreateMemberJoinedModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.login.CreateMemberUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class CreateMemberUiMapper implements UiMapper<CreateMemberJoinedModel, CreateMemberUiModel> {
    @NonNull
    private final UiMapper<Link, LinkUiModel> linkUiMapper;
    /**
     * Stateful helper: map calls setupLocalizations on it before any getLocalization call, so the
     * texts read depend on that setup having run first.
     */
    private final LocalizationProvider provider;


    public CreateMemberUiMapper(final LocalizationProvider provider,
                                @NonNull final UiMapper<Link, LinkUiModel> linkUiMapper) {
        this.linkUiMapper = linkUiMapper;
        this.provider = provider;
    }

    @Override
    public CreateMemberUiModel map(@Nullable final CreateMemberJoinedModel model) {

        // All three parts are required. A missing one returns null before the provider is touched.
        if (model == null || model.getCreateMemberModel() == null || model.getLocalizationsModel() == null) {
            return null;
        }

        // Must come before the getLocalization calls below, which read from the localizations
        // given here.
        provider.setupLocalizations(model.getLocalizationsModel());

        return new CreateMemberUiModel.Builder()
                .noInternetText(provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
                .sentInfoText(provider.getLocalization(R.string.tc_localized_create_member_sent_info_text))
                .sentHeaderText(provider.getLocalization(R.string.tc_localized_create_member_sent_header))
                .acceptTermsConditionsText(provider.getLocalization(R.string.tc_localized_create_member_accept_terms_and_conditions_text))
                .createMemberInfoText(provider.getLocalization(R.string.tc_localized_create_member_info_text))
                .emailRegExp(model.getCreateMemberModel().getEmailRegExp())
                .passwordRegExp(model.getCreateMemberModel().getPasswordRegExp())
                .termsAndConditionsLink(linkUiMapper.map(model.getCreateMemberModel().getTermsAndConditionsLink()))
                .privacyPolicyLink(linkUiMapper.map(model.getCreateMemberModel().getPrivacyPolicyLink()))
                .build();
    }
}
