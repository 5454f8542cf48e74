/*
 * Extends BookableExtras with a show-all text, an offline text and a maximum count of extras
 * shown.
 */
package se.ixtalin.capp.models.business.booking.extras;

public class BookableExtrasCard extends BookableExtras {
    private String showAllText;
    private String offlineText;
    private int maxExtrasShown;

    /**
     * Takes the list and the title as they are at this moment, so a later setTitle on the passed
     * extras does not change this card. A null extras throws NullPointerException here.
     */
    public BookableExtrasCard(BookableExtras extras, String showAllText, String offlineText, int maxExtrasShown) {
        super(extras.getBookableExtras(), extras.getTitle());
        this.showAllText = showAllText;
        this.offlineText = offlineText;
        this.maxExtrasShown = maxExtrasShown;
    }

    public String getShowAllText() {
        return showAllText;
    }

    public String getOfflineText() {
        return offlineText;
    }

    /**
     * Stored without range checks, so zero or a negative value passes through unchanged.
     */
    public int getMaxExtrasShown() {
        return maxExtrasShown;
    }
}
