/*
 * Copies a profile business model into the profile UI model, returning null for null input.
 */
package se.ixtalin.capp.models.ui.mapper;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.profile.ProfileModel;
import se.ixtalin.capp.models.ui.profile.ProfileUiModel;

public class ProfileUiMapper implements UiMapper<ProfileModel, ProfileUiModel> {

    @Override
    public ProfileUiModel map(@Nullable ProfileModel data) {
        if (data == null) {
            return null;
        }

        // The eighth argument is true exactly when an edit-account link exists; the link itself is
        // passed on next, null or not.
        return new ProfileUiModel(data.getFullName(),
              data.getName(),
              data.getEmail(),
              data.getBirthDate(),
              data.getPhoneNumber(),
              data.getWantEmail(),
              data.getImageHref(),
              data.getEditAccountHref() != null,
              data.getEditAccountHref(),
              data.getWebEditAccountHref(),
              data.getPrivacyPolicyHref(),
              data.getLogoutHref());
    }
}
