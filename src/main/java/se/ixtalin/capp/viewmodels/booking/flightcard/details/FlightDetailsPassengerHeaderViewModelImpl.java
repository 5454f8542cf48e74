/*
 * Holds a fixed heading string for the passenger section. The list builder takes it from the
 * seat-header UI model, and it never changes afterwards.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class FlightDetailsPassengerHeaderViewModelImpl extends BaseViewModel implements
                                                                             FlightDetailsPassengerHeaderViewModel {

	private final String title;

	FlightDetailsPassengerHeaderViewModelImpl(String title) {
		this.title = title;
	}

	@Override
	public CharSequence getTitle() {
		return title;
	}
}
