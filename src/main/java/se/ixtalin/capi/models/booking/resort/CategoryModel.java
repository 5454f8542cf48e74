/*
 * Gson-mapped category with an id and a description; PointOfInterestModel reads a list of these
 * from its categories key.
 */
package se.ixtalin.capi.models.booking.resort;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryModel implements Serializable {

    private static final long serialVersionUID = 8560201478485615261L;

    @SerializedName("id")
    public String id;

    @SerializedName("description")
    public String description;
}
