/*
 * Combines booking detail localizations and booking data into one UI model. Titles come from the
 * localizations, booking extras pass through unchanged, and passengers go through the injected
 * passenger mapper's list mapping.
 */
package se.ixtalin.capp.models.ui.mapper.booking.details;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.details.BookingDetailsLocalizationModel;
import se.ixtalin.capp.models.business.booking.details.BookingDetailsModel;
import se.ixtalin.capp.models.business.booking.details.LocalizedBookingDetailsModel;
import se.ixtalin.capp.models.ui.booking.details.BookingDetailsUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class BookingDetailsUiMapper implements UiMapper<LocalizedBookingDetailsModel, BookingDetailsUiModel> {

    private final PassengerUiMapper passengerUiMapper;

    public BookingDetailsUiMapper(PassengerUiMapper passengerUiMapper) {
        this.passengerUiMapper = passengerUiMapper;
    }

    @Nullable
    @Override
    public BookingDetailsUiModel map(@Nullable LocalizedBookingDetailsModel localizedDetails) {
        // A null input, or a missing localization or details part below, yields null instead of a
        // partial model, so callers must handle a null result.
        if (localizedDetails == null) {
            return null;
        }
        BookingDetailsLocalizationModel localization = localizedDetails.getBookingDetailsLocalizationModel();
        BookingDetailsModel details = localizedDetails.getBookingDetailsModel();
        if (localization == null || details == null) {
            return null;
        } else {
            // Both titles come from the localizations; only the passenger list is converted.
            return new BookingDetailsUiModel(localization.getDetailsTitle(),
                    localization.getDetailsBookingExtrasTitle(),
                    details.getBookingExtras(),
                    passengerUiMapper.mapList(details.getPassengers())
            );
        }
    }
}
