/*
 * Compared by value: two groups are equal when both counts and every child's age match, in order.
 */
package se.ixtalin.data.dao.entity.bookingpanel;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * One stored guest group: its number of adults and its children. Both may be null.
 */
public class Guests {

    @SerializedName("adults")
    private Integer adults;

    @SerializedName("children")
    private List<Child> children;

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Guests that = (Guests) o;
        // Objects.equals compares the boxed adult counts by value, not by identity, and treats two
        // nulls as equal; a null children list equals only a null list.
        return Objects.equals(adults, that.adults) && Objects.equals(children, that.children);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adults, children);
    }
}
