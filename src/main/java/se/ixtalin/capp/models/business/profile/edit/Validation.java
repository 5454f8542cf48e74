/*
 * Pairs the pattern string in regexp with an error message; neither is compiled or checked here.
 */
package se.ixtalin.capp.models.business.profile.edit;

public class Validation {

    private String regexp, errorMessage;

    public Validation(String regExp, String errorMessage) {
        this.regexp = regExp;
        this.errorMessage = errorMessage;
    }

    public String getRegExp() {
        return regexp;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
