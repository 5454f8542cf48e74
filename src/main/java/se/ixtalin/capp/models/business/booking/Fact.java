/*
 * Immutable fact made of a title, a boolean value, a type and a description, all set by the
 * constructor and read through getters.
 */
package se.ixtalin.capp.models.business.booking;

public class Fact {

    private final String title;
    private final boolean value;
    private final String type;
    private final String description;

    public Fact(String title, boolean value, String type, String description) {
        this.title = title;
        this.value = value;
        this.type = type;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Uses a "get" prefix for the boolean, unlike the isValue() getter in the common package's
     * Fact.
     */
    public boolean getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
