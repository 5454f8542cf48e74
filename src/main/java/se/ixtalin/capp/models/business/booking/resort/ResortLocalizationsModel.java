/*
 * Holds three text values (header title, explore destination and show images) that are set once by
 * the constructor and exposed only through getters. No value is checked, so any of them may be
 * null.
 */
package se.ixtalin.capp.models.business.booking.resort;

public class ResortLocalizationsModel {

    private final String headerTitle;
    private final String exploreDestination;
    private final String showImages;

    public ResortLocalizationsModel(String headerTitle, String exploreDestination, String showImages) {
        this.headerTitle = headerTitle;
        this.exploreDestination = exploreDestination;
        this.showImages = showImages;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getExploreDestination() {
        return exploreDestination;
    }

    public String getShowImages() {
        return showImages;
    }
}
