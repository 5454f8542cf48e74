/*
 * Builds the flight details header from all legs. It collects each carrier's logo URL and a
 * "reference (carrier name)" string, then adds two localized subtitles. Legs without a carrier add
 * nothing to either list.
 */
package se.ixtalin.capp.models.ui.mapper.booking.flight.details;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsHeaderUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;

public class FlightDetailsHeaderUiMapper implements UiMapper<List<FlightModel>, FlightDetailsHeaderUiModel> {

    private final LocalizationProvider localizationProvider;
    private static final String TEMPLATE_REF_NUMBER = "%s (%s)";

    public FlightDetailsHeaderUiMapper(@NonNull LocalizationProvider localizationProvider) {
        this.localizationProvider = localizationProvider;
    }

    @Override
    public FlightDetailsHeaderUiModel map(List<FlightModel> flightModels) {

        // Both lists are presized to the number of legs but can end up shorter. Duplicates are
        // kept, so one carrier on two legs gives two logos.
        List<String> airlinesImgLogoUrls = new ArrayList<>(flightModels.size());
        List<String> flightReferenceNumbers = new ArrayList<>(flightModels.size());

        for (FlightModel flightModel : flightModels) {

            FlightModel.CarrierModel carrier = flightModel.carrier;

            if (carrier != null) {
                // A null or empty logo link is skipped.
                if (!TextUtils.isEmpty(carrier.carrierImageHref)) {
                    airlinesImgLogoUrls.add(carrier.carrierImageHref);
                }

                // A null result means the carrier lacked a name or a booking reference, and that
                // leg adds no reference string.
                String flightRefNumber = buildFlightRefNumber(carrier);
                if (flightRefNumber != null) {
                    flightReferenceNumbers.add(flightRefNumber);
                }
            }
        }

        return new FlightDetailsHeaderUiModel.Builder()
                .title(localizationProvider.getLocalization(R.string.tc_localized_flight_and_passenger_info_flight_subtitle))
                .flightReferenceNumberText(localizationProvider.getLocalization(R.string.tc_localized_flight_and_passenger_info_airline_reference_numbers_subtitle))
                .flightReferenceNumbers(flightReferenceNumbers)
                .airlinesImgLogoUrls(airlinesImgLogoUrls)
                .build();
    }

    @Nullable
    private String buildFlightRefNumber(FlightModel.CarrierModel carrier) {

        String flightRefNumber = null;

        // Both the name and the booking reference must be non-empty. For example, reference
        // "ABC123" with name "Air" gives "ABC123 (Air)". The carrier null check repeats the one in
        // the caller.
        if (carrier != null &&
                !TextUtils.isEmpty(carrier.name) &&
                !TextUtils.isEmpty(carrier.bookingReference)) {

            flightRefNumber = String.format(TEMPLATE_REF_NUMBER, carrier.bookingReference, carrier.name);
        }

        return flightRefNumber;
    }
}
