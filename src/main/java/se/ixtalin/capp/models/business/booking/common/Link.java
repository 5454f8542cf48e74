/*
 * Immutable link holding href, type and title. All three are stored as passed, null included, and
 * returned unchanged by the getters.
 */
package se.ixtalin.capp.models.business.booking.common;

public class Link {

    private final String href;
    private final String type;
    private final String title;

    public Link(String href, String type, String title) {
        this.href = href;
        this.type = type;
        this.title = title;
    }

    public String getHref() {
        return href;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
