/*
 * Wraps a single access key read from the JSON field accessKey.
 */
package se.ixtalin.data.api.entity.response.addbooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BoldChat {
    @SerializedName("accessKey")
    @Expose
    private String accessKey;

    public String getAccessKey() {
        return accessKey;
    }
}
