/*
 * Converts the profile form response into an EditProfileForm. It takes the submit link, maps each
 * personal and address field through UserInfoFieldMapper, keeps the order of the address block,
 * and copies the country and gender option lists. The city field is built with the postal code's
 * order, so the two are placed together.
 */
package se.ixtalin.capp.models.business.mapper.profile;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.UserInfoFieldMapper;
import se.ixtalin.capp.models.business.profile.edit.CountryInfo;
import se.ixtalin.capp.models.business.profile.edit.EditProfileForm;
import se.ixtalin.capp.models.business.profile.edit.UserInfoOption;
import se.ixtalin.data.api.entity.response.myaccount.profile.ProfileFormEntity;
import se.ixtalin.data.api.entity.response.myaccount.profile.form.AddressFields;
import se.ixtalin.data.api.entity.response.myaccount.profile.form.Fields;
import se.ixtalin.data.api.entity.response.myaccount.profile.form.ProfileFormFieldOrdered;

public class EditProfileMapper implements Mapper<ProfileFormEntity, EditProfileForm> {

    /**
     * This maps each form field entity, including the ProfileFormFieldOrdered wrapper built for
     * the city.
     */
    private final UserInfoFieldMapper fieldMapper;

    public EditProfileMapper(UserInfoFieldMapper fieldMapper) {
        this.fieldMapper = fieldMapper;
    }

    @Override
    public EditProfileForm map(ProfileFormEntity editProfileEntity) {
        // Nothing is checked for null here. The entity, its fields, submit link and address, and
        // the countries and genders lists must all be present, or a NullPointerException is
        // thrown.
        EditProfileForm editProfileForm = new EditProfileForm();
        Fields profileFields = editProfileEntity.getFields();

        // Only the href of the submit link is kept; the form is posted to this address.
        editProfileForm.setSubmitFormLink(editProfileEntity.getSubmitLink().getHref());
        editProfileForm.setFirstName(fieldMapper.map(profileFields.getFirstName()));
        editProfileForm.setLastName(fieldMapper.map(profileFields.getLastName()));
        editProfileForm.setEmail(fieldMapper.map(profileFields.getEmail()));
        editProfileForm.setBirthDate(fieldMapper.map(profileFields.getBirthDate()));
        // The form's phone number comes from the mobile field of the response.
        editProfileForm.setPhoneNumber(fieldMapper.map(profileFields.getMobile()));
        editProfileForm.setGender(fieldMapper.map(profileFields.getGender()));

        AddressFields addressFields = profileFields.getAddress().getAddressFields();
        // The order of the whole address block is read from the same address object as
        // addressFields, reached again through getFields().
        editProfileForm.setAddressBlockOrder(editProfileEntity.getFields().getAddress().getOrder());
        editProfileForm.setCareOf(fieldMapper.map(addressFields.getCareOf()));
        editProfileForm.setStreetAddress(fieldMapper.map(addressFields.getStreetAddress()));
        editProfileForm.setPostalCode(fieldMapper.map(addressFields.getPostalCode()));
        // the city field takes the postal code's order
        editProfileForm.setCity(
                fieldMapper.map(
                        new ProfileFormFieldOrdered(
                                addressFields.getCity(),
                                addressFields.getPostalCode().getOrder())));
        // The country code field uses its own order, unlike the city.
        editProfileForm.setCountryCode(fieldMapper.map(addressFields.getCountryCode()));

        // Each list is sized to its source list, since it gets one entry per source item.
        List<CountryInfo> countries = new ArrayList<>(editProfileEntity.getCountries().size());
        List<UserInfoOption> genderLists = new ArrayList<>(editProfileEntity.getGenders().size());

        ListUtils.forEach(editProfileEntity.getCountries(),
                item -> countries.add(new CountryInfo(item.getPrefix(), item.getTitle(), item.getValue())));
        ListUtils.forEach(editProfileEntity.getGenders(),
                item -> genderLists.add(new UserInfoOption(item.getTitle(), item.getValue())));
        editProfileForm.setGenderOptions(genderLists);
        editProfileForm.setCountries(countries);

        return editProfileForm;
    }
}
