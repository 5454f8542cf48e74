/*
 * Read-only contract for the flight header row, with title, reference number and its visibility,
 * airline logo URLs, and the loader used to draw those logos.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import androidx.databinding.Observable;

import java.util.Collection;

import se.ixtalin.capp.helpers.TcImageLoader;

public interface FlightDetailsFlightHeaderViewModel extends Observable, FlightDetailsDisplayableItem {

	CharSequence getTitle();

	CharSequence getFlightReferenceNumberText();

	CharSequence getFlightReferenceNumber();

	/**
	 * Returns an Android View visibility constant.
	 */
	int getFlightReferenceNumberVisibility();

	Collection<String> getAirlinesLogoImgUrls();

	TcImageLoader getImageLoader();
}
