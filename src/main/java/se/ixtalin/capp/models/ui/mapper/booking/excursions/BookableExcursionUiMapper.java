/*
 * Turns a localized excursion into an entry in the bookable list, choosing its info text by
 * whether any passenger is already booked.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.booking.excursions.ExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookableExcursionUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class BookableExcursionUiMapper implements UiMapper<LocalizedExcursionModel, BookableExcursionUiModel> {

    @Override
    public BookableExcursionUiModel map(@NonNull LocalizedExcursionModel localizedExcursionModel) {
        // The localizations are read on both paths below, so they must not be null.
        ExcursionLocalizations excursionLocalizations = localizedExcursionModel.getExcursionLocalizations();
        // Defaults used when the excursion model is missing: title, type code and info text stay
        // null and the booked flag stays false. The book button text is still filled in.
        String title = null;
        String moreInfoText = null;
        boolean hasBookedPassengers = false;
        String typeCode = null;

        final ExcursionModel excursionModel = localizedExcursionModel.getExcursionModel();
        if (excursionModel != null) {
            title = excursionModel.getTitle();
            hasBookedPassengers = excursionModel.hasBookedPassengers();
            // Booked excursions show the booked text and others the see-more text. The same flag
            // also sets showAsChecked, so a booked excursion is shown as checked.
            moreInfoText = hasBookedPassengers ? excursionLocalizations.getBookableBookedText()
                    : excursionLocalizations.getBookableSeeMoreInfoText();
            typeCode = excursionModel.getTypeCode();
        }

        return new BookableExcursionUiModel.Builder()
                .title(title)
                .bookButtonText(excursionLocalizations.getBookButtonText())
                .typeCode(typeCode)
                .moreInfoText(moreInfoText)
                .hasBookedPassengers(hasBookedPassengers)
                .showAsChecked(hasBookedPassengers)
                .build();
    }
}
