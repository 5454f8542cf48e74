package se.ixtalin.data.api.entity.response.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One room's guests: the number of adults and the children with their ages.
 */
public class GuestItem {

    @Expose
    @SerializedName("adults")
    private Integer adults;

    @Expose
    @SerializedName("children")
    private List<Child> children;

    /**
     * Boxed Integer, so null when the response has no "adults".
     */
    public Integer getAdults() {
        return adults;
    }

    /**
     * Null when "children" is missing from the response.
     */
    public List<Child> getChildren() {
        return children;
    }
}
