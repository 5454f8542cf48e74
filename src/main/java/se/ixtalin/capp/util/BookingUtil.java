/*
 * Decides from flight and booking models whether check-in or boarding passes should be shown at a
 * given time, and finds the first outbound or homebound flight. The date checks all compare the
 * caller's current date against an optional hide time, where a missing hide time never hides
 * anything.
 */
package se.ixtalin.capp.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capi.models.booking.TransportsModel;

public class BookingUtil
{
    public static boolean showCheckinForFlight(@Nullable FlightModel flight, Date currentDate)
    {
        if (flight == null)
        {
            return false;
        } else if (flight.boardingPasses != null)
        {
            if (flight.boardingPasses.hideDateTime != null && currentDate.after(flight.boardingPasses.hideDateTime))
                return false;
        } else if (flight.checkin == null || !flight.checkin.isValid())
        {
            return false;
        } else
        {
            if (flight.checkin.hideDateTime != null && currentDate.after(flight.checkin.hideDateTime))
            return false;
        }

        return true;
    }

    @Nullable
    public static FlightModel getFirstHomeFlight(@NonNull BookingModel bookingModel)
    {
        List<TransportsModel> transports = bookingModel.getTransports();

        if (transports == null) return null;

        // Returns the first element of the first transport whose home-flight list is non-empty,
        // and skips earlier transports that have none.
        for (TransportsModel transportsModel : transports)
        {
            if (transportsModel.homeFlights != null && !transportsModel.homeFlights.isEmpty())
                return transportsModel.homeFlights.get(0);
        }

        return null;
    }

    @Nullable
    public static FlightModel getFirstOutFlight(@NonNull BookingModel bookingModel)
    {
        List<TransportsModel> transports = bookingModel.getTransports();

        if (transports == null) return null;

        for (TransportsModel transportsModel : transports)
        {
            if (transportsModel.outFlights != null && !transportsModel.outFlights.isEmpty())
                return transportsModel.outFlights.get(0);
        }

        return null;
    }

    public static boolean hasBoardingPassForFlight(@Nullable FlightModel flight, Date currentDate)
    {
        // A boarding pass counts only when it has a hide time. The result stays true up to and
        // including that exact instant, because after() is strict.
        if( flight == null || flight.boardingPasses == null || flight.boardingPasses.hideDateTime == null )
            return false;

        return !currentDate.after(flight.boardingPasses.hideDateTime);
    }
}
