/*
 * Turns a profile model into the three identifiers used as base analytics data. With no profile,
 * the same "not logged in" marker fills all three fields instead of nulls.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ProfileGABaseMapper implements Mapper<ProfileModel, ProfileGABaseData> {
    @NonNull
    @Override
    public ProfileGABaseData map(@Nullable ProfileModel profileModel) {
        if (profileModel == null) {
            return new ProfileGABaseData("not logged in", "not logged in", "not logged in");
        }

        return new ProfileGABaseData(profileModel.getMembershipId(),
                profileModel.getMemberId(),
                profileModel.getCustomerId());
    }
}
