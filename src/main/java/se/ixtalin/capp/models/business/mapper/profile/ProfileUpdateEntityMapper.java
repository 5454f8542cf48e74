/*
 * Converts a ProfileUpdateModel into the ProfileUpdateEntity that is sent to the server. The five
 * address values are grouped into an AddressUpdateFields object, which is then set on the entity
 * along with the personal fields and the newsletter flag.
 */
package se.ixtalin.capp.models.business.mapper.profile;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.profile.ProfileUpdateModel;
import se.ixtalin.data.api.entity.response.myaccount.profile.update.AddressUpdateFields;
import se.ixtalin.data.api.entity.response.myaccount.profile.update.ProfileUpdateEntity;

public class ProfileUpdateEntityMapper implements Mapper<ProfileUpdateModel, ProfileUpdateEntity> {

    @Override
    public ProfileUpdateEntity map(ProfileUpdateModel model) {
        // The model must be non-null, since every value is read from it without a check.
        AddressUpdateFields addressFields = new AddressUpdateFields.Builder()
                .city(model.getCity())
                .careOf(model.getCareOf())
                .postalCode(model.getPostalCode())
                .countryCode(model.getCountryCode())
                .streetAddress(model.getStreetAddress())
                .build();

        // The nested address object built above is attached here; the personal fields are set
        // directly on the entity.
        return new ProfileUpdateEntity.Builder()
                .addressFields(addressFields)
                .email(model.getEmail())
                .firstName(model.getFirstName())
                .lastName(model.getLastName())
                .mobile(model.getMobile())
                .birthDate(model.getBirthDate())
                .gender(model.getGender())
                .wantsEmail(model.getWantsEmail())
                .build();

    }
}
