/*
 * Collects the labels for the excursion list screen from a localizations payload. These are page
 * and section titles, the book button text, the booked and not-booked cell texts, the shared
 * no-internet message and a short date format pattern. The payload is loaded into the provider
 * first, and each value is then fetched by string resource id.
 */
package se.ixtalin.capp.models.business.mapper.booking.excursions;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionLocalizations;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ExcursionLocalizationMapper
    implements Mapper<LocalizationsModel, ExcursionLocalizations> {

  private final LocalizationProvider provider;

  public ExcursionLocalizationMapper(final LocalizationProvider provider) {
    this.provider = provider;
  }

  @Override
  public ExcursionLocalizations map(final LocalizationsModel model) {
    // Runs first so that the lookups below, which pass only a resource id, resolve against this
    // payload.
    provider.setupLocalizations(model);
    // bookableBookedText comes from the is-booked cell key and bookableSeeMoreInfoText from the
    // is-not-booked cell key; shortDateFormat is a pattern string, not a formatted date.
    return new ExcursionLocalizations.Builder()
        .title(provider.getLocalization(R.string.tc_localized_excursion_page_excursions_title))
        .bookedExcursionsTitle(
            provider.getLocalization(R.string.tc_localized_excursion_page_booked_item_list_title))
        .bookableExcursionsTitle(provider.getLocalization(
            R.string.tc_localized_excursion_page_excursions_section_header_title_bookable))
        .sectionTitle(provider.getLocalization(
            R.string.tc_localized_excursion_page_excursions_section_header_title_regular))
        .bookButtonText(
            provider.getLocalization(R.string.tc_localized_excursion_page_excursions_book_button_title))
        .bookableBookedText(provider.getLocalization(R.string.tc_localized_excursion_page_excursion_page_excursions_cell_is_booked))
        .bookableSeeMoreInfoText(provider.getLocalization(R.string.tc_localized_excursion_page_excursion_page_excursions_cell_is_not_booked))
        .noInternetMessageText(
            provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
        .shortDateFormat(provider.getLocalization(R.string.tc_dateformat_date_short))
        .build();
  }
}
