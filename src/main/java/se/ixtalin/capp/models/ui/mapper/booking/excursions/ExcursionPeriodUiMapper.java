/*
 * Converts a business excursion period into its UI model by copying its start and end times,
 * additional info, allotment type and sequence number. The passenger list is handed to the
 * injected passenger mapper.
 */
package se.ixtalin.capp.models.ui.mapper.booking.excursions;

import se.ixtalin.capp.models.business.booking.excursions.ExcursionPeriod;
import se.ixtalin.capp.models.ui.booking.excursions.ExcursionPeriodUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class ExcursionPeriodUiMapper implements UiMapper<ExcursionPeriod, ExcursionPeriodUiModel> {
    private final ExcursionPassengerUiMapper passengerUiMapper;

    public ExcursionPeriodUiMapper(ExcursionPassengerUiMapper passengerUiMapper) {
        this.passengerUiMapper = passengerUiMapper;
    }

    @Override
    public ExcursionPeriodUiModel map(ExcursionPeriod model) {
        // A null period maps to null instead of throwing, so callers with an optional period get
        // null back.
        if (model == null) {
            return null;
        }

        return new ExcursionPeriodUiModel.Builder()
                .startDateTime(model.getStartDateTime())
                .endDateTime(model.getEndDateTime())
                .additionalInfo(model.getAdditionalInfo())
                .allotmentType(model.getAllotmentType())
                .sequenceNumber(model.getSequenceNumber())
                .excursionPassengers(passengerUiMapper.safeMapListItems(model.getExcursionPassengers()))
                .build();
    }
}
