/*
 * Read-only contract for a single flight row, giving departure and landing place and time plus
 * airline text.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import androidx.databinding.Observable;

public interface FlightDetailsFlightInfoViewModel extends Observable,
                                                          FlightDetailsDisplayableItem {

	CharSequence getDepartureLocation();

	CharSequence getDepartureTime();

	CharSequence getLandingLocation();

	CharSequence getLandingTime();

	CharSequence getAirlinesText();
}
