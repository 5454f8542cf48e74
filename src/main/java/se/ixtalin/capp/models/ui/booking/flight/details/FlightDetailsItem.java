/*
 * Common parcelable type for the row models kept together in one flight details list.
 */
package se.ixtalin.capp.models.ui.booking.flight.details;

import android.os.Parcelable;

public interface FlightDetailsItem extends Parcelable {}
