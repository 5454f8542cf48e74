/*
 * Title and value pair read by Gson from JSON, used for the form's "genders" list and extended by
 * CountryItem for "countries"; both fields stay null if the JSON omits them.
 */
package se.ixtalin.data.api.entity.response.myaccount.profile.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFormItem {

    // Data
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Get title.
     *
     * @return Title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Get value.
     *
     * @return Value
     */
    public String getValue() {
        return value;
    }
}
