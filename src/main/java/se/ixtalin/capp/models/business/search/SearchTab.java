/*
 * Immutable search tab: an id paired with the title to show, both stored as given.
 */
package se.ixtalin.capp.models.business.search;

public class SearchTab {

    private final String id;
    private final String title;

    public SearchTab(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
