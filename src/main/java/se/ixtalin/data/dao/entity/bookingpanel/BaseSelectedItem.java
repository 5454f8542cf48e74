/*
 * Equality and hash rest on the code alone, and subclasses add their own fields on top of them.
 */
package se.ixtalin.data.dao.entity.bookingpanel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A stored selection of one booking panel section, known by its code.
 */
public abstract class BaseSelectedItem {

    @SerializedName("code")
    private String code;

    protected BaseSelectedItem(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so subclasses with the same code never match, and a subclass may
        // cast the other object once super.equals is true.
        if (o == null || getClass() != o.getClass()) return false;
        BaseSelectedItem that = (BaseSelectedItem) o;
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
