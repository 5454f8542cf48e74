/*
 * Builds the model for the excursion booking screen from a localized bookable excursion. Screen
 * texts, price templates and the currency symbol come from the localizations. Titles, codes, the
 * main passenger's names and the post URL come from the excursion itself. The injected period
 * mapper converts the excursion's periods.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.booking.excursions.BookExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookableExcursionModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookExcursionUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class BookExcursionUiMapper implements UiMapper<LocalizedBookableExcursionModel, BookExcursionUiModel> {
    private final ExcursionPeriodUiMapper excursionPeriodUiMapper;

    /**
     * The period mapper is this class's only collaborator; map relies on it for the period list.
     */
    public BookExcursionUiMapper(@NonNull ExcursionPeriodUiMapper excursionPeriodUiMapper) {
        this.excursionPeriodUiMapper = excursionPeriodUiMapper;
    }

    @Override
    public BookExcursionUiModel map(@NonNull LocalizedBookableExcursionModel localizedBookableExcursionModel) {
        // Used without a null check, so the input must carry localizations, or map throws a
        // NullPointerException.
        BookExcursionLocalizations bookExcursionLocalizations = localizedBookableExcursionModel.getBookExcursionLocalizations();
        // Localized texts are set first, then the excursion data, then the periods, which the
        // period mapper's safeMapListItems converts before build assembles the model.
        return new BookExcursionUiModel.Builder()
                .title(bookExcursionLocalizations.getTitle())
                .passengersHeaderText(bookExcursionLocalizations.getPassengersHeaderText())
                .noInternetMessage(bookExcursionLocalizations.getNoInternetMessage())
                .bookButtonText(bookExcursionLocalizations.getBookButtonText())
                .priceTextTemplate(bookExcursionLocalizations.getPriceTextTemplate())
                .priceCurrencySymbol(bookExcursionLocalizations.getPriceCurrencySymbol())
                .totalPriceTemplate(bookExcursionLocalizations.getTotalPriceTemplate())
                .postExcursionUrl(localizedBookableExcursionModel.getPostExcursionUrl())

                .excursionTitle(localizedBookableExcursionModel.getExcursionTitle())
                .excursionTypeCode(localizedBookableExcursionModel.getExcursionTypeCode())
                .resortName(localizedBookableExcursionModel.getResortName())
                .resortCode(localizedBookableExcursionModel.getResortCode())
                .mainPassengerFirstName(localizedBookableExcursionModel.getMainPassengerFirstName())
                .mainPassengerLastName(localizedBookableExcursionModel.getMainPassengerLastName())

                .excursionPeriods(excursionPeriodUiMapper.safeMapListItems(localizedBookableExcursionModel.getExcursionPeriods()))
                .build();
    }
}
