/*
 * Builds an AddBookedTripLocalizations from a LocalizationsModel: a title, header and header
 * description, input hints for booking reference, name and surname, two button labels, an
 * empty-field error, a general error and a no-internet message. The provider is loaded with the
 * model first. Each text is then read from the provider by its string resource id and passed to
 * the builder.
 */
package se.ixtalin.capp.models.business.mapper.addbooking;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.addbooking.AddBookedTripLocalizations;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class AddBookedTripMapper implements Mapper<LocalizationsModel, AddBookedTripLocalizations> {

  /**
   * Holds the localization state that map reloads from its argument on every call before any text
   * is read.
   */
  private final LocalizationProvider provider;

  public AddBookedTripMapper(LocalizationProvider provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public AddBookedTripLocalizations map(@NonNull LocalizationsModel model) {
    // Loads the model into the provider first, because each lookup below reads through this same
    // provider, so this step has to stay ahead of them.
    provider.setupLocalizations(model);
    return new AddBookedTripLocalizations
        .Builder()
        .title(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_header))
        .header(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_header_title))
        .headerDescription(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_header_description))
        .bookingReferenceHint(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_placeholder_title_booking_reference))
        .nameHint(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_placeholder_title_name))
        .surnameHint(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_placeholder_title_surname))
        .nextButtonText(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_button_title_next))
        .getBookingButtonText(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_button_title_get_booking))
        .emptyFieldError(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_empty_error_message))
        .generalError(provider.getLocalization(R.string.tc_localized_fetch_booking_trip_error_message_try_again_later))
        .noInternetConnection(provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
        .build();
  }
}
