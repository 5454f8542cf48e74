/*
 * Holds one bookable extra's id, stacked image, website and flight seating URLs, and a hide date,
 * all given at once to the constructor and exposed through getters.
 */
package se.ixtalin.capp.models.business.booking.extras;

import java.util.Date;

public class BookableExtra {
    private final String id;
    private final String stackedImage;
    private final String webSiteUrl;
    private final String flightSeatingUrl;
    private final Date hideDate;

    /**
     * Stores every argument as given, with no null checks. hideDate keeps the caller's mutable
     * Date object, so later changes to it show through getHideDate().
     */
    public BookableExtra(String id, String stackedImage, String webSiteUrl, String flightSeatingUrl, Date hideDate) {
        this.id = id;
        this.stackedImage = stackedImage;
        this.webSiteUrl = webSiteUrl;
        this.flightSeatingUrl = flightSeatingUrl;
        this.hideDate = hideDate;
    }

    public String getId() {
        return id;
    }

    public String getStackedImage() {
        return stackedImage;
    }

    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public String getFlightSeatingUrl() {
        return flightSeatingUrl;
    }

    public Date getHideDate() {
        return hideDate;
    }
}
