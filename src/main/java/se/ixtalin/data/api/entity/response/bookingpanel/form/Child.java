/*
 * Holds one child's age from the "age" key; Gson leaves it null when the key is missing.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Child {

    @Expose
    @SerializedName("age")
    private Integer age;

    public Integer getAge() {
        return age;
    }
}
