/*
 * Contract for a layover row exposing one display-ready duration text.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import androidx.databinding.Observable;

public interface FlightDetailsLayoverViewModel extends Observable, FlightDetailsDisplayableItem {

	CharSequence getDuration();
}
