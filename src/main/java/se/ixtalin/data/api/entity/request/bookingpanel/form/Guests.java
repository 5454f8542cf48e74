/*
 * Request-side guest group holding an Integer adults count and a list of children, either of which
 * may be null. Gson serializes them to JSON as "adults" and "children". Parceler rebuilds the
 * object through the two-argument constructor, whose order matches what Guests$$Parcelable reads.
 */
package se.ixtalin.data.api.entity.request.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class Guests {
    @SerializedName("adults")
    @Expose
    private Integer adults;
    @SerializedName("children")
    @Expose
    private List<Child> children;

    @ParcelConstructor
    public Guests(Integer adults, List<Child> children) {
        this.adults = adults;
        this.children = children;
    }

    public Integer getAdults() {
        return adults;
    }

    public List<Child> getChildren() {
        return children;
    }
}
