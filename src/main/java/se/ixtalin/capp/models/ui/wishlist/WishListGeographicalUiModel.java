/*
 * Holds the area, country and resort names of a wish-listed hotel; the constructor sets all three
 * and the getters return them unchanged, so any of them is null if it was passed as null.
 */
package se.ixtalin.capp.models.ui.wishlist;

public class WishListGeographicalUiModel {

    private String area;
    private String country;
    private String resort;

    public WishListGeographicalUiModel(final String area, final String country, final String resort) {
        this.area = area;
        this.country = country;
        this.resort = resort;
    }

    public String getArea() {
        return area;
    }

    public String getCountry() {
        return country;
    }

    public String getResort() {
        return resort;
    }
}
