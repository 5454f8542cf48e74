/*
 * Contract for one passenger row giving the passenger name and seat text.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import androidx.databinding.Observable;

public interface FlightDetailsPassengerSeatViewModel extends Observable, FlightDetailsDisplayableItem {

	CharSequence getPassengerName();

	CharSequence getSeat();
}
