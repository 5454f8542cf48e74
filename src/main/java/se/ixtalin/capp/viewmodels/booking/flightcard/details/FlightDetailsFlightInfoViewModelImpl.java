/*
 * Presents one flight-segment UI model as a list row. Each getter returns the matching model value
 * unchanged, with no formatting here. Nothing is cached, so what the binding reads always reflects
 * the model object passed in.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsFlightUiModel;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class FlightDetailsFlightInfoViewModelImpl extends BaseViewModel implements
                                                                        FlightDetailsFlightInfoViewModel {

	private final FlightDetailsFlightUiModel flight;

	/**
	 * The model is held by reference and is not copied.
	 */
	FlightDetailsFlightInfoViewModelImpl(@NonNull FlightDetailsFlightUiModel flight) {
		this.flight = flight;
	}

	@Override
	public CharSequence getDepartureLocation() {
		return flight.getDepartureLocation();
	}

	@Override
	public CharSequence getDepartureTime() {
		return flight.getDepartureTime();
	}

	@Override
	public CharSequence getLandingLocation() {
		return flight.getLandingLocation();
	}

	@Override
	public CharSequence getLandingTime() {
		return flight.getLandingTime();
	}

	@Override
	public CharSequence getAirlinesText() {
		return flight.getAirlinesText();
	}
}
