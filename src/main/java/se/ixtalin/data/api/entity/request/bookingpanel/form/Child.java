/*
 * Request-side child in a guest group that holds only the age. The age is an Integer that may be
 * null, is serialized to JSON as "age", and is rebuilt by Parceler through the constructor.
 */
package se.ixtalin.data.api.entity.request.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class Child {

    @SerializedName("age")
    @Expose
    private Integer age;

    @ParcelConstructor
    public Child(Integer age) {
        this.age = age;
    }

    public Integer getAge() {
        return age;
    }
}
