/*
 * Loads localizations into the provider and reads every text the edit profile screen uses into an
 * EditProfileLocalizations builder: title, info texts, field hints, birthday picker texts, email
 * warning, invalid fields dialog, error and retry texts, and offline messages. Many lookups use
 * the two-argument getLocalization, passing the same string resource as both arguments; the rest
 * use the one-argument form. Loading must come before any lookup.
 */
package se.ixtalin.capp.models.business.mapper.profile;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.profile.edit.EditProfileLocalizations;

public class EditProfileLocalizationMapper implements Mapper<LocalizationsModel, EditProfileLocalizations> {
    /**
     * Assigned only in the constructor, and shared with any other mapper given the same provider.
     */
    private LocalizationProvider provider;

    public EditProfileLocalizationMapper(LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    public EditProfileLocalizations map(LocalizationsModel localizationsModel) {
        // Must run before the lookups below, so that they read from this localizations model.
        provider.setupLocalizations(localizationsModel);

        // The screen title is the builder's one required constructor argument, and every other
        // text is set through a chained setter. The birth date format is read from a date format
        // resource instead of a tc_localized text key. The same no-internet resource feeds both
        // offlineMessage and offlineWarningDialogMessage, so changing that resource changes both
        // places. The offline warning dialog reuses the general error header and error button
        // texts.
        return new EditProfileLocalizations.Builder(
                provider.getLocalization(R.string.tc_localized_edit_profile_title, R.string.tc_localized_edit_profile_title)
        )
                .infoTitle(provider.getLocalization(R.string.tc_localized_edit_profile_info_title, R.string.tc_localized_edit_profile_info_title))
                .infoMessage(provider.getLocalization(R.string.tc_localized_edit_profile_info_message, R.string.tc_localized_edit_profile_info_message))
                .firstNameHint(provider.getLocalization(R.string.tc_localized_edit_profile_first_name, R.string.tc_localized_edit_profile_first_name))
                .lastNameHint(provider.getLocalization(R.string.tc_localized_edit_profile_last_name, R.string.tc_localized_edit_profile_last_name))
                .emailHint(provider.getLocalization(R.string.tc_localized_edit_profile_email, R.string.tc_localized_edit_profile_email))
                .birthDateHint(provider.getLocalization(R.string.tc_localized_edit_profile_date_of_birth, R.string.tc_localized_edit_profile_date_of_birth))
                .careOfHint(provider.getLocalization(R.string.tc_localized_edit_profile_care_of, R.string.tc_localized_edit_profile_care_of))
                .streetHint(provider.getLocalization(R.string.tc_localized_edit_profile_street, R.string.tc_localized_edit_profile_street))
                .postCodeHint(provider.getLocalization(R.string.tc_localized_edit_profile_postal_code, R.string.tc_localized_edit_profile_postal_code))
                .cityHint(provider.getLocalization(R.string.tc_localized_edit_profile_city, R.string.tc_localized_edit_profile_city))
                .countryHint(provider.getLocalization(R.string.tc_localized_edit_profile_country, R.string.tc_localized_edit_profile_country))
                .phoneNumberHint(provider.getLocalization(R.string.tc_localized_edit_profile_phone_number, R.string.tc_localized_edit_profile_phone_number))
                .birthdayDialogTitle(provider.getLocalization(R.string.tc_localized_edit_profile_picker_birth_date_title, R.string.tc_localized_edit_profile_picker_birth_date_title))
                .birthdayDialogPositiveButton(provider.getLocalization(R.string.tc_localized_edit_profile_picker_birth_date_button_done, R.string.tc_localized_edit_profile_picker_birth_date_button_done))
                .doneButtonText(provider.getLocalization(R.string.tc_localized_edit_profile_button_done, R.string.tc_localized_edit_profile_button_done))
                .birthDateFormat(provider.getLocalization(R.string.tc_dateformat_date_of_birth))
                .emailWarningTitle(provider.getLocalization(R.string.tc_localized_edit_profile_email_warning_title))
                .emailWarningMessage(provider.getLocalization(R.string.tc_localized_edit_profile_email_warning_message))
                .emailWarningContinueButtonText(provider.getLocalization(R.string.tc_localized_edit_profile_email_warning_continue))
                .emailWarningCancelButtonText(provider.getLocalization(R.string.tc_localized_edit_profile_email_warning_cancel))
                .invalidFieldsTitle(provider.getLocalization(R.string.tc_localized_edit_profile_message_invalid_fields_title))
                .invalidFieldsMessage(provider.getLocalization(R.string.tc_localized_edit_profile_message_invalid_fields_subtitle))
                .invalidFieldsButtonClose(provider.getLocalization(R.string.tc_localized_edit_profile_message_invalid_fields_button_close))
                .offlineMessage(provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
                .errorPlaceHolder(provider.getLocalization(R.string.tc_localized_edit_profile_message_load_data_failure_placeholder))
                .retryText(provider.getLocalization(R.string.tc_localized_edit_profile_message_load_data_failure_retry_text))
                .updateFailedMessage(provider.getLocalization(R.string.tc_localized_edit_profile_message_update_data_failure_title))
                .emptyFieldError(provider.getLocalization(R.string.tc_localized_edit_profile_required_field_empty_title))
                .offlineWarningDialogTitle(provider.getLocalization(R.string.tc_localized_error_header))
                .offlineWarningDialogMessage(provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
                .offlineWarningDialogPositiveButton(provider.getLocalization(R.string.tc_localized_error_button))
                .build();
    }
}
