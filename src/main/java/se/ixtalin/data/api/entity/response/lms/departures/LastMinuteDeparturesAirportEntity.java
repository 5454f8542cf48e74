package se.ixtalin.data.api.entity.response.lms.departures;

import com.google.gson.annotations.SerializedName;

/**
 * A departure airport of the last-minute sales, as Gson reads it: its code and its name.
 */
public class LastMinuteDeparturesAirportEntity {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;
}
