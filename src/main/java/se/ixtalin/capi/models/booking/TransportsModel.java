/*
 * Groups a booking's transport data as read by Gson. It holds an outward and a home summary that
 * each carry only a preformatted flight time, the flight lists for each direction, the transfers
 * as TransferModel entries, and one date tied to the outward flights.
 */
package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.halligan.TcResource;

public class TransportsModel extends TcResource {

    private static final long serialVersionUID = 3445678393664550176L;

    public static class DirectionFlightModel implements Serializable{
        @SerializedName("formattedFlightTime")
        public String formattedFlightTime;
    }

    @SerializedName("out")
    public DirectionFlightModel out;

    @SerializedName("home")
    public DirectionFlightModel home;

    @SerializedName("transfers")
    public List<TransferModel> transferModels;

    @SerializedName("homeFlights")
    public List<FlightModel> homeFlights;

    @SerializedName("outFlights")
    public List<FlightModel> outFlights;

    @SerializedName("outFlightHideInformation")
    public Date outFlightHideInformation;

}
