/*
 * Holds a person's given and family names as Gson reads them; ProfileModel joins both into a full
 * name.
 */
package se.ixtalin.capi.models.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NameModel implements Serializable {

    private static final long serialVersionUID = 2417458997060246210L;

    @SerializedName("familyName")
    public String familyName;

    @SerializedName("givenName")
    public String givenName;
}
