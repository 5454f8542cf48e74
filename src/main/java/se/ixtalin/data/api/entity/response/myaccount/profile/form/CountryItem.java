/*
 * Entry of the profile form's "countries" list, adding a Gson-read "prefix" string to the title
 * and value inherited from ProfileFormItem.
 */
package se.ixtalin.data.api.entity.response.myaccount.profile.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryItem extends ProfileFormItem {

    // Data
    @Expose
    @SerializedName("prefix")
    private String prefix;

    /**
     * Get prefix.
     *
     * @return Prefix
     */
    public String getPrefix() {
        return prefix;
    }
}
