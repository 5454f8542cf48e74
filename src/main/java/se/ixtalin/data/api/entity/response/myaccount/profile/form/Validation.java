package se.ixtalin.data.api.entity.response.myaccount.profile.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One input check, pairing a regular expression with its message. Either may be null.
 */
public class Validation {

    // Data
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("regexp")
    private String regexp;

    /**
     * Get message to be shown on the UI.
     *
     * @return Message or null
     */
    public String getMessage() {
        return message;
    }

    /**
     * Get regular expression.
     *
     * @return Regular Expression or null
     */
    public String getRegExp() {
        return regexp;
    }
}
