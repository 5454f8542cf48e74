package se.ixtalin.data.api.entity.response.myaccount.profile.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for one input field. A missing "enabled" or "required" in the JSON reads as false.
 */
public class ProfileFormField {

    // Data
    @Expose
    @SerializedName("enabled")
    private boolean enabled;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("required")
    private boolean required;
    @Expose
    @SerializedName("validations")
    private List<Validation> validations;

    /**
     * Copy constructor.
     *
     * @param field Object to be copied
     */
    public ProfileFormField(final ProfileFormField field) {
        // The source must not be null.
        enabled = field.isEnabled();
        message = field.getMessage();
        required = field.isRequired();
        // Shares the source's list rather than copying it. A null source list becomes a new empty
        // list, so the copy never holds null validations.
        validations = field.getValidations();
    }

    /**
     * Check if field is enabled or not.
     *
     * @return True if field is enabled, otherwise false
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Get message to be shown on the UI.
     *
     * @return Message or null
     */
    public String getMessage() {
        return message;
    }

    /**
     * Check if field is required.
     *
     * @return True if field is required, otherwise false
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Get list of validations.
     *
     * @return List of validations or empty list
     */
    public List<Validation> getValidations() {
        return validations == null ? new ArrayList<Validation>() : validations;
    }
}
