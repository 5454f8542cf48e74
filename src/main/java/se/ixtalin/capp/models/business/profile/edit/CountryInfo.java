/*
 * Adds a prefix string to UserInfoOption; value and label go to the superclass, and prefix has no
 * setter.
 */
package se.ixtalin.capp.models.business.profile.edit;

public class CountryInfo extends UserInfoOption {

    private String prefix;

    public CountryInfo(String prefix, String value, String label) {
        super(value, label);
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

}
