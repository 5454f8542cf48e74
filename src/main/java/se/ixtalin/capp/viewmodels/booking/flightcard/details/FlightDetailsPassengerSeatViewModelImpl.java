/*
 * Shows one passenger's name and seat as a list row. Both getters read through to the seat UI
 * model held by this row, so the binding sees whatever that model returns. The list builder
 * creates one instance per seat item.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import se.ixtalin.capp.models.ui.booking.flight.details.PassengerSeatUiModel;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class FlightDetailsPassengerSeatViewModelImpl extends BaseViewModel implements
                                                                          FlightDetailsPassengerSeatViewModel {

	private final PassengerSeatUiModel passengerSeat;

	FlightDetailsPassengerSeatViewModelImpl(PassengerSeatUiModel passengerSeat) {
		this.passengerSeat = passengerSeat;
	}

	@Override
	public CharSequence getPassengerName() {
		return passengerSeat.getPassengerName();
	}

	@Override
	public CharSequence getSeat() {
		return passengerSeat.getSeat();
	}
}
