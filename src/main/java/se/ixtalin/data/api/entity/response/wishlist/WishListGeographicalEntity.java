/*
 * Holds a hotel's location as three text levels (area, country and resort), set through the
 * constructor and only read afterwards.
 */
package se.ixtalin.data.api.entity.response.wishlist;

public class WishListGeographicalEntity {
    private String area;
    private String country;
    private String resort;

    public WishListGeographicalEntity(String area, String country, String resort) {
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
