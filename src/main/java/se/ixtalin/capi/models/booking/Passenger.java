/*
 * Wraps the nested passenger object of a JSON passenger entry. Gson fills the inner holder from
 * the passenger key, and each getter reads one of its fields.
 */
package se.ixtalin.capi.models.booking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Passenger implements Serializable {

    public String getFirstName() {
        return passenger.firstName;
    }

    public String getLastName() {
        return passenger.lastName;
    }

    public boolean isMainPassenger() {
        return passenger.isMainPassenger;
    }

    /**
     * Joins first and last name with one space; for example, firstName "X" and lastName "Y" give
     * "X Y".
     */
    public String getFullName() {
        return passenger.firstName + " " + passenger.lastName;
    }

    public List<ExtrasModel> getExtras() {
        return passenger.extras;
    }

    /**
     * An Integer rather than int, so it is null when the JSON has no passengerNumber.
     */
    public Integer getPassengerNumber() {
        return passenger.passengerNumber;
    }

    private static class PassengerPassenger implements Serializable {
        @SerializedName("isMainPassenger")
        boolean isMainPassenger;
        @SerializedName("firstName")
        String firstName;
        @SerializedName("lastName")
        String lastName;
        @SerializedName("extras")
        List<ExtrasModel> extras;
        @SerializedName("passengerNumber")
        Integer passengerNumber;

        private static final long serialVersionUID = -3805821012926896005L;
    }

    private static final long serialVersionUID = 7781961281162999573L;
    /**
     * Every getter dereferences this field, so the passenger key must have been decoded before any
     * getter is called.
     */
    @SerializedName("passenger")
    PassengerPassenger passenger;
}
