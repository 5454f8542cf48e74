/*
 * Converts an API profile into the business ProfileModel, flattening nested parts into plain
 * values. It takes the first mobile phone number, the first email address, the first address, the
 * href of each link and a gender key string. Any part that is missing becomes null, and a null
 * profile gives null.
 */
package se.ixtalin.capp.models.business.mapper.profile;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.profile.AddressModel;
import se.ixtalin.capi.models.profile.PhoneModel;
import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.profile.ProfileAddress;
import se.ixtalin.capp.util.Util;

public class ProfileMapper implements Mapper<ProfileModel, se.ixtalin.capp.models.business.profile.ProfileModel> {

    @Override
    public se.ixtalin.capp.models.business.profile.ProfileModel map(@Nullable ProfileModel profileModel) {
        if (profileModel == null) {
            return null;
        }

        final PhoneModel phoneModel = profileModel.getFirstMobilePhoneModel();
        // A profile with no mobile phone model gives a null number.
        final String phoneNumber = phoneModel != null ? phoneModel.number : null;

        // Only the first email entry is used; an empty list gives a null email.
        final String email = Util.isEmpty(profileModel.getEmailModels()) ? null : profileModel.getEmailModels().get(0).emailAddress;
        // Each of the five links below keeps only its href, and a missing link becomes null rather
        // than failing.
        final String logoutLink = profileModel.getLogoutPageLink() != null ? profileModel.getLogoutPageLink().href : null;
        final String profileImageLink = profileModel.getProfileImageLink() != null ? profileModel.getProfileImageLink().href : null;
        final String updateLink = profileModel.getUpdateLink() != null ? profileModel.getUpdateLink().href : null;
        final String webUpdateLink = profileModel.getWebUpdateLink() != null ? profileModel.getWebUpdateLink().href : null;
        final String privacyPolicyLink = profileModel.getPrivacyPolicyLink() != null ? profileModel.getPrivacyPolicyLink().href : null;
        // The gender enum is turned into a key string by resolveGender, below.
        final String gender = resolveGender(profileModel.getGender());

        // The address stays null unless the profile has at least one address model. Only the first
        // address is used, passed as country, locality, street, postal code, care of.
        ProfileAddress profileAddress = null;
        if (!Util.isEmpty(profileModel.getAddressModels())) {
            AddressModel addressModel = profileModel.getAddressModels().get(0);
            profileAddress = new ProfileAddress(addressModel.country,
                    addressModel.locality,
                    addressModel.street,
                    addressModel.postalCode,
                    addressModel.careOf);
        }

        // The argument order must match the business model constructor, with gender last.
        return new se.ixtalin.capp.models.business.profile.ProfileModel(profileModel.getGivenName(),
                profileModel.getFamilyName(),
                email,
                profileModel.getBirthday(),
                phoneNumber,
                profileModel.getWantsEmail(),
                privacyPolicyLink,
                logoutLink,
                profileImageLink,
                updateLink,
                webUpdateLink,
                profileAddress,
                gender);
    }

    @Nullable
    private String resolveGender(@Nullable ProfileModel.Gender genderEnum) {
        if (genderEnum == null) {
            return null;
        }
        switch (genderEnum) {
            case Male:
                return ProfileModel.MALE_KEY_DEFAULT_VALUE;
            case Female:
                return ProfileModel.FEMALE_KEY_DEFAULT_VALUE;
        }
        return null;
    }
}
