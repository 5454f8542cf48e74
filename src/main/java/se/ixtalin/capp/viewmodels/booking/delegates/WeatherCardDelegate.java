/*
 * Routes weather card requests to the booking view. A request for the extended forecast opens
 * SevenDayWeatherForecastFragment with the booking number, resort code and analytics screen id.
 * The card's online check is answered by the booking view.
 */
package se.ixtalin.capp.viewmodels.booking.delegates;

import se.ixtalin.capp.fragments.weather.SevenDayWeatherForecastFragment;
import se.ixtalin.capp.interfaces.BookingViewInterface;
import se.ixtalin.capp.viewmodels.booking.weathercard.WeatherCardViewModel;

/**
 * Implements all logic for the {@link se.ixtalin.capp.viewmodels.booking.weathercard.WeatherCardViewModel.WeatherCardListener}.
 * Show the weather forecast {@link se.ixtalin.capp.fragments.weather.SevenDayWeatherForecastFragment}.
 */
public class WeatherCardDelegate implements WeatherCardViewModel.WeatherCardListener {
    private BookingViewInterface delegate;

    public WeatherCardDelegate(BookingViewInterface delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onShowExtendedWeather(String bookingNumber, String resortCode, String analyticsScreenId) {
        delegate.showFragment(
                SevenDayWeatherForecastFragment.class,
                SevenDayWeatherForecastFragment.getBundle(
                        bookingNumber, resortCode, analyticsScreenId, false));
    }

    @Override
    public boolean isOnline() {
        // Connectivity is not tracked here, so each call asks the booking view afresh.
        return delegate.isOnline();
    }
}
