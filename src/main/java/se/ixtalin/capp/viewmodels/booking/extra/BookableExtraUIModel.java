/*
 * Carries the four values of a bookable extra that the UI reads: its id, stacked image, website
 * URL and flight seating URL. They are taken from a business BookableExtra at construction, and
 * because there are no setters the model doesn't change after that.
 */
package se.ixtalin.capp.viewmodels.booking.extra;

import se.ixtalin.capp.models.business.booking.extras.BookableExtra;

public class BookableExtraUIModel {
    private String id;
    private String stackedImage;
    private String webSiteUrl;
    private String flightSeatingUrl;

    public BookableExtraUIModel(BookableExtra bookableExtra) {
        this.id = bookableExtra.getId();
        this.stackedImage = bookableExtra.getStackedImage();
        this.webSiteUrl = bookableExtra.getWebSiteUrl();
        this.flightSeatingUrl = bookableExtra.getFlightSeatingUrl();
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

    public String getId() {
        return id;
    }
}
