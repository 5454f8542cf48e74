/*
 * Read-only settings for one form input: enabled and required flags, an order number, an info
 * message and its list of Validation rules, all fixed by the constructor.
 */
package se.ixtalin.capp.models.business.profile.edit;

import java.util.List;

public class UserInfoField {

    private boolean enabled, required;
    private int order;
    /**
     * Stored as the caller's list without copying; the getter returns that same reference, null or
     * empty included.
     */
    private List<Validation> validations;
    private String infoMessage;

    public UserInfoField(boolean enabled, boolean required, int order, String infoMessage, List<Validation> validations) {
        this.enabled = enabled;
        this.required = required;
        this.order = order;
        this.validations = validations;
        this.infoMessage = infoMessage;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRequired() {
        return required;
    }

    public int getOrder() {
        return order;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public List<Validation> getValidations() {
        return validations;
    }
}
