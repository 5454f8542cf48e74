/*
 * Builds the text labels for the booking details view from a localizations payload. The payload is
 * first loaded into the LocalizationProvider. Each label is then looked up from it by an Android
 * string resource id and set on the matching builder field, from the page title through the
 * singular and plural passenger labels.
 */
package se.ixtalin.capp.models.business.mapper.booking.details;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.details.BookingDetailsLocalizationModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class BookingDetailsLocalizationMapper
    implements Mapper<LocalizationsModel, BookingDetailsLocalizationModel> {

  /**
   * Holds the localizations that map loads between calls; the lookups below pass only a resource
   * id, so they read whatever payload was last set up here.
   */
  private final LocalizationProvider provider;

  public BookingDetailsLocalizationMapper(final LocalizationProvider provider) {
    this.provider = provider;
  }

  @Override
  public BookingDetailsLocalizationModel map(final LocalizationsModel model) {
    // Must run before any getLocalization call in the chain, otherwise the labels would be read
    // from whatever the provider held before.
    provider.setupLocalizations(model);
    return new BookingDetailsLocalizationModel.Builder()
        .detailsTitle(provider.getLocalization(R.string.tc_localized_booking_details_page_title))
        .detailsBookingExtrasTitle(provider.getLocalization(R.string.tc_localized_booking_details_page_all_passengers))
        .bookingReferenceLable(provider.getLocalization(R.string.tc_localized_booking_card_booking_booking_reference))
        .bookingTicketTitle(provider.getLocalization(R.string.tc_localized_booking_card_booking_ticket_title))
        .bookingMainPassengerLabel(
            provider.getLocalization(R.string.tc_localized_booking_card_booking_main_passenger))
        .bookingFellowPassengerSingularLabel(
            provider.getLocalization(R.string.tc_localized_booking_card_booking_fellow_passenger_singular))
        .bookingFellowPassengersPluralLabel(
            provider.getLocalization(R.string.tc_localized_booking_card_booking_fellow_passengers_plural))
        .bookingPassengerSingularLabel(
            provider.getLocalization(R.string.tc_localized_booking_card_booking_passenger_singular))
        .bookingPassengersPluralLabel(
            provider.getLocalization(R.string.tc_localized_booking_card_booking_passengers_plural))
        .bookingDetailsLabel(
            provider.getLocalization(R.string.tc_localized_booking_card_booking_booking_details))
        .build();
  }
}
