/*
 * Produces the labels and templates for the excursion booking screen from a localizations payload.
 * The payload is set up in the provider first, then each value is fetched by string resource id.
 * This includes shared texts such as the no-internet message and the currency symbol and format.
 */
package se.ixtalin.capp.models.business.mapper.booking.excursions;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.excursions.BookExcursionLocalizations;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class BookExcursionLocalizationsMapper
    implements Mapper<LocalizationsModel, BookExcursionLocalizations> {

  private final LocalizationProvider provider;

  public BookExcursionLocalizationsMapper(final LocalizationProvider provider) {
    this.provider = provider;
  }

  @Override
  public BookExcursionLocalizations map(LocalizationsModel localizationsModel) {
    // Has to come before the builder chain, because every getLocalization call below reads from
    // the payload installed here.
    provider.setupLocalizations(localizationsModel);
    // priceTextTemplate and totalPriceTemplate are stored as raw template strings; nothing is
    // filled into them here.
    return new BookExcursionLocalizations.Builder()
        .title(provider.getLocalization(R.string.tc_localized_book_excursion_page_title))
        .passengersHeaderText(provider.getLocalization(R.string.tc_localized_book_excursion_page_passengers_list_title))
        .bookButtonText(provider.getLocalization(R.string.tc_localized_book_excursion_page_confirm_button))
        .noInternetMessage(provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
        .priceCurrencySymbol(provider.getLocalization(R.string.tc_localized_currency_currency_symbol))
        .priceTextTemplate(
            provider.getLocalization(R.string.tc_localized_currency_currency_format))
        .totalPriceTemplate(provider.getLocalization(R.string.tc_localized_book_excursion_page_total_price))
        .build();
  }
}
