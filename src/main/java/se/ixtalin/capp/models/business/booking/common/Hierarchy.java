/*
 * Stores four location labels (region, country, area and resort) set once by the constructor and
 * read through getters; any of them may be null because nothing checks them.
 */
package se.ixtalin.capp.models.business.booking.common;

public class Hierarchy {

    private final String region;
    private final String country;
    private final String area;
    private final String resort;

    public Hierarchy(String region, String country, String area, String resort) {
        this.region = region;
        this.country = country;
        this.area = area;
        this.resort = resort;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getArea() {
        return area;
    }

    public String getResort() {
        return resort;
    }
}
