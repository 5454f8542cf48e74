/*
 * Builds, once, the rows for a flight-and-passenger detail screen and keeps them with the
 * reservation code. getFrom makes a LocalizationProvider from the LocalizationManager's strings.
 * It adds a passenger header, then one row per passenger with a seat looked up in the first
 * flight's seating, then the rows FlightDetailsUiMapper produces for all flights. The finished
 * list is wrapped as unmodifiable in a FlightDetailsUiModel under a localized title.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.Passenger;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsUiModel;
import se.ixtalin.capp.models.ui.booking.flight.details.PassengerSeatHeaderUiModel;
import se.ixtalin.capp.models.ui.booking.flight.details.PassengerSeatUiModel;
import se.ixtalin.capp.models.ui.mapper.booking.flight.details.FlightDetailsUiMapper;

public class FlightDetailsViewModel implements Serializable {

    private String reservationCode;
    private FlightDetailsUiModel flightDetails;

    public static FlightDetailsViewModel getFrom(List<FlightModel> flightsModel,
                                                 String reservationCode,
                                                 List<Passenger> passengers,
                                                 @NonNull LocalizationManager localizationManager,
                                                 @NonNull DateFormatManager dateFormatManager,
                                                 @NonNull Resources resources) {
        FlightDetailsViewModel viewModel = new FlightDetailsViewModel();
        // Seats come only from the first flight. With an empty flight list the seating is null and
        // every passenger gets an empty seat.
        FlightModel.FlightSeatingModel seatingModel = !flightsModel.isEmpty() ? flightsModel.get(0).seating : null;

        // Kept as a raw list because it mixes header rows, passenger rows and mapper rows.
        List flightDetails = new ArrayList<>();
        LocalizationProvider localizationProvider = getLocalizationProvider(resources, localizationManager);

        flightDetails.add(
                new PassengerSeatHeaderUiModel(
                        localizationProvider.getLocalization(R.string.tc_localized_flight_and_passenger_info_passenger_subtitle)
                )
        );
        // Row order is fixed: the header, then passengers in list order, then the flight rows.
        for (Passenger passenger : passengers) {
            String seat = findSeatByPassengerNumber(seatingModel, passenger.getPassengerNumber());
            flightDetails.add(
                    new PassengerSeatUiModel(passenger.getFullName(), seat)
            );
        }

        flightDetails.addAll(
                new FlightDetailsUiMapper(localizationProvider).map(flightsModel)
        );

        viewModel.flightDetails = new FlightDetailsUiModel(
                localizationProvider.getLocalization(R.string.tc_localized_flight_and_passenger_info_title),
                Collections.unmodifiableList(flightDetails)
        );
        viewModel.reservationCode = reservationCode;
        return viewModel;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public FlightDetailsUiModel getFlightDetails() {
        return flightDetails;
    }

    @NonNull
    private static LocalizationProviderImpl getLocalizationProvider(Resources resources,
                                                                    LocalizationManager localizationManager) {
        // Copies every localization from the manager into a new provider backed by resources, so
        // all lookups below go through the provider.
        LocalizationProviderImpl localizationProvider = new LocalizationProviderImpl(resources);
        LocalizationsModel localizationsModel = new LocalizationsModel();
        localizationsModel.setLocalizations(localizationManager.getAllLocalizations());
        localizationProvider.setupLocalizations(localizationsModel);
        return localizationProvider;
    }

    /**
     * Returns the seat of the first entry whose passenger number equals the given one, using
     * equals on the boxed Integer. It returns an empty string when the seating, the seats or the
     * number is null, or when nothing matches. For example, entries (1, 14C) and (2, 14D) with
     * number 2 give 14D.
     */
    @NonNull
    private static String findSeatByPassengerNumber(FlightModel.FlightSeatingModel flightSeatingModel,
                                                    Integer passengerNumber) {
        if (flightSeatingModel != null
                && flightSeatingModel.seats != null
                && passengerNumber != null) {
            for (FlightModel.FlightSeatModel item : flightSeatingModel.seats) {
                if (passengerNumber.equals(item.passengerNumber)) {
                    return item.seat;
                }
            }
        }
        return "";
    }

}
