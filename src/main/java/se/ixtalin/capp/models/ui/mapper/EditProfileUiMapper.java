/*
 * Assembles the edit-profile screen model from a server form description, its localized texts and
 * the user's current profile. Dialog and alert-bar models are always built from the localizations,
 * but input fields are built only when both the form and the profile are present. Each field comes
 * from one of the injected per-field mappers and then gets its hint, current value, accessibility
 * string, field type and validation rules. Fields are gathered with their server-given order into
 * two reused lists, personal fields and the address block, which are sorted, merged at the block's
 * position and unwrapped into the result.
 */
package se.ixtalin.capp.models.ui.mapper;

import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.business.profile.ProfileAddress;
import se.ixtalin.capp.models.business.profile.ProfileModel;
import se.ixtalin.capp.models.business.profile.edit.CountryInfo;
import se.ixtalin.capp.models.business.profile.edit.EditProfileForm;
import se.ixtalin.capp.models.business.profile.edit.EditProfileLocalizations;
import se.ixtalin.capp.models.business.profile.edit.LocalizedEditProfileForm;
import se.ixtalin.capp.models.business.profile.edit.UserInfoField;
import se.ixtalin.capp.models.business.profile.edit.UserInfoOption;
import se.ixtalin.capp.models.ui.alertbar.AlertBarData;
import se.ixtalin.capp.models.ui.dialog.DatePickerUiModel;
import se.ixtalin.capp.models.ui.dialog.EmailWarningUiModel;
import se.ixtalin.capp.models.ui.dialog.InvalidFieldsWarningModel;
import se.ixtalin.capp.models.ui.dialog.OfflineWarningDialogModel;
import se.ixtalin.capp.models.ui.profile.BirthdayInputFieldData;
import se.ixtalin.capp.models.ui.profile.Country;
import se.ixtalin.capp.models.ui.profile.DropDownFieldData;
import se.ixtalin.capp.models.ui.profile.EditProfileUiModel;
import se.ixtalin.capp.models.ui.profile.OrderedSingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.RadiobuttonUiModel;
import se.ixtalin.capp.models.ui.profile.SingleInputFieldData;
import se.ixtalin.capp.models.ui.profile.TextInputFieldData;
import se.ixtalin.capp.util.validation.model.EmptyStringValidationRule;

public class EditProfileUiMapper implements UiMapper<LocalizedEditProfileForm, EditProfileUiModel> {

    private final UiMapper<UserInfoField, TextInputFieldData> textInputFieldMapper;
    private final UiMapper<UserInfoOption, RadiobuttonUiModel> gendersUIMapper;
    private final UiMapper<UserInfoField, DropDownFieldData> dropDownFieldDataUiMapper;
    private final UiMapper<CountryInfo, Country> countryUiMapper;
    private final UiMapper<UserInfoField, BirthdayInputFieldData> birthdayInputFieldDataUiMapper;

    /**
     * Working lists reused across calls: map clears both before filling them, and the returned
     * field list is a new list, so a later call does not empty an earlier result.
     */
    private List<OrderedSingleInputFieldData> baseFields;
    private List<OrderedSingleInputFieldData> addressBlock;

    public EditProfileUiMapper(UiMapper<UserInfoField, TextInputFieldData> textInputFieldMapper,
                               UiMapper<UserInfoOption, RadiobuttonUiModel> gendersUIMapper,
                               UiMapper<UserInfoField, DropDownFieldData> dropDownFieldDataUiMapper,
                               UiMapper<CountryInfo, Country> countryUiMapper,
                               UiMapper<UserInfoField, BirthdayInputFieldData> birthdayInputFieldDataUiMapper) {
        this.textInputFieldMapper = textInputFieldMapper;
        this.gendersUIMapper = gendersUIMapper;
        this.dropDownFieldDataUiMapper = dropDownFieldDataUiMapper;
        this.countryUiMapper = countryUiMapper;
        this.birthdayInputFieldDataUiMapper = birthdayInputFieldDataUiMapper;

        baseFields = new ArrayList<>();
        addressBlock = new ArrayList<>();
    }

    @Override
    public EditProfileUiModel map(LocalizedEditProfileForm source) {
        // TODO Split map method into submethods
        EditProfileForm editProfileModel = source.getEditProfileModel();
        // The localizations are dereferenced right away with no check, so they must be present;
        // the form and the profile may be null and are checked further down.
        EditProfileLocalizations localizationModel = source.getLocalizationModel();
        ProfileModel profileModel = source.getProfileModel();
        DatePickerUiModel datePickerUiModel = new DatePickerUiModel(localizationModel.getBirthdayDialogTitle(), localizationModel.getBirthdayDialogPositiveButton());
        EmailWarningUiModel emailWarningModel = new EmailWarningUiModel(
              localizationModel.getEmailWarningTitle(),
              localizationModel.getEmailWarningMessage(),
              localizationModel.getEmailWarningContinueButtonText(),
              localizationModel.getEmailWarningCancelButtonText());

        InvalidFieldsWarningModel invalidFields = new InvalidFieldsWarningModel(localizationModel.getInvalidFieldsTitle(),
              localizationModel.getInvalidFieldsMessage(),
              localizationModel.getInvalidFieldsButtonCloseText());

        OfflineWarningDialogModel offlineWarningDialogModel = new OfflineWarningDialogModel(
              localizationModel.getOfflineWarningDialogTitle(),
              localizationModel.getOfflineWarningDialogMessage(),
              localizationModel.getOfflineWarningDialogPositiveButton());

        // Each alert bar takes only localized strings: the offline and update-failed bars fill
        // just the first slot, the info bar the first and third.
        AlertBarData offlineIndicatorData = new AlertBarData(localizationModel.getOfflineMessage(), null, null);
        AlertBarData transparentAlertBar = new AlertBarData(localizationModel.getInfoTitle(), null, localizationModel.getInfoMessage());
        AlertBarData updateFailedAlertBar = new AlertBarData(localizationModel.getUpdateFailedMessage(), null, null);

        // The result starts with these dialog and alert-bar models and the screen title, which the
        // caller gets even when the form or the profile is missing.
        EditProfileUiModel result = new EditProfileUiModel(offlineIndicatorData,
              updateFailedAlertBar,
              transparentAlertBar,
              datePickerUiModel,
              emailWarningModel,
              invalidFields,
              offlineWarningDialogModel);
        result.setScreenTitle(localizationModel.getScreenTitle());

        // With the form or the profile missing, the result carries no input fields, since every
        // field below needs both sources.
        if (editProfileModel != null && profileModel != null) {
            // Clearing here drops the previous call's fields; without it the fields would pile up
            // from one call to the next.
            baseFields.clear();
            addressBlock.clear();

            // Add empty field validator to the text input fields and the birthday field
            EmptyStringValidationRule emptyFieldValidationRule = new EmptyStringValidationRule("Validation was successful", localizationModel.getEmptyFieldError());

            result.setSubmitFormLink(editProfileModel.getSubmitFormLink());
            result.setHasUpcomingTrips(editProfileModel.hasUpcomingTrips());

            // Each text field starts from the mapper's output and then gets the localized hint,
            // the profile value, an accessibility string and its type constant; the shared
            // empty-field rule is inserted at position 0, ahead of any rules the mapper produced.
            TextInputFieldData firstNameField = textInputFieldMapper.map(editProfileModel.getFirstName());
            firstNameField.setHint(localizationModel.getFirstNameHint());
            firstNameField.setText(profileModel.getName());
            firstNameField.setContentDescription(R.string.tc_accessibility_edit_profile_name_field);
            firstNameField.setFieldType(SingleInputFieldData.FIRST_NAME_FIELD_TYPE);
            firstNameField.getValidationRules().add(0, emptyFieldValidationRule);
            // The form field's order travels with the data so the later sort can place it; first
            // name, last name, email, birthday, phone and the gender buttons all go to baseFields.
            baseFields.add(new OrderedSingleInputFieldData(firstNameField, editProfileModel.getFirstName().getOrder()));

            TextInputFieldData lastNameField = textInputFieldMapper.map(editProfileModel.getLastName());
            lastNameField.setHint(localizationModel.getLastNameHint());
            lastNameField.setText(profileModel.getSurname());
            lastNameField.setContentDescription(R.string.tc_accessibility_edit_profile_surname_field);
            lastNameField.setFieldType(SingleInputFieldData.LAST_NAME_FIELD_TYPE);

            lastNameField.getValidationRules().add(0, emptyFieldValidationRule);
            baseFields.add(new OrderedSingleInputFieldData(lastNameField, editProfileModel.getLastName().getOrder()));

            TextInputFieldData emailField = textInputFieldMapper.map(editProfileModel.getEmail());
            emailField.setHint(localizationModel.getEmailHint());
            emailField.setText(profileModel.getEmail());
            emailField.setContentDescription(R.string.tc_accessibility_edit_profile_email_field);
            emailField.setFieldType(SingleInputFieldData.EMAIL_FIELD_TYPE);
            emailField.getValidationRules().add(0, emptyFieldValidationRule);
            baseFields.add(new OrderedSingleInputFieldData(emailField, editProfileModel.getEmail().getOrder()));

            BirthdayInputFieldData birthDayField = birthdayInputFieldDataUiMapper.map(editProfileModel.getBirthDate());
            birthDayField.setHint(localizationModel.getBirthDateHint());
            birthDayField.setBirthDateFormat(localizationModel.getBirthDateFormat());
            birthDayField.setBirthDate(profileModel.getBirthDate());
            birthDayField.setContentDescription(R.string.tc_accessibility_edit_profile_date_picker);
            // The birthday field's mapped regex rules are dropped, so its rule list holds only the
            // empty-field rule.
            birthDayField.getValidationRules().clear();
            birthDayField.getValidationRules().add(emptyFieldValidationRule);
            baseFields.add(new OrderedSingleInputFieldData(birthDayField, editProfileModel.getBirthDate().getOrder()));

            TextInputFieldData phoneNumberField = textInputFieldMapper.map(editProfileModel.getPhoneNumber());
            phoneNumberField.setHint(localizationModel.getPhoneNumberHint());
            phoneNumberField.setText(profileModel.getPhoneNumber());
            phoneNumberField.setContentDescription(R.string.tc_accessibility_edit_profile_phone_number_field);
            phoneNumberField.setFieldType(SingleInputFieldData.PHONE_NUMBER_FIELD_TYPE);
            phoneNumberField.getValidationRules().add(0, emptyFieldValidationRule);
            baseFields.add(new OrderedSingleInputFieldData(phoneNumberField, editProfileModel.getPhoneNumber().getOrder()));

            // Read here but applied only once all address fields exist, so their initial text is
            // set under a single null check.
            ProfileAddress address = profileModel.getAddress();

            // The country drop-down gets its options from the form's countries through the country
            // mapper, but unlike the text fields it gets no empty-field rule and no content
            // description.
            DropDownFieldData countryField = dropDownFieldDataUiMapper.map(editProfileModel.getCountryCode());
            countryField.setCountries(countryUiMapper.mapList(editProfileModel.getCountries()));
            countryField.setHint(localizationModel.getCountryHint());
            countryField.setFieldType(SingleInputFieldData.COUNTRY_FIELD_TYPE);
            // Country, postal code, city, street and care-of go to addressBlock, which is later
            // injected into baseFields as one block.
            addressBlock.add(new OrderedSingleInputFieldData(countryField, editProfileModel.getCountryCode().getOrder()));

            TextInputFieldData postalCodeField = textInputFieldMapper.map(editProfileModel.getPostalCode());
            postalCodeField.setHint(localizationModel.getPostCodeHint());
            postalCodeField.setFieldType(SingleInputFieldData.ZIP_CODE_FIELD_TYPE);
            postalCodeField.setContentDescription(R.string.tc_accessibility_edit_profile_postal_code_field);
            postalCodeField.getValidationRules().add(0, emptyFieldValidationRule);
            addressBlock.add(new OrderedSingleInputFieldData(postalCodeField, editProfileModel.getPostalCode().getOrder()));

            TextInputFieldData cityField = textInputFieldMapper.map(editProfileModel.getCity());
            cityField.setHint(localizationModel.getCityHint());
            cityField.setFieldType(SingleInputFieldData.CITY_FIELD_TYPE);
            cityField.setContentDescription(R.string.tc_accessibility_edit_profile_city_field);
            cityField.getValidationRules().add(0, emptyFieldValidationRule);
            addressBlock.add(new OrderedSingleInputFieldData(cityField, editProfileModel.getCity().getOrder()));

            TextInputFieldData streetAddressField = textInputFieldMapper.map(editProfileModel.getStreetAddress());
            streetAddressField.setHint(localizationModel.getStreetHint());
            streetAddressField.setFieldType(SingleInputFieldData.STREET_FIELD_TYPE);
            streetAddressField.setContentDescription(R.string.tc_accessibility_edit_profile_street_address_field);
            streetAddressField.getValidationRules().add(0, emptyFieldValidationRule);
            addressBlock.add(new OrderedSingleInputFieldData(streetAddressField, editProfileModel.getStreetAddress().getOrder()));

            TextInputFieldData careOfField = textInputFieldMapper.map(editProfileModel.getCareOf());
            careOfField.setHint(localizationModel.getCareOfHint());
            careOfField.setFieldType(SingleInputFieldData.CARE_OF_FIELD_TYPE);
            careOfField.setContentDescription(R.string.tc_accessibility_edit_profile_care_of_field);
            careOfField.getValidationRules().add(0, emptyFieldValidationRule);
            addressBlock.add(new OrderedSingleInputFieldData(careOfField, editProfileModel.getCareOf().getOrder()));

            // Set address field initial values based on profile address data
            if (address != null) {
                // With no profile address, the address fields keep whatever text the mapper gave
                // them.
                cityField.setText(address.getCity());
                postalCodeField.setText(address.getPostalCode());
                streetAddressField.setText(address.getStreet());
                careOfField.setText(address.getCareOf());

                // Set selected country
                for (Country item : countryField.getCountries()) {
                    // Compares each country's value with the address country exactly; the loop
                    // does not stop at a match, so with repeated values the last match is
                    // selected, and a null address country selects none.
                    if (item.getValue().equals(address.getCountry())) {
                        countryField.setSelectedCountry(item);
                    }
                }
            }

            // Each gender option becomes its own radio button entry, and all of them carry the
            // gender field's order.
            List<RadiobuttonUiModel> radiobuttons = gendersUIMapper.mapList(editProfileModel.getGenderOptions());
            String gender = profileModel.getGender();

            for (RadiobuttonUiModel radiobutton : radiobuttons) {
                // Selection matches the profile gender ignoring case; with no gender on the
                // profile, equalsIgnoreCase(null) is false and no button is selected.
                radiobutton.setSelected(radiobutton.getValue().equalsIgnoreCase(gender));
                radiobutton.setContentDescription(resolveContentDescription(radiobutton.getValue()));
                baseFields.add(new OrderedSingleInputFieldData(radiobutton, editProfileModel.getGender().getOrder()));
                // Enabled and required come from the gender field, not the option, so all buttons
                // share them.
                radiobutton.setEnabled(editProfileModel.getGender().isEnabled());
                radiobutton.setRequired(editProfileModel.getGender().isRequired());
            }

            // injectOrderedSublist expects baseFields to ascend by getOrder when it looks for its
            // insertion point, so both sorts must come first.
            Collections.sort(baseFields);
            Collections.sort(addressBlock);
            // The address block lands as one contiguous run inside the personal fields, at the
            // position set by the form's address block order.
            injectOrderedSublist(baseFields, addressBlock, editProfileModel.getAddressBlockOrder());

            // Unwraps the merged list into plain field data in its final display order.
            result.setInputFields(filterOrderedItems(baseFields));
        }

        return result;
    }

    /**
     * Inserts sublist before the first base item whose order is at or above injectionIndex, or at
     * the end if there is none. For example, base orders 1, 2, 5, 6 with injectionIndex 4 give
     * index 2, so the block goes between the items ordered 2 and 5; injectionIndex 9 appends it.
     */
    private void injectOrderedSublist(List<OrderedSingleInputFieldData> baseList, List<OrderedSingleInputFieldData> sublist, int injectionIndex) {
        int index = baseList.size();

        for (int i = 0; i < baseList.size(); i++) {
            if (baseList.get(i).getOrder() >= injectionIndex) {
                index = i;
                break;
            }
        }

        // Mark injected items with a negative order
        ListUtils.forEach(sublist, item -> item.setOrder(-1));
        // Orders are overwritten only after both sorts have run, so the -1 marker does not affect
        // placement in this call; the sublist items are the same objects inserted here, so they
        // carry -1 inside baseList too.
        baseList.addAll(index, sublist);
    }

    /**
     * Keeps only each wrapper's data, in list order, in a new list that does not share storage
     * with the reused working lists.
     */
    private List<SingleInputFieldData> filterOrderedItems(List<OrderedSingleInputFieldData> inputList) {
        List<SingleInputFieldData> result = new ArrayList<>();
        ListUtils.forEach(inputList, item -> result.add(item.getData()));

        return result;
    }

    /**
     * Picks the accessibility string for a gender radio button by comparing its value with the two
     * known values, ignoring case.
     */
    private @StringRes
    int resolveContentDescription(String value) {
        //TODO remove hardcoding of gender values
        if (value.equalsIgnoreCase("male")) {
            return R.string.tc_accessibility_edit_profile_male_radio_button;
        } else if (value.equalsIgnoreCase("female")) {
            return R.string.tc_accessibility_edit_profile_female_radio_button;
        }
        return R.string.tc_accessibility_edit_profile_male_radio_button;
    }
}
