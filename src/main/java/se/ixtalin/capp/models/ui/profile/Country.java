/*
 * Immutable country option with a display title, a value and a prefix. Equality and hashing use
 * only the value, so two options with the same value but different titles count as equal in sets
 * and maps.
 */
package se.ixtalin.capp.models.ui.profile;

public class Country
{
    private final String title;
    private final String value;
    private final String prefix;

    public Country(String title, String value, String prefix)
    {
        this.title = title;
        this.value = value;
        this.prefix = prefix;
    }

    /**
     * Copies all three fields; a null argument throws NullPointerException.
     */
    public Country(Country country)
    {
        this.title = country.title;
        this.value = country.value;
        this.prefix = country.prefix;
    }

    public String getTitle()
    {
        return title;
    }

    public String getValue()
    {
        return value;
    }

    public String getPrefix()
    {
        return prefix;
    }

    @Override
    public String toString()
    {
        // String conversions show the title.
        return this.title;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Country country = (Country) o;

        return value != null ? value.equals(country.value) : country.value == null;

    }

    @Override
    public int hashCode()
    {
        return value != null ? value.hashCode() : 0;
    }
}
