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
        // The inner excursion model is used with no null check, so it must be present.
        ExcursionModel bookableExcursionModel = bookingExcursionModel.getExcursionModel();

        String description = null;
        // Only the first description is shown. A null or empty list leaves the description null.
        if (bookableExcursionModel.getDescriptions() != null && !bookableExcursionModel.getDescriptions().isEmpty()) {
            description = bookableExcursionModel.getDescriptions().get(0);
        }

        return new ExcursionUiModel.Builder()
                .title(bookableExcursionModel.getTitle())
                .typeCode(bookableExcursionModel.getTypeCode())
                .imageHref(bookableExcursionModel.getImageHref())
                .description(description)
                .excursionDetailsUiModel(excursionDetailsUiMapper.map(bookableExcursionModel))
                .reservationCode(bookingExcursionModel.getReservationCode())
                .resortCode(bookingExcursionModel.getResortCode())
                .build();
    }
}
