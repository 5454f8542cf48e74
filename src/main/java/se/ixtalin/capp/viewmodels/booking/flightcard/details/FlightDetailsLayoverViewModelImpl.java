/*
 * Turns a layover UI model into one fixed duration string, built once at construction. The hours
 * and minutes are zero-padded to two digits and put into the model's localized format text. The
 * getter then returns that stored string.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.details;

import androidx.annotation.Nullable;

import java.util.Locale;

import se.ixtalin.capp.models.ui.booking.flight.details.FlightDetailsLayoverUiModel;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class FlightDetailsLayoverViewModelImpl extends BaseViewModel implements
                                                                    FlightDetailsLayoverViewModel {

	/**
	 * Pads to at least two digits, so 5 becomes "05" and 12 stays "12".
	 */
	private static final String TIME_FORMAT = "%02d";

	private final String duration;

	FlightDetailsLayoverViewModelImpl(@Nullable FlightDetailsLayoverUiModel flightDetailsLayover) {
		// With no layover model the row shows "-" instead of failing.
		if (flightDetailsLayover == null) {
			this.duration = "-";
		} else {
			String hours = String.format(Locale.getDefault(), TIME_FORMAT, flightDetailsLayover.getHours());
			String minutes = String.format(Locale.getDefault(), TIME_FORMAT, flightDetailsLayover.getMinutes());

			// For hours 2, minutes 5 and a format "{{Hours}}h {{Minutes}}m", the result is "02h
			// 05m", and any placeholder not present is left untouched.
			this.duration = flightDetailsLayover
					.getLayoverInfoFormat()
					.replace("{{Hours}}", hours)
					.replace("{{Minutes}}", minutes);
		}
	}

	@Override
	public CharSequence getDuration() {
		return duration;
	}
}
