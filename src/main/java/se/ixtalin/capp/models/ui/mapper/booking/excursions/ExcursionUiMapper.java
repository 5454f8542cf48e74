/*
 * Builds an excursion UI model from a booking wrapper. Title, type code, image and the first
 * description come from the inner excursion, and the nested details come from the details mapper.
 * Reservation and resort codes come from the wrapper itself.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.booking.excursions.BookingExcursionModel;
import se.ixtalin.capp.models.business.booking.excursions.ExcursionModel;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ExcursionUiMapper implements UiMapper<BookingExcursionModel, ExcursionUiModel> {
    private final ExcursionDetailsUiMapper excursionDetailsUiMapper;

    public ExcursionUiMapper(ExcursionDetailsUiMapper excursionDetailsUiMapper) {
        this.excursionDetailsUiMapper = excursionDetailsUiMapper;
    }

    @Override
    public ExcursionUiModel map(@NonNull BookingExcursionModel bookingExcursionModel) {
        // The inner excursion is used without a null check, so the wrapper must always carry one.
        ExcursionModel excursionModel = bookingExcursionModel.getExcursionModel();

        String description = null;
        // Only the first description is shown, and a null or empty description list leaves the
        // description null.
        if (excursionModel.getDescriptions() != null && !excursionModel.getDescriptions().isEmpty()) {
            description = excursionModel.getDescriptions().get(0);
        }

        return new ExcursionUiModel.Builder()
                .title(excursionModel.getTitle())
                .typeCode(excursionModel.getTypeCode())
                .imageHref(excursionModel.getImageHref())
                .description(description)
                .excursionDetailsUiModel(excursionDetailsUiMapper.map(excursionModel))
                .reservationCode(bookingExcursionModel.getReservationCode())
                .resortCode(bookingExcursionModel.getResortCode())
                .build();
    }
}
