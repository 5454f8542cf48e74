/*
 * Builds a multi-line text summary of a booking: reservation code, travel type, paid flag and main
 * passenger name. A missing passenger prints as "null null".
 */
package se.ixtalin.capp.util;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.Passenger;

public class DebugUtil
{
    @Nullable
    public static String getFormattedBookingInfo(@Nullable BookingModel bookingModel)
    {
        if (bookingModel == null)
        {
            return null;
        }
        Passenger mainPassenger = bookingModel.getMainPassenger();
        String firstName = mainPassenger != null ? mainPassenger.getFirstName() : null;
        String lastName = mainPassenger != null ? mainPassenger.getLastName() : null;
        return "No: " + bookingModel.getReservationCode() + "\n" +
                "Type: " + bookingModel.getBookingTravelType() + "\n" +
                "Paid: " + bookingModel.isPaid() + "\n" +
                firstName + " " + lastName;
    }
}
