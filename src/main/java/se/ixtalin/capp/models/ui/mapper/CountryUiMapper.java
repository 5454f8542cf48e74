/*
 * Converts a country entry into a UI country by copying its title, value and prefix, in that
 * order.
 */
package se.ixtalin.capp.models.ui.mapper;

import se.ixtalin.capp.models.business.profile.edit.CountryInfo;
import se.ixtalin.capp.models.ui.profile.Country;

public class CountryUiMapper implements UiMapper<CountryInfo, Country> {

    @Override
    public Country map(CountryInfo source) {
        return new Country(source.getTitle(), source.getValue(), source.getPrefix());
    }
}
