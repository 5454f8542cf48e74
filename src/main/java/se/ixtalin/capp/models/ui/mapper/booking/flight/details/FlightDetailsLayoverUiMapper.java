/*
 * Turns the time between two flight legs into a layover UI model that holds hours, minutes and a
 * localized message template. A null period maps to null.
 */
package se.ixtalin.capp.models.ui.mapper.booking.flight.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.Period;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsLayoverUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.util.DateUtil;

public class FlightDetailsLayoverUiMapper implements UiMapper<Period, FlightDetailsLayoverUiModel> {

    private final LocalizationProvider provider;

    public FlightDetailsLayoverUiMapper(@NonNull LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    @Nullable
    public FlightDetailsLayoverUiModel map(@Nullable Period period) {

        if (period == null) {
            return null;
        }

        // Only the hours and minutes of the converted time reach the UI model. They are passed
        // alongside the unformatted template, which the model receives as is.
        DateUtil.Time time = DateUtil.convertPeriodToTime(period);
        String messageTemplate = provider.getLocalization(R.string.tc_localized_flight_and_passenger_info_layover_format);

        return new FlightDetailsLayoverUiModel(time.hours, time.minutes, messageTemplate);
    }
}
