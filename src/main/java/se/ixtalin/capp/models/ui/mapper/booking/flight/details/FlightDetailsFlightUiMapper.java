/*
 * Formats one flight leg for the flight details screen into departure and landing times, location
 * strings for both airports, and a carrier line. Times come from preformatted strings when
 * present. Otherwise the raw dates are formatted with a localized long time pattern.
 */
package se.ixtalin.capp.models.ui.mapper.booking.flight.details;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsFlightUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.util.DateUtil;

public class FlightDetailsFlightUiMapper implements UiMapper<FlightModel, FlightDetailsFlightUiModel> {

    private final LocalizationProvider provider;
    /**
     * Renders a name and a code as, for example, "Central (XYZ)".
     */
    private static final String TEMPLATE_LOCATION = "%s (%s)";

    public FlightDetailsFlightUiMapper(@NonNull LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    @NonNull
    public FlightDetailsFlightUiModel map(@NonNull FlightModel flightModel) {

        // The time pattern is looked up once per call and reused for both times.
        String tcTimeLongFormat = provider.getLocalization(R.string.tc_dateformat_time_long);
        // The departure and arrival parts of the model are dereferenced directly, so both must be
        // non-null.
        String departureTime = getFormattedTime(flightModel.departure.formattedDepartureTime, flightModel.departure.departureTime, tcTimeLongFormat);
        String departureLocation = buildLocationText(flightModel.departure.airport, flightModel.departure.airportCode);
        String landingTime = getFormattedTime(flightModel.arrival.formattedArrivalTime, flightModel.arrival.arrivalTime, tcTimeLongFormat);
        String landingLocation = buildLocationText(flightModel.arrival.airport, flightModel.arrival.airportCode);
        String carrierText = buildAirlinesText(flightModel.carrier);

        return new FlightDetailsFlightUiModel.Builder()
                .departureLocation(departureLocation)
                .departureTime(departureTime)
                .landingLocation(landingLocation)
                .landingTime(landingTime)
                .airlinesText(carrierText)
                .build();
    }

    @NonNull
    private String getFormattedTime(String formattedTime, Date time, String tcTimeLongFormat) {
        // A preformatted time wins whenever it is non-null, even if it is empty. The Date is
        // formatted only when no preformatted time exists.
        return formattedTime != null ? formattedTime : DateUtil.formatDate(time, tcTimeLongFormat);
    }

    @NonNull
    private String buildAirlinesText(@Nullable FlightModel.CarrierModel carrier) {

        // A missing carrier yields an empty airline line rather than null.
        if (carrier == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        // For example, name "Air", code "XY" and flight number "123" give "Air (XY123)", because
        // the code and the number are joined without a space.
        if (!TextUtils.isEmpty(carrier.name)) {
            builder.append(carrier.name).append(" ");
        }
        // Parentheses are added only when a code or a flight number exists. With only a name, the
        // result keeps a trailing space, as in "Air ".
        if (!TextUtils.isEmpty(carrier.code) || !TextUtils.isEmpty(carrier.flightNumber)) {
            builder.append("(");
            if (!TextUtils.isEmpty(carrier.code)) {
                builder.append(carrier.code);
            }
            if (!TextUtils.isEmpty(carrier.flightNumber)) {
                builder.append(carrier.flightNumber);
            }
            builder.append(")");
        }

        return builder.toString();
    }

    private String buildLocationText(String name, String code) {
        // String.format renders a null name or code as the text "null".
        return String.format(TEMPLATE_LOCATION, name, code);
    }
}
