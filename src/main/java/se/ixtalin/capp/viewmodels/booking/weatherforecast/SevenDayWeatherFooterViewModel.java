/*
 * Holds the footer text shown below the seven-day list and tags itself as a footer row.
 */
package se.ixtalin.capp.viewmodels.booking.weatherforecast;

import se.ixtalin.capp.adapters.weather.SevenDayWeatherAdapter;

public class SevenDayWeatherFooterViewModel implements SevenDayWeatherAdapter.SevenDayWeatherItem {

    private String footerText;

    @SuppressWarnings("WeakerAccess")
    public SevenDayWeatherFooterViewModel(final String footerText) {
        this.footerText = footerText;
    }

    public String getFooterText() {
        return footerText;
    }

    @Override
    public SevenDayWeatherAdapter.SevenDayWeatherType getType() {
        return SevenDayWeatherAdapter.SevenDayWeatherType.FOOTER_ITEM;
    }

}
