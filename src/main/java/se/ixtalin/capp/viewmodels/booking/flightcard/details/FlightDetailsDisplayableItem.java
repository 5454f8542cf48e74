/*
 * Flight-details rows share this type, and each one spans every column of the grid it sits in.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import se.ixtalin.capp.models.ui.common.DisplayableItem;

public interface FlightDetailsDisplayableItem extends DisplayableItem {

	@Override
	default int getSpanSize(int totalSpan) {
		return totalSpan;
	}
}
