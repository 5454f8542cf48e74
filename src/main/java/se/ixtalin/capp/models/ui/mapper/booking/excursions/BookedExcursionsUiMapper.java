/*
 * Lists the booked departures of one excursion. Each period with booked passengers becomes a UI
 * entry holding the excursion title, the type code, the period's start time and the short date
 * format.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.models.business.booking.excursions.ExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionPeriod;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedExcursionModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class BookedExcursionsUiMapper implements UiMapper<LocalizedExcursionModel, List<BookedExcursionUiModel>> {

    @Override
    public List<BookedExcursionUiModel> map(@NonNull LocalizedExcursionModel localizedExcursionModel) {
        final List<BookedExcursionUiModel> bookedExcursionUiModels = new ArrayList<>();

        final ExcursionModel excursionModel = localizedExcursionModel.getExcursionModel();
        final ExcursionLocalizations localizations = localizedExcursionModel.getExcursionLocalizations();
        // A missing excursion gives an empty list, not null.
        if (excursionModel != null) {
            // The type code is read once and shared by every entry.
            String typeCode = excursionModel.getTypeCode();
            for (ExcursionPeriod period : excursionModel.getPeriods()) {
                // Null periods and periods without booked passengers are skipped. For example,
                // periods [booked, null, unbooked, booked] yield two entries, in period order.
                if ((period != null) && period.hasBookedPassengers()) {
                    bookedExcursionUiModels.add(new BookedExcursionUiModel(excursionModel.getTitle(),
                            typeCode, period.getStartDateTime(), localizations.getShortDateFormat()));
                }
            }
        }

        return bookedExcursionUiModels;
    }

}
