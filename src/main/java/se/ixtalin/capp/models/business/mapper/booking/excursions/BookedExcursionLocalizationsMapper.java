/*
 * Builds the texts for the booked-excursion details and success screens. Unlike the other
 * localization mappers, it takes a wrapper model that carries both the localizations payload and
 * the number of booked passengers. The payload is loaded into the provider and plain labels are
 * looked up by resource id, while the passenger count label goes through the provider's
 * pluralization lookup. Date format patterns are also read from localizations rather than fixed in
 * code.
 */
package se.ixtalin.capp.models.business.mapper.booking.excursions;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.excursions.BookedExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.BookedExcursionLocalizationsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class BookedExcursionLocalizationsMapper
    implements Mapper<BookedExcursionLocalizationsModel, BookedExcursionLocalizations> {

  private final LocalizationProvider provider;

  public BookedExcursionLocalizationsMapper(final LocalizationProvider provider) {
    this.provider = provider;
  }

  @Override
  public BookedExcursionLocalizations map(BookedExcursionLocalizationsModel model) {
    // Loads only the wrapped localizations into the provider, before any lookup; the passenger
    // count is read separately further down.
    provider.setupLocalizations(model.getLocalizationsModel());
    // Both screenTitleDetails and screenTitleSuccess are resolved on every call, whichever screen
    // uses them. The passenger label passes the singular key, the plural key and
    // getBookedPassengersCount to the provider, so a count of 1 and a count of 3 can resolve to
    // different keys. longDateFormat and fullDateFormat are returned as localized pattern strings
    // and are not applied to any date here.
    return new BookedExcursionLocalizations.Builder()
        .screenTitleDetails(
            provider.getLocalization(
                R.string.tc_localized_booked_excursion_details_page_title_details))
        .screenTitleSuccess(
            provider.getLocalization(
                R.string.tc_localized_booked_excursion_details_page_title_success))
        .bookingDateTitle(
            provider.getLocalization(R.string.tc_localized_booked_excursion_details_page_label_date))
        .bookingPassengersTitle(
            provider.getLocalization(R.string.tc_localized_booked_excursion_details_page_label_passengers_title))
        .confirmationTitle(
            provider.getLocalization(R.string.tc_localized_booked_excursion_details_page_confirmation_title))
        .confirmationSubTitle(
            provider.getLocalization(R
                .string
                .tc_localized_booked_excursion_details_page_confirmation_sub_title))
        .confirmationText(
            provider.getLocalization(R
                .string
                .tc_localized_booked_excursion_details_page_text_confirmation_info))
        .bookMoreText(
            provider.getLocalization(R
                .string
                .tc_localized_booked_excursion_details_page_button_book_more_excursions))
        .pluralBookingPassengers(provider.getPluralizedStringForKey(
            R.string.tc_localized_booked_excursion_details_page_label_passengers_value_singular,
            R.string.tc_localized_booked_excursion_details_page_label_passengers_value_plural,
            model.getBookedPassengersCount()))
        .servicePhone(
            provider.getLocalization(R.string.tc_localized_general_texts_service_phone_number))
        .beforeArrivalText(
            provider.getLocalization(R.string.tc_localized_booked_excursion_details_page_text_before_arrival))
        .afterArrivalText(
            provider.getLocalization(R.string.tc_localized_booked_excursion_details_page_text_after_arrival))
        .duePaymentText(
            provider.getLocalization(R.string.tc_localized_booked_excursion_details_page_text_due_payment))
        .longDateFormat(
            provider.getLocalization(R.string.tc_dateformat_date_long))
        .fullDateFormat(
            provider.getLocalization(R.string.tc_dateformat_date_full)
        )
        .build();
  }
}
