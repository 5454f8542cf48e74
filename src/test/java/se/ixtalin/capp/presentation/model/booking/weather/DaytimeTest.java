package se.ixtalin.capp.presentation.model.booking.weather;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.domain.model.booking.DayPart;

/** The trip screen's forecast part of the day: its icon from the backend's weather symbol. */
public class DaytimeTest {

    @Test
    public void aSymbolWithoutAnIconShowsTheSun() {
        Daytime daytime = new Daytime(DayPart.MORNING, "", "Morning", null, new Temperature("C", "21"), "Haze", new Date());
        assertEquals(R.drawable.ic_weather_sun, daytime.getWeatherIconRes());
    }
}
