/*
 * Builds the detail screen model for one booked excursion at a given start time, or returns null
 * when the input holds no excursion. The start time selects the matching period, whose booked
 * passengers supply the list of names. The start time is also shown through a nested excursion
 * model formatted with the full date format. The remaining screen texts, the long date format, the
 * last unpaid date and the upcoming-trip flag are copied into the builder, and both icons share
 * one color resource.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.booking.excursions.BookedExcursionLocalizations;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionPassenger;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionPeriod;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookedExcursionModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionDetailUiModel;
import se.ixtalin.capp.models.ui.booking.excursions.BookedExcursionUiModel;
import se.ixtalin.capp.models.ui.common.ColoredDrawableResUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class BookedExcursionDetailUiMapper implements UiMapper<LocalizedBookedExcursionModel, BookedExcursionDetailUiModel> {

    @Override
    public BookedExcursionDetailUiModel map(LocalizedBookedExcursionModel localizedBookedExcursionModel) {
        // The input itself is dereferenced at once. The localizations are read only when an
        // excursion exists, and then they must be non-null.
        final BookedExcursionLocalizations localizations = localizedBookedExcursionModel.getLocalizations();
        final ExcursionModel excursionModel = localizedBookedExcursionModel.getExcursionModel();

        if (excursionModel != null) {
            // Uses the full date format for this nested model, while longDateFormat is set on the
            // builder as a separate field.
            final BookedExcursionUiModel bookedExcursionUiModel =
                    new BookedExcursionUiModel(excursionModel.getTitle(), excursionModel.getTypeCode(), localizedBookedExcursionModel.getStartDateTime(), localizations.getFullDateFormat());

            // Stays empty when no period starts at the given time, so the builder always receives
            // a list, never null.
            final List<String> names = new ArrayList<>();
            final ExcursionPeriod period = excursionModel.getPeriod(localizedBookedExcursionModel.getStartDateTime());
            if (period != null) {
                // Names keep the order in which the period returns its booked passengers; a period
                // with no booked passengers also leaves the list empty.
                for (ExcursionPassenger passenger : period.getBookedPassengers()) {
                    names.add(passenger.getName());
                }
            }
            return new BookedExcursionDetailUiModel.Builder()
                    .bookedExcursionUiModel(bookedExcursionUiModel)
                    .bookedPassengersNames(names)

                    .screenTitleDetails(localizations.getScreenTitleDetails())
                    .screenTitleSuccess(localizations.getScreenTitleSuccess())
                    .bookingDateTitle(localizations.getBookingDateTitle())
                    .bookingPassengersTitle(localizations.getBookingPassengersTitle())
                    .confirmationTitle(localizations.getConfirmationTitle())
                    .confirmationSubTitle(localizations.getConfirmationSubTitle())
                    .confirmationText(localizations.getConfirmationText())
                    .bookMoreText(localizations.getBookMoreText())
                    .pluralBookingPassengers(localizations.getPluralBookingPassengers())
                    .servicePhone(localizations.getServicePhone())
                    .beforeArrivalText(localizations.getBeforeArrivalText())
                    .afterArrivalText(localizations.getAfterArrivalText())
                    .duePaymentText(localizations.getDuePaymentText())
                    .longDateFormat(localizations.getLongDateFormat())

                    .lastUnpaidDate(localizedBookedExcursionModel.getLastUnpaidDate())
                    .isUpcomingTrip(localizedBookedExcursionModel.isUpcomingTrip())

                    .dateIconResUiModel(new ColoredDrawableResUiModel(R.drawable.tc_ic_excursions_date, R.color.tc_djuret_color_black_l3))
                    .passengersIconResUiModel(new ColoredDrawableResUiModel(R.drawable.tc_ic_excursions_passengers, R.color.tc_djuret_color_black_l3))
                    .build();
        } else {
            // No excursion means no detail model, so callers must handle null.
            return null;
        }
    }
}
