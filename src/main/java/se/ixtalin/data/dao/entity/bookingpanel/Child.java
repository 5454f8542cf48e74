package se.ixtalin.data.dao.entity.bookingpanel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One stored child of a guest group. The age is boxed, so it may be null.
 */
public class Child {

    @SerializedName("age")
    private Integer age;

    public Child(Integer age) {
        this.age = age;
    }

    public Integer getAge() {
        return age;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(age, ((Child) o).age);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(age);
    }
}
