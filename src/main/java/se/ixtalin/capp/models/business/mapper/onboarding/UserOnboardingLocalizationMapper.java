/*
 * Loads the given localizations into the injected provider. It then reads the two onboarding
 * button texts from it, skip and get started, into a UserOnboardingLocalization.
 */
package se.ixtalin.capp.models.business.mapper.onboarding;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingLocalization;

public class UserOnboardingLocalizationMapper implements Mapper<LocalizationsModel, UserOnboardingLocalization> {
    private final LocalizationProvider provider;

    public UserOnboardingLocalizationMapper(LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    public UserOnboardingLocalization map(LocalizationsModel localizationModel) {
        // The provider is loaded first so that the two lookups below read from this model; calling
        // getLocalization before setupLocalizations would skip this input.
        provider.setupLocalizations(localizationModel);
        // Constructor order is skip text first, then get started text.
        return new UserOnboardingLocalization(
                provider.getLocalization(R.string.tc_localized_app_on_boarding_button_skip),
                provider.getLocalization(R.string.tc_localized_app_on_boarding_button_get_started));
    }
}
