/*
 * Holds the area, country and resort names for a wish-listed hotel; the three strings are set once
 * in the constructor and only read after, with no checks for null or empty values.
 */
package se.ixtalin.capp.models.business.wishlist;

public class WishListGeographicalModel
{
    private String area;
    private String country;
    private String resort;

    public WishListGeographicalModel(final String area, final String country, final String resort)
    {
        this.area = area;
        this.country = country;
        this.resort = resort;
    }

    public String getArea()
    {
        return area;
    }

    public String getCountry()
    {
        return country;
    }

    public String getResort()
    {
        return resort;
    }
}
