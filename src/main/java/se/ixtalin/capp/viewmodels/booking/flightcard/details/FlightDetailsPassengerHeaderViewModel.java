/*
 * Contract for the heading row above the passenger seat entries.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import androidx.databinding.Observable;

public interface FlightDetailsPassengerHeaderViewModel extends Observable, FlightDetailsDisplayableItem {

	CharSequence getTitle();
}
