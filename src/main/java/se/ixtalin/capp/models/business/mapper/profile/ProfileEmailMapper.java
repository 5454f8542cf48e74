/*
 * Returns the email address of an API profile by running it through ProfileMapper and reading the
 * email off the business model. It is null when the input is null, or when the profile has no
 * email entries.
 */
package se.ixtalin.capp.models.business.mapper.profile;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ProfileEmailMapper implements Mapper<ProfileModel, String> {

    private final ProfileMapper profileMapper;

    public ProfileEmailMapper(@NonNull ProfileMapper profileMapper) {
        this.profileMapper = profileMapper;
    }

    @Override
    public String map(ProfileModel source) {
        se.ixtalin.capp.models.business.profile.ProfileModel profileModel = profileMapper.map(source);
        // ProfileMapper returns null for a null profile, so the guard covers that case.
        return profileModel != null ? profileModel.getEmail() : null;
    }
}
