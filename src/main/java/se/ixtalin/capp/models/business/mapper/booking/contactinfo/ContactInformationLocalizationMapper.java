/*
 * Builds ContactInformationLocalizations from a LocalizationsModel: a screen title and a card
 * title, labels for email, SMS, phone and address, section headers for hotel, hospital,
 * representative and booking, an open-hours format string, and two map labels. The provider is
 * loaded with the model first. Each text is then read from the provider by its string resource id
 * and handed to the builder.
 */
package se.ixtalin.capp.models.business.mapper.booking.contactinfo;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationLocalizations;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ContactInformationLocalizationMapper
    implements Mapper<LocalizationsModel, ContactInformationLocalizations> {


  /**
   * Holds the localization state that map reloads from its argument on every call before reading
   * any text.
   */
  private final LocalizationProvider provider;

  public ContactInformationLocalizationMapper(
      LocalizationProvider provider) {
    this.provider = provider;
  }

  @Override
  public ContactInformationLocalizations map(LocalizationsModel source) {
    // This must run before the lookups below, because each one reads through the provider that is
    // set up here.
    provider.setupLocalizations(source);
    return new ContactInformationLocalizations.Builder()
        .title(provider.getLocalization(R.string.tc_localized_feedback_general_destination_contact_title))
        .cardTitle(provider.getLocalization(R.string.tc_localized_booking_card_contact_title))
        .email(provider.getLocalization(R.string.tc_localized_booking_card_contact_email))
        .sms(provider.getLocalization(R.string.tc_localized_booking_card_contact_sms))
        .phone(provider.getLocalization(R.string.tc_localized_booking_card_contact_phone))
        .sectionHeaderHotel(provider.getLocalization(R.string.tc_localized_booking_card_contact_section_header_hotel))
        .sectionHeaderHospital(provider.getLocalization(R.string.tc_localized_booking_card_contact_section_header_hospital))
        .sectionHeaderTcRepresentative(
            provider.getLocalization(R.string.tc_localized_booking_card_contact_section_header_tc_representative))
        .sectionHeaderBooking(provider.getLocalization(R.string.tc_localized_booking_card_contact_section_header_booking))
        .address(provider.getLocalization(R.string.tc_localized_booking_card_contact_address))
        .openHoursFormat(provider.getLocalization(R.string.tc_localized_booking_card_contact_open_hours_format))
        .map(provider.getLocalization(R.string.tc_localized_booking_card_contact_map))
        .viewOnMap(provider.getLocalization(R.string.tc_localized_booking_card_contact_view_on_map))
        .build();
  }
}
