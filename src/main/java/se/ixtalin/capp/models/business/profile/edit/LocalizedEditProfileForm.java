/*
 * Bundles three already-built objects behind getters: the form and profile may be null, while the
 * localizations are expected to be present; nothing is copied or combined.
 */
package se.ixtalin.capp.models.business.profile.edit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.profile.ProfileModel;

/**
 * Holds the edit profile form together with its localizations and the user's profile.
 */
public class LocalizedEditProfileForm {

    @Nullable
    private EditProfileForm editProfileForm;
    private EditProfileLocalizations localization;
    @Nullable
    private ProfileModel profileModel;

    public LocalizedEditProfileForm(@NonNull EditProfileLocalizations localization,
                                    @Nullable EditProfileForm editProfileForm,
                                    @Nullable ProfileModel profileModel) {
        this.editProfileForm = editProfileForm;
        this.localization = localization;
        this.profileModel = profileModel;
    }

    /**
     * Returns the EditProfileForm despite the Model in the getter name.
     */
    @Nullable
    public EditProfileForm getEditProfileModel() {
        return editProfileForm;
    }

    public EditProfileLocalizations getLocalizationModel() {
        return localization;
    }

    @Nullable
    public ProfileModel getProfileModel() {
        return profileModel;
    }

}
