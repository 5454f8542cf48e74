/*
 * Holds one email address with its type and primary flag; Gson maps the JSON key value to
 * emailAddress.
 */
package se.ixtalin.capi.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailModel implements Serializable {

    private static final long serialVersionUID = 6733316775202574102L;

    @SerializedName("value")
    public String emailAddress;

    @SerializedName("type")
    public String emailType;

    @SerializedName("primary")
    public boolean isPrimary;
}
