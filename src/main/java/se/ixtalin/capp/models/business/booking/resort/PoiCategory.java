/*
 * Immutable category with an id and a description, both stored exactly as passed.
 */
package se.ixtalin.capp.models.business.booking.resort;

public class PoiCategory {

    private final String id;
    private final String description;

    public PoiCategory(String id, String description) {
        this.id = id;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
